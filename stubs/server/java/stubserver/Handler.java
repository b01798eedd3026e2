// Stand-in for the app's backend: a small in-process HTTP server used in place of the real server.
package stubserver;

/**
 * One endpoint. Gets the parsed request and returns the reply:
 * a Gson JsonElement (sent as JSON), a {@link Reply} (full control over status, type and bytes),
 * a byte[] (sent as application/octet-stream) or any other object (serialized with Gson).
 */
@FunctionalInterface
public interface Handler {

    Object handle(Request request) throws Exception;
}
