/*
 * Stand-in for Flutter's io.flutter.plugin.common.MethodChannel. The channel gives its handler to
 * the messenger, which keeps it under the channel name; a call from the (simulated) Dart side is
 * DartExecutor.invokeFromDart(name, method, arguments, result), which runs the handler on the
 * calling thread. A handler that throws answers the call with an error, as the real channel does.
 */
package io.flutter.plugin.common;

public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        if (messenger == null || name == null) {
            throw new IllegalArgumentException("messenger and name must not be null");
        }
        this.messenger = messenger;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMethodCallHandler(name, handler);
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
