/*
 * Marker interface: BaseFragment attaches its presenter only to fragments that implement it.
 */
package com.garbezo.sixarmscloud_app.base;

public interface PresenterView {

}
