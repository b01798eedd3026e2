/*
 * Stand-in for Flutter's io.flutter.plugin.common.EventChannel. The channel gives its StreamHandler
 * to the messenger, which keeps it under the channel name. When the (simulated) Dart side listens
 * (DartExecutor.listenFromDart), the handler's onListen gets an EventSink; events posted to it reach
 * the Dart-side sink until endOfStream() or a cancel (DartExecutor.cancelFromDart).
 */
package io.flutter.plugin.common;

public final class EventChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        if (messenger == null || name == null) {
            throw new IllegalArgumentException("messenger and name must not be null");
        }
        this.messenger = messenger;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setStreamHandler(StreamHandler handler) {
        messenger.setStreamHandler(name, handler);
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void endOfStream();
    }
}
