/*
 * Stand-in for the tsy social SDK's com.tsy.sdk.social.share_media.IShareMedia: what can be shared.
 */
package com.tsy.sdk.social.share_media;

public interface IShareMedia {
}
