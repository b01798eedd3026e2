/*
 * Stand-in for Flora's result callback (com.ghnor.flora.callback.Callback): receives the
 * compressed file's path on the main thread.
 */
package com.ghnor.flora.callback;

public interface Callback<T> {
    void callback(T t);
}
