/*
 * Stand-in for Apache Cordova's org.apache.cordova.CallbackContext: the one-shot answer channel of
 * a plugin call. success(..)/error(..) keep the result (there is no JavaScript side to send it to);
 * the first answer wins and later ones are ignored with a warning, as a finished callback should.
 */
package org.apache.cordova;

import android.util.Log;

public class CallbackContext {
    private static final String LOG_TAG = "CordovaPlugin";

    private final String callbackId;
    private boolean finished;
    private boolean successful;
    private String message;

    public CallbackContext(String callbackId) {
        this.callbackId = callbackId;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public void success(String message) {
        finish(true, message);
    }

    public void error(String message) {
        finish(false, message);
    }

    private synchronized void finish(boolean ok, String msg) {
        if (finished) {
            Log.w(LOG_TAG, "Attempted to send a second callback for ID: " + callbackId
                    + "\nResult was: " + msg);
            return;
        }
        finished = true;
        successful = ok;
        message = msg;
    }

    /** Whether success(..) or error(..) has been called. */
    public synchronized boolean isFinished() {
        return finished;
    }

    /** Stand-in only: true if the kept answer came from success(..). */
    public synchronized boolean isSuccess() {
        return finished && successful;
    }

    /** Stand-in only: the message given to success(..)/error(..), or null before an answer. */
    public synchronized String getMessage() {
        return message;
    }
}
