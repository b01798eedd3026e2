// Stand-in for the app's backend: a small in-process HTTP server used in place of the real server.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * In-memory store of the stand-in backend, seeded from one JSON file (stubserver/seed.json).
 * The seed's top level holds named collections (arrays of objects: "users", "shops",
 * "cameras", ...) and named settings (objects: "appConfig", "config", ...). Handlers read
 * collections with {@link #list(String)} and store what the app submits with
 * {@link #add(String, JsonObject)}, so later lists show it. Tests read the same accessors.
 * All methods are thread-safe; lists handed out are copies (their objects are the stored ones).
 */
public final class Store {

    public static final String USERS = "users";
    public static final String SHOPS = "shops";
    public static final String CAMERAS = "cameras";

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private final Map<String, JsonObject> settings = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final List<Session> allSessions = new ArrayList<>();
    private final List<Request> requests = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1000;

    Store(String seedJson) {
        JsonObject seed = JsonParser.parseString(seedJson).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> items = new ArrayList<>();
                for (JsonElement item : e.getValue().getAsJsonArray()) {
                    items.add(item.getAsJsonObject());
                }
                collections.put(e.getKey(), items);
            } else if (e.getValue().isJsonObject()) {
                settings.put(e.getKey(), e.getValue().getAsJsonObject());
            }
        }
    }

    // ---- collections -------------------------------------------------------------------------

    /** A copy of the named collection (empty when the seed has none). */
    public synchronized List<JsonObject> list(String collection) {
        List<JsonObject> items = collections.get(collection);
        return items == null ? new ArrayList<>() : new ArrayList<>(items);
    }

    /** Appends an item (e.g. something the app submitted) to the named collection. */
    public synchronized JsonObject add(String collection, JsonObject item) {
        collections.computeIfAbsent(collection, k -> new ArrayList<>()).add(item);
        return item;
    }

    /** The first item of the collection whose field equals value (as text), or null. */
    public synchronized JsonObject find(String collection, String field, String value) {
        for (JsonObject o : list(collection)) {
            if (value != null && o.has(field) && !o.get(field).isJsonNull()
                    && value.equals(o.get(field).getAsString())) {
                return o;
            }
        }
        return null;
    }

    /** A named settings object of the seed (e.g. "appConfig"), or an empty object. */
    public synchronized JsonObject setting(String name) {
        JsonObject o = settings.get(name);
        return o == null ? new JsonObject() : o;
    }

    /** A fresh number for ids of stored items. */
    public synchronized int nextId() {
        return ++nextId;
    }

    // ---- users and sessions ------------------------------------------------------------------

    public List<JsonObject> users() {
        return list(USERS);
    }

    public List<JsonObject> shops() {
        return list(SHOPS);
    }

    public List<JsonObject> cameras() {
        return list(CAMERAS);
    }

    /** The shops of the user's ShopUUIDs (all shops when the user has no such list). */
    public synchronized List<JsonObject> shopsOf(Session session) {
        JsonElement ids = session.user.get("ShopUUIDs");
        if (ids == null || !ids.isJsonArray()) {
            return shops();
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject shop : shops()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                if (id.getAsString().equals(Lists.text(shop, "ShopUUID"))) {
                    out.add(shop);
                }
            }
        }
        return out;
    }

    /** The seed user with this account (UserAccount), or null. */
    public JsonObject user(String account) {
        return find(USERS, "UserAccount", account);
    }

    /** Opens a session for the user: fresh VToken, AccessToken and RToken. */
    synchronized Session login(JsonObject user, JsonObject loginBody) {
        Session s = new Session(user, token(), token(), token(), now(), loginBody);
        sessions.put(s.vToken, s);
        sessions.put(s.accessToken, s);
        allSessions.add(s);
        return s;
    }

    /** The live session a token (VToken or AccessToken) belongs to, or null. */
    public synchronized Session session(String token) {
        return token == null ? null : sessions.get(token);
    }

    /** Ends the session the token belongs to; false when the token is unknown. */
    public synchronized boolean logout(String token) {
        Session s = session(token);
        if (s == null) {
            return false;
        }
        sessions.remove(s.vToken);
        sessions.remove(s.accessToken);
        s.loggedOut = true;
        return true;
    }

    /** Every session opened so far (also ended ones), oldest first. */
    public synchronized List<Session> sessions() {
        return new ArrayList<>(allSessions);
    }

    /** The last session opened, or null. */
    public synchronized Session lastSession() {
        return allSessions.isEmpty() ? null : allSessions.get(allSessions.size() - 1);
    }

    // ---- request log -------------------------------------------------------------------------

    synchronized void record(Request r) {
        requests.add(r);
    }

    /** Every request received, oldest first. */
    public synchronized List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** The requests received on a path (as in ApiService, without the leading '/'). */
    public synchronized List<Request> requests(String path) {
        List<Request> out = new ArrayList<>();
        for (Request r : requests) {
            if (r.path.equalsIgnoreCase(path)) {
                out.add(r);
            }
        }
        return out;
    }

    /** The JSON bodies received on a path, oldest first. */
    public synchronized List<JsonObject> bodies(String path) {
        List<JsonObject> out = new ArrayList<>();
        for (Request r : requests(path)) {
            out.add(r.bodyObject());
        }
        return Collections.unmodifiableList(out);
    }

    // ---- helpers -----------------------------------------------------------------------------

    private String token() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02X", x));
        }
        return sb.toString();
    }

    /** Now as the backend writes times: yyyy-MM-dd HH:mm:ss. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    /** A logged-in user: the seed user object and the tokens handed out at login. */
    public static final class Session {
        public final JsonObject user;
        public final String vToken;
        public final String accessToken;
        public final String rToken;
        public final String loginTime;
        /** The login body the app sent (UserName, UserPwd, DeviceId, LoginMode, HostIp, ...). */
        public final JsonObject loginBody;
        volatile boolean loggedOut;

        Session(JsonObject user, String vToken, String accessToken, String rToken, String loginTime,
                JsonObject loginBody) {
            this.user = user;
            this.vToken = vToken;
            this.accessToken = accessToken;
            this.rToken = rToken;
            this.loginTime = loginTime;
            this.loginBody = loginBody;
        }

        public String userId() {
            return user.get("UserID").getAsString();
        }

        public String account() {
            return user.get("UserAccount").getAsString();
        }

        public boolean isLoggedOut() {
            return loggedOut;
        }
    }
}
