// Stand-in for the app's backend: a small in-process HTTP server used in place of the real server.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * One parsed request: method, path (without the leading '/'), query parameters, headers
 * (names case-insensitive), raw body and, for JSON or form bodies, the parsed body.
 * {@link #param(String)} looks a name up in the query first, then in the body (names
 * case-insensitive), so handlers need not care how the app sends a field.
 */
public final class Request {

    public final String method;
    public final String path;
    private final Map<String, String> query;
    private final Map<String, String> headers;
    private final byte[] rawBody;
    private final JsonElement body;
    /** Why the body could not be parsed (answered as param_error), or null. */
    final String bodyError;
    /** Set by the server before a secured handler runs. */
    Store.Session session;

    Request(String method, String path, String rawQuery, Map<String, List<String>> headers,
            byte[] rawBody, String contentType) {
        this.method = method;
        this.path = path;
        this.query = Collections.unmodifiableMap(parseForm(rawQuery));
        Map<String, String> h = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey() != null && !e.getValue().isEmpty()) {
                h.put(e.getKey(), e.getValue().get(0));
            }
        }
        this.headers = Collections.unmodifiableMap(h);
        this.rawBody = rawBody;
        JsonElement parsed;
        String error = null;
        try {
            parsed = parseBody(rawBody, contentType);
        } catch (RuntimeException e) {
            parsed = JsonNull.INSTANCE;
            error = "body is not JSON";
        }
        this.body = parsed;
        this.bodyError = error;
    }

    private static JsonElement parseBody(byte[] raw, String contentType) {
        if (raw.length == 0) {
            return JsonNull.INSTANCE;
        }
        String type = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        String text = new String(raw, StandardCharsets.UTF_8);
        if (type.contains("x-www-form-urlencoded")) {
            JsonObject o = new JsonObject();
            parseForm(text).forEach(o::addProperty);
            return o;
        }
        if (type.contains("multipart")) {
            return JsonNull.INSTANCE;
        }
        String t = text.trim();
        if (type.contains("json") || t.startsWith("{") || t.startsWith("[")) {
            return JsonParser.parseString(t);
        }
        return JsonNull.INSTANCE;
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return m;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    public Map<String, String> query() {
        return query;
    }

    public Map<String, String> headers() {
        return headers;
    }

    public byte[] rawBody() {
        return rawBody;
    }

    /** The parsed body (JsonNull when there is none or it is not JSON/form). */
    public JsonElement body() {
        return body;
    }

    /** The body as an object, or an empty object. */
    public JsonObject bodyObject() {
        return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    public String header(String name) {
        return headers.get(name);
    }

    /** An address on this server as the app reached it (the Host header): scheme://host:port/path. */
    public String url(String scheme, String path) {
        return scheme + "://" + header("Host") + "/" + path;
    }

    /** The session of the token the request carried (null on open endpoints). */
    public Store.Session session() {
        return session;
    }

    /** A query parameter (exact name, then case-insensitive), or null. */
    public String query(String name) {
        String v = query.get(name);
        if (v != null) {
            return v;
        }
        for (Map.Entry<String, String> e : query.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) {
                return e.getValue();
            }
        }
        return null;
    }

    /** A top-level body field (exact name, then case-insensitive), or null. */
    public JsonElement bodyField(String name) {
        if (!body.isJsonObject()) {
            return null;
        }
        JsonObject o = body.getAsJsonObject();
        if (o.has(name)) {
            return o.get(name);
        }
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) {
                return e.getValue();
            }
        }
        return null;
    }

    /** A parameter from the query or else the body, as text; null when absent or JSON null. */
    public String param(String name) {
        String v = query(name);
        if (v != null) {
            return v;
        }
        JsonElement e = bodyField(name);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Like {@link #param(String)} but "" instead of null. */
    public String paramOr(String name, String def) {
        String v = param(name);
        return v == null ? def : v;
    }

    /** An int parameter; def when absent or empty; param_error when not a number. */
    public int intParam(String name, int def) {
        String v = param(name);
        if (v == null || v.trim().isEmpty()) {
            return def;
        }
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new Reply.BadRequest(name + " is not a number");
        }
    }

    /** A parameter that must be present and non-empty; param_error otherwise. */
    public String require(String name) {
        String v = param(name);
        if (v == null || v.trim().isEmpty()) {
            throw new Reply.BadRequest(name + " is missing");
        }
        return v;
    }

    @Override
    public String toString() {
        return method + " /" + path + (query.isEmpty() ? "" : " " + query)
                + (body.isJsonNull() ? "" : " " + body);
    }
}
