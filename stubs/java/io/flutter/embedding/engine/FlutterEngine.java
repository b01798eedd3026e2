/*
 * Stand-in for Flutter's io.flutter.embedding.engine.FlutterEngine. No native engine is loaded:
 * the object owns a DartExecutor (the messenger that keeps channel handlers) and a destroyed flag.
 */
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private boolean destroyed;

    public FlutterEngine(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context must not be null");
        }
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    /** Drops every channel handler (and the engine's cache entry); it must not be used afterwards. */
    public void destroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        dartExecutor.onDetachedFromJNI();
        FlutterEngineCache.getInstance().removeEngine(this);
    }

    /** Stand-in only: whether destroy() has run. */
    public boolean isDestroyed() {
        return destroyed;
    }
}
