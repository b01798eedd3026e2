// Stand-in for the app's backend: a small in-process HTTP server used in place of the real server.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in backend: a plain JDK HTTP server on 127.0.0.1 with an in-memory {@link Store} seeded
 * from stubserver/seed.json. The app's base URL is http://127.0.0.1:&lt;port&gt;/ and the paths are
 * those of api/ApiService.
 *
 * <pre>
 *   StubServer server = StubServer.start(0);   // any free port
 *   int port = server.port();
 *   ... server.store().sessions(), server.store().bodies("api/v1.0/user/login") ...
 *   server.stop();
 * </pre>
 *
 * Endpoints are registered in a table (method + path → {@link Handler}); {@link #route} entries
 * check the token first and answer {Code:0, Message:"token_invalid"} when it is unknown,
 * {@link #open} entries do not. Endpoint groups live in their own classes (see {@link UserApi})
 * and are registered in the constructor.
 */
public final class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Class path location of the seed (test resources). */
    public static final String SEED_RESOURCE = "/stubserver/seed.json";
    /** Seed location relative to the project folder, used when the class path has none. */
    public static final String SEED_FILE = "stubs/server/resources/stubserver/seed.json";

    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, Route> prefixes = new ConcurrentHashMap<>();
    private final Store store;
    private HttpServer http;
    private ExecutorService executor;
    private volatile boolean verbose;

    private StubServer(String seedJson) {
        this.store = new Store(seedJson);
        UserApi.register(this);
        CommonApi.register(this);
        InspectionResultApi.register(this);
        WrDeviceApi.register(this);
        MessageApi.register(this);
        WorkCircleApi.register(this);
        EventVideoApi.register(this);
        SmartCashApi.register(this);
        InspectionApi.register(this);
        StorageApi.register(this);
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port), seeded from seed.json. */
    public static StubServer start(int port) throws IOException {
        return start(port, loadSeed());
    }

    /** Starts a server on 127.0.0.1:port seeded from the given JSON text. */
    public static StubServer start(int port, String seedJson) throws IOException {
        StubServer s = new StubServer(seedJson);
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.executor);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app uses: http://127.0.0.1:port/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Logs each request and reply to stderr. */
    public StubServer verbose(boolean on) {
        verbose = on;
        return this;
    }

    // ---- endpoint table ----------------------------------------------------------------------

    /** Registers an endpoint that needs a valid token (Auth header or the token fields it takes). */
    public StubServer route(String method, String path, Handler handler) {
        routes.put(key(method, path), new Route(handler, true));
        return this;
    }

    /** Registers an endpoint that needs no token (login, ...). */
    public StubServer open(String method, String path, Handler handler) {
        routes.put(key(method, path), new Route(handler, false));
        return this;
    }

    /** Registers an endpoint for every path under the given prefix (no token: storage signs itself). */
    public StubServer prefix(String method, String pathPrefix, Handler handler) {
        prefixes.put(key(method, pathPrefix), new Route(handler, false));
        return this;
    }

    private static String key(String method, String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        return method.toUpperCase(Locale.ROOT) + " " + p.toLowerCase(Locale.ROOT);
    }

    /**
     * The session of the token a request carries: headers Auth, x-access-token, Authorization
     * ("Bearer " stripped), then the fields AccessToken / Code / Token of query or body.
     */
    Store.Session sessionOf(Request r) {
        String[] candidates = {
                r.header("Auth"), r.header("x-access-token"), bearer(r.header("Authorization")),
                r.param("AccessToken"), r.param("Code"), r.param("Token")};
        for (String t : candidates) {
            Store.Session s = store.session(t);
            if (s != null) {
                return s;
            }
        }
        return null;
    }

    private static String bearer(String v) {
        if (v != null && v.regionMatches(true, 0, "Bearer ", 0, 7)) {
            return v.substring(7).trim();
        }
        return v;
    }

    // ---- dispatch ----------------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        Request req = null;
        try {
            String path = ex.getRequestURI().getPath();
            path = path.startsWith("/") ? path.substring(1) : path;
            req = new Request(ex.getRequestMethod().toUpperCase(Locale.ROOT), path,
                    ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(),
                    readAll(ex.getRequestBody()), ex.getRequestHeaders().getFirst("Content-Type"));
            store.record(req);
            reply = dispatch(req);
        } catch (Reply.BadRequest e) {
            reply = Reply.json(200, Reply.fail(Reply.PARAM_ERROR, e.getMessage()));
        } catch (Exception e) {
            reply = Reply.json(500, Reply.fail("server_error", String.valueOf(e)));
        }
        if (verbose) {
            System.err.println("[stub] " + req + " -> " + reply.status + " "
                    + (reply.contentType.startsWith("application/json")
                    ? new String(reply.body, StandardCharsets.UTF_8) : reply.body.length + " bytes"));
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply dispatch(Request req) throws Exception {
        if (req.bodyError != null) {
            throw new Reply.BadRequest(req.bodyError);
        }
        Route route = routes.get(key(req.method, req.path));
        for (Map.Entry<String, Route> e : prefixes.entrySet()) {
            if (route == null && key(req.method, req.path).startsWith(e.getKey())) {
                route = e.getValue();
            }
        }
        if (route == null) {
            boolean otherMethod = routes.containsKey(key("GET", req.path)) || routes.containsKey(key("POST", req.path));
            return Reply.json(otherMethod ? 405 : 404,
                    Reply.fail(Reply.PARAM_ERROR, (otherMethod ? "method not allowed: " : "no such endpoint: ")
                            + req.method + " /" + req.path));
        }
        if (route.secured) {
            req.session = sessionOf(req);
            if (req.session == null) {
                return Reply.json(200, Reply.fail(Reply.TOKEN_INVALID));
            }
        }
        return toReply(route.handler.handle(req));
    }

    private static Reply toReply(Object result) {
        if (result instanceof Reply) {
            return (Reply) result;
        }
        if (result instanceof JsonElement) {
            return Reply.json(200, (JsonElement) result);
        }
        if (result instanceof byte[]) {
            return Reply.bytes("application/octet-stream", (byte[]) result);
        }
        if (result == null) {
            return Reply.json(200, Reply.ok());
        }
        return Reply.json(200, GSON.toJsonTree(result));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ---- seed --------------------------------------------------------------------------------

    /**
     * The seed JSON: system property stubserver.seed (a file), else the class path resource,
     * else the file under the project folder (for a plain javac/java run).
     */
    public static String loadSeed() throws IOException {
        String prop = System.getProperty("stubserver.seed");
        if (prop != null && !prop.isEmpty()) {
            return new String(Files.readAllBytes(Paths.get(prop)), StandardCharsets.UTF_8);
        }
        try (InputStream in = StubServer.class.getResourceAsStream(SEED_RESOURCE)) {
            if (in != null) {
                return new String(readAll(in), StandardCharsets.UTF_8);
            }
        }
        for (Path p = Paths.get("").toAbsolutePath(); p != null; p = p.getParent()) {
            for (Path f : new Path[]{p.resolve(SEED_FILE), p.resolve("main").resolve(SEED_FILE)}) {
                if (Files.isRegularFile(f)) {
                    return new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
                }
            }
        }
        throw new IOException("seed not found: " + SEED_RESOURCE + " (class path) or " + SEED_FILE);
    }

    /** Starts the server on the port given as first argument (default 8089) and keeps running. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        StubServer s = start(port).verbose(true);
        System.out.println("stub server listening on " + s.baseUrl());
        CountDownLatch forever = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        forever.await();
    }

    private static final class Route {
        final Handler handler;
        final boolean secured;

        Route(Handler handler, boolean secured) {
            this.handler = handler;
            this.secured = secured;
        }
    }
}
