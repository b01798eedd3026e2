// Stand-in for the app's backend: a small in-process HTTP server used in place of the real server.
package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Object storage of the uploads (the Huawei OBS protocol as the app's obs client speaks it with a
 * path-style endpoint): PUT /&lt;bucket&gt;/&lt;key&gt; stores the bytes when the request is
 * signed with the access key id handed out at login, GET /&lt;bucket&gt;/&lt;key&gt; (the
 * temporary URL the client builds) answers them; each stored object is listed in the collection
 * "storedObjects" ({Key, Size}). The login reply's Config.OBSConfig.HuaWei names
 * this server as endpoint; its Id and Key travel AES-encrypted as the app's AesCrypto reads them.
 */
final class StorageApi {

    static final String BUCKET = "uploads";
    /** The key of the app's AesCrypto, which the login reply's storage credentials are sealed with. */
    private static final byte[] CONFIG_KEY = "AES_KEY_16_BYTES".getBytes(StandardCharsets.US_ASCII);

    private StorageApi() {
    }

    static void register(StubServer server) {
        Store store = server.store();
        Map<String, byte[]> objects = new ConcurrentHashMap<>();
        server.prefix("PUT", BUCKET + "/", req -> {
            String auth = req.header("Authorization");
            // Only the access key id is matched; OBS also rejects a wrong signature after the
            // colon.
            if (auth == null || !auth.contains(" " + accessKeyId(store) + ":")) {
                return new Reply(403, "application/xml", "<Error><Code>AccessDenied</Code></Error>".getBytes(StandardCharsets.UTF_8));
            }
            objects.put(objectKey(req), req.rawBody());
            JsonObject record = new JsonObject();
            record.addProperty("Key", objectKey(req));
            record.addProperty("Size", req.rawBody().length);
            store.add("storedObjects", record);
            return Reply.bytes("application/xml", new byte[0]);
        });
        server.prefix("GET", BUCKET + "/", req -> {
            // Served without the signature or expiry check OBS makes on a temporary URL.
            byte[] data = objects.get(objectKey(req));
            return data == null ? new Reply(404, "application/xml", new byte[0]) : data;
        });
    }

    private static String objectKey(Request req) {
        return req.path.substring(BUCKET.length() + 1);
    }

    private static String accessKeyId(Store store) {
        return store.setting("storage").get("Id").getAsString();
    }

    /** Config.OBSConfig of the login reply: this server (as the app reached it) is the endpoint. */
    static JsonObject obsConfig(Store store, Request login) throws Exception {
        JsonObject storage = store.setting("storage");
        JsonObject huawei = new JsonObject();
        huawei.addProperty("Id", seal(storage.get("Id").getAsString()));
        huawei.addProperty("Key", seal(storage.get("Key").getAsString()));
        huawei.addProperty("Endpoint", "http://" + login.header("Host"));
        huawei.addProperty("Bucket", BUCKET);
        JsonObject obs = new JsonObject();
        obs.add("HuaWei", huawei);
        return obs;
    }

    private static String seal(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(CONFIG_KEY, "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }
}
