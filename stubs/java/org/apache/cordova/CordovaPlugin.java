/*
 * Stand-in for Apache Cordova's org.apache.cordova.CordovaPlugin: the base of native plugins that
 * web pages call by service name and action. A plugin is bound to its host with
 * privateInitialize(serviceName, cordova); execute(..) answers through the CallbackContext and
 * returns false for an action it does not know (the default here).
 */
package org.apache.cordova;

import org.json.JSONArray;
import org.json.JSONException;

public class CordovaPlugin {
    public CordovaInterface cordova;
    private String serviceName;

    /** Binds the plugin to its host, then calls initialize(cordova). */
    public final void privateInitialize(String serviceName, CordovaInterface cordova) {
        this.serviceName = serviceName;
        this.cordova = cordova;
        initialize(cordova);
    }

    /** Hook run once the plugin is bound; the default does nothing. */
    protected void initialize(CordovaInterface cordova) {
    }

    public String getServiceName() {
        return serviceName;
    }

    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        return false;
    }

    /** Hook for the host's onDestroy; the default does nothing. */
    public void onDestroy() {
    }
}
