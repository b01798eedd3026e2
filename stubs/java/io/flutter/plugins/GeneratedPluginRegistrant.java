/*
 * Stand-in for the Flutter tool's generated io.flutter.plugins.GeneratedPluginRegistrant. The app
 * bundles no Flutter plugins in this build, so there is nothing to register with the engine.
 */
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {

    private GeneratedPluginRegistrant() {
    }

    public static void registerWith(FlutterEngine flutterEngine) {
        if (flutterEngine == null) {
            throw new IllegalArgumentException("flutterEngine must not be null");
        }
        // No plugins to register.
    }
}
