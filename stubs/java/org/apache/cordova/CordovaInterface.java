/*
 * Stand-in for Apache Cordova's org.apache.cordova.CordovaInterface: what a plugin sees of its
 * host (CordovaPlugin.cordova). UserInfo calls cordova.getContext().
 */
package org.apache.cordova;

import android.app.Activity;
import android.content.Context;

public interface CordovaInterface {
    Activity getActivity();

    Context getContext();
}
