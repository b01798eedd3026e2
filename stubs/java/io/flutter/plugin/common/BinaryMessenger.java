/*
 * Stand-in for Flutter's io.flutter.plugin.common.BinaryMessenger. There is no Dart VM here, so
 * nothing is encoded into bytes: a channel hands its platform-side handler object to the messenger
 * under the channel name, and the messenger (DartExecutor) keeps it for the simulated Dart side.
 * The two methods below are this stand-in's own plumbing; the app only passes messengers around.
 */
package io.flutter.plugin.common;

public interface BinaryMessenger {

    /** Keeps (or with null drops) the method-call handler of the channel with this name. */
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** Keeps (or with null drops) the stream handler of the event channel with this name. */
    void setStreamHandler(String channel, EventChannel.StreamHandler handler);
}
