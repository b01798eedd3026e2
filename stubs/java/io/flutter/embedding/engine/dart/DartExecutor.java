/*
 * Stand-in for Flutter's io.flutter.embedding.engine.dart.DartExecutor. No Dart code runs:
 * executeDartEntrypoint only records the entry point. As the engine's BinaryMessenger it keeps the
 * platform-side handlers that MethodChannel/EventChannel hand to it, by channel name, and offers
 * the Dart side of the conversation to whoever plays Dart (tests, a launcher):
 * invokeFromDart, listenFromDart and cancelFromDart. Calls run on the calling thread.
 */
package io.flutter.embedding.engine.dart;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class DartExecutor implements BinaryMessenger {
    private static final String TAG = "DartExecutor";

    private final Map<String, MethodChannel.MethodCallHandler> methodHandlers = new ConcurrentHashMap<>();
    private final Map<String, EventChannel.StreamHandler> streamHandlers = new ConcurrentHashMap<>();
    private final Map<String, ActiveSink> activeSinks = new ConcurrentHashMap<>();
    private volatile DartEntrypoint entrypoint;

    public DartExecutor() {
    }

    public void executeDartEntrypoint(DartEntrypoint dartEntrypoint) {
        if (dartEntrypoint == null) {
            throw new IllegalArgumentException("dartEntrypoint must not be null");
        }
        if (entrypoint != null) {
            android.util.Log.w(TAG, "Attempted to run a DartExecutor that is already running.");
            return;
        }
        entrypoint = dartEntrypoint;
    }

    public boolean isExecutingDart() {
        return entrypoint != null;
    }

    /** The entry point given to executeDartEntrypoint, or null. */
    public DartEntrypoint getEntrypoint() {
        return entrypoint;
    }

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            methodHandlers.remove(channel);
        } else {
            methodHandlers.put(channel, handler);
        }
    }

    @Override
    public void setStreamHandler(String channel, EventChannel.StreamHandler handler) {
        ActiveSink old = activeSinks.remove(channel);
        if (old != null) {
            old.active = false;
        }
        if (handler == null) {
            streamHandlers.remove(channel);
        } else {
            streamHandlers.put(channel, handler);
        }
    }

    public MethodChannel.MethodCallHandler getMethodCallHandler(String channel) {
        return methodHandlers.get(channel);
    }

    public EventChannel.StreamHandler getStreamHandler(String channel) {
        return streamHandlers.get(channel);
    }

    /**
     * Dart side: calls `method` on the method channel `channel`. With no handler the reply is
     * notImplemented(); a handler that throws gets an "error" reply. `reply` may be null.
     */
    public void invokeFromDart(String channel, String method, Object arguments, MethodChannel.Result reply) {
        MethodChannel.Result result = reply != null ? reply : NO_REPLY;
        MethodChannel.MethodCallHandler handler = methodHandlers.get(channel);
        if (handler == null) {
            result.notImplemented();
            return;
        }
        try {
            handler.onMethodCall(new MethodCall(method, arguments), result);
        } catch (RuntimeException e) {
            android.util.Log.e(TAG, "Failed to handle method call " + method + " on " + channel, e);
            // No stack trace reaches the caller here, whereas Flutter's channel also sends
            // Log.getStackTraceString(e).
            result.error("error", e.getMessage(), null);
        }
    }

    /**
     * Dart side: starts listening on the event channel `channel`; events the platform posts go to
     * `dartSink` until endOfStream() or cancelFromDart. A stream already open on that channel is
     * cancelled first. Returns false when no stream handler is set.
     */
    public boolean listenFromDart(String channel, Object arguments, EventChannel.EventSink dartSink) {
        EventChannel.StreamHandler handler = streamHandlers.get(channel);
        if (handler == null) {
            return false;
        }
        ActiveSink previous = activeSinks.remove(channel);
        if (previous != null) {
            previous.active = false;
            handler.onCancel(null);
        }
        ActiveSink sink = new ActiveSink(dartSink);
        activeSinks.put(channel, sink);
        try {
            handler.onListen(arguments, sink);
        } catch (RuntimeException e) {
            android.util.Log.e(TAG, "Failed to open event stream on " + channel, e);
            activeSinks.remove(channel, sink);
            sink.active = false;
            if (dartSink != null) {
                dartSink.error("error", e.getMessage(), null);
            }
        }
        return true;
    }

    /** Dart side: stops listening on `channel`. Returns false when no stream was open. */
    public boolean cancelFromDart(String channel, Object arguments) {
        ActiveSink sink = activeSinks.remove(channel);
        EventChannel.StreamHandler handler = streamHandlers.get(channel);
        if (sink == null || handler == null) {
            return false;
        }
        sink.active = false;
        handler.onCancel(arguments);
        return true;
    }

    /** Called when the engine is destroyed: every handler and open stream is dropped. */
    public void onDetachedFromJNI() {
        for (ActiveSink sink : activeSinks.values()) {
            sink.active = false;
        }
        activeSinks.clear();
        methodHandlers.clear();
        streamHandlers.clear();
    }

    private static final MethodChannel.Result NO_REPLY = new MethodChannel.Result() {
        @Override
        public void success(Object result) {
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
        }

        @Override
        public void notImplemented() {
        }
    };

    /** Platform-side sink handed to onListen; forwards to the Dart-side sink while open. */
    private static final class ActiveSink implements EventChannel.EventSink {
        private final EventChannel.EventSink dartSink;
        volatile boolean active = true;

        ActiveSink(EventChannel.EventSink dartSink) {
            this.dartSink = dartSink;
        }

        @Override
        public void success(Object event) {
            if (active && dartSink != null) {
                dartSink.success(event);
            }
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            if (active && dartSink != null) {
                dartSink.error(errorCode, errorMessage, errorDetails);
            }
        }

        @Override
        public void endOfStream() {
            if (!active) {
                return;
            }
            active = false;
            if (dartSink != null) {
                dartSink.endOfStream();
            }
        }
    }

    /** Which Dart function to run, from which bundle. */
    public static class DartEntrypoint {
        public final String pathToBundle;
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String pathToBundle, String dartEntrypointFunctionName) {
            this.pathToBundle = pathToBundle;
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }

        /** The app bundle's `main()`. */
        public static DartEntrypoint createDefault() {
            return new DartEntrypoint("flutter_assets", "main");
        }

        @Override
        public String toString() {
            return "DartEntrypoint( bundle path: " + pathToBundle + ", function: " + dartEntrypointFunctionName + " )";
        }
    }
}
