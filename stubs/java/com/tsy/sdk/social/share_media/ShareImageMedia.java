/*
 * Stand-in for the tsy social SDK's com.tsy.sdk.social.share_media.ShareImageMedia: an image to share.
 */
package com.tsy.sdk.social.share_media;

import android.graphics.Bitmap;

public class ShareImageMedia implements IShareMedia {
    private Bitmap image;

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }
}
