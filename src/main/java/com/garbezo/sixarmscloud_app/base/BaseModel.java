/*
 * Marker type for models; BaseFragment's second type argument must implement it.
 */
package com.garbezo.sixarmscloud_app.base;

public interface BaseModel {
}
