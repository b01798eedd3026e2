/*
 * Stand-in for Flutter's io.flutter.plugin.common.MethodCall: a method name and its arguments as
 * received from Dart. The app reads the public fields `method` and `arguments`.
 */
package io.flutter.plugin.common;

import java.util.Map;

public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        if (method == null) {
            throw new IllegalArgumentException("method must not be null");
        }
        this.method = method;
        this.arguments = arguments;
    }

    /** Value of one named argument when the arguments are a Map, else null. */
    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        if (arguments instanceof Map) {
            return (T) ((Map<?, ?>) arguments).get(key);
        }
        // Non-Map arguments give null here, whereas Flutter reads JSONObject keys and throws
        // ClassCastException for other types.
        return null;
    }
}
