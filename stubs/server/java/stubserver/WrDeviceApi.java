// Stand-in for the app's backend: a small in-process HTTP server used in place of the real server.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Live view (api/outService: module check, organisation tree, a shop's cameras, play tasks with
 * heartbeat and close) and device status (api/app-yw: organisation tree and shop list with
 * online/offline device counts). The organisation tree is the seed's groups with the user's shops
 * under them; a shop's devices are its cameras, online when OnlineState is 1.
 */
final class WrDeviceApi {

    static final String VERIFY_MODULE = "api/outService/verifyModuleAuth";
    static final String ORG_DATA = "api/outService/getOrgData";
    static final String DEVICE_DATA = "api/outService/getDeviceData";
    static final String REAL_TIME_VIDEO = "api/outService/getRealTimeVideoData";
    static final String HEARTBEAT = "api/outService/playHeartbeat";
    static final String CLOSE_PLAY = "api/outService/closePlayTask";
    static final String ORG_STATUS = "api/app-yw/org/query/all";
    static final String SHOP_STATUS = "api/app-yw/org/query/shop/list";
    /** Play tasks handed out by getRealTimeVideoData: {taskId, cmrUuid, subStream, heartbeats, closed}. */
    static final String PLAY_TASKS = "wrPlayTasks";
    /** Seed key: the accounts granted each module, [{UserAccount, moduleId}]. */
    static final String MODULE_USERS = "moduleUsers";

    private WrDeviceApi() {
    }

    static void register(StubServer server) {
        Store store = server.store();
        server.route("GET", VERIFY_MODULE, req -> verifyModule(store, req));
        server.route("GET", ORG_DATA, req -> orgData(store, req));
        server.route("GET", DEVICE_DATA, req -> deviceData(store, req));
        server.route("GET", REAL_TIME_VIDEO, req -> realTimeVideo(store, req));
        server.route("POST", HEARTBEAT, req -> touchTask(store, req, false));
        server.route("POST", CLOSE_PLAY, req -> touchTask(store, req, true));
        server.route("GET", ORG_STATUS, req -> orgStatus(store, req));
        server.route("GET", SHOP_STATUS, req -> shopStatus(store, req));
    }

    /** {resCode, resMsg[, data]}: resCode 0 is success for the live-view endpoints. */
    private static JsonObject res(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("resCode", code);
        o.addProperty("resMsg", msg);
        return o;
    }

    private static JsonObject verifyModule(Store store, Request req) {
        String moduleId = req.require("moduleId");
        for (JsonObject grant : store.list(MODULE_USERS)) {
            if (req.session().account().equals(Lists.text(grant, "UserAccount"))
                    && moduleId.equals(Lists.text(grant, "moduleId"))) {
                return res(0, Reply.SUCCESS);
            }
        }
        return res(1, "No permission for this module");
    }

    /** The user's shops whose name, id or UUID contains the search text. */
    private static List<JsonObject> shops(Store store, Request req, String search) {
        return Lists.search(store.shopsOf(req.session()), search, "ShopAlias", "ShopID", "ShopUUID");
    }

    /** orgType 1: the shops alone (flat); orgType 0: the groups holding them, then the shops. */
    private static JsonObject orgData(Store store, Request req) {
        List<JsonObject> shops = shops(store, req, req.param("shopParam"));
        JsonArray data = new JsonArray();
        if (req.intParam("orgType", 1) == 0) {
            for (JsonObject g : store.list("groups")) {
                if (!Lists.where(shops, "GrpID", Lists.text(g, "GrpID")).isEmpty()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("orgName", Lists.text(g, "GrpName"));
                    o.addProperty("orgId", Lists.text(g, "GrpID"));
                    o.addProperty("fatherId", Lists.text(g, "GrpPID"));
                    o.addProperty("orgLevel", 1);
                    o.addProperty("isShop", 0);
                    o.addProperty("shopId", "");
                    data.add(o);
                }
            }
        }
        for (JsonObject s : shops) {
            JsonObject o = new JsonObject();
            o.addProperty("orgName", Lists.text(s, "ShopAlias"));
            o.addProperty("orgId", Lists.text(s, "ShopUUID"));
            o.addProperty("fatherId", Lists.text(s, "GrpID"));
            o.addProperty("orgLevel", 2);
            o.addProperty("isShop", 1);
            o.addProperty("shopId", Lists.text(s, "ShopID"));
            data.add(o);
        }
        JsonObject r = res(0, Reply.SUCCESS);
        r.add("data", data);
        return r;
    }

    /** The cameras of the shop orgId, or of every shop of the group orgId. */
    private static JsonObject deviceData(Store store, Request req) {
        String orgId = req.require("orgId");
        JsonArray data = new JsonArray();
        for (JsonObject s : store.shopsOf(req.session())) {
            if (!orgId.equals(Lists.text(s, "ShopUUID")) && !orgId.equals(Lists.text(s, "GrpID"))) {
                continue;
            }
            for (JsonObject c : Lists.where(store.cameras(), "ShopUUID", Lists.text(s, "ShopUUID"))) {
                JsonObject o = new JsonObject();
                o.addProperty("deviceId", Lists.text(c, "DeviceID"));
                o.addProperty("cmrUuid", Lists.text(c, "CmrUUID"));
                o.addProperty("cmrName", Lists.text(c, "CmrName"));
                o.addProperty("deviceName", Lists.text(c, "DeviceName"));
                data.add(o);
            }
        }
        JsonObject r = res(0, Reply.SUCCESS);
        r.add("data", data);
        return r;
    }

    /** Opens a play task for the camera; the stream addresses point at this server. */
    private static JsonObject realTimeVideo(Store store, Request req) {
        String cmrUuid = req.require("cmrUuid");
        JsonObject camera = store.find(Store.CAMERAS, "CmrUUID", cmrUuid);
        if (camera == null) {
            return res(1, Reply.PARAM_ERROR);
        }
        JsonObject task = new JsonObject();
        task.addProperty("taskId", store.nextId());
        task.addProperty("cmrUuid", cmrUuid);
        task.addProperty("subStream", req.intParam("subStream", 1));
        task.addProperty("heartbeats", 0);
        task.addProperty("closed", false);
        store.add(PLAY_TASKS, task);
        String base = "live/" + cmrUuid + "/" + Lists.text(task, "subStream");
        JsonObject data = new JsonObject();
        data.addProperty("cmrGuid", cmrUuid);
        data.addProperty("currentTime", Store.now());
        data.addProperty("heartbeat", 30);
        data.addProperty("rtmpUrl", req.url("rtmp", base));
        data.addProperty("taskId", task.get("taskId").getAsInt());
        data.addProperty("m3u8Url", req.url("http", base + ".m3u8"));
        data.addProperty("flvUrl", req.url("http", base + ".flv"));
        JsonObject r = res(0, Reply.SUCCESS);
        r.add("data", data);
        return r;
    }

    /** Heartbeat counts on an open task; close ends it. An unknown or closed task is an error. */
    private static JsonObject touchTask(Store store, Request req, boolean close) {
        JsonObject task = store.find(PLAY_TASKS, "taskId", req.require("taskId"));
        if (task == null || task.get("closed").getAsBoolean()) {
            return res(1, Reply.PARAM_ERROR);
        }
        synchronized (store) {
            if (close) {
                task.addProperty("closed", true);
            } else {
                task.addProperty("heartbeats", task.get("heartbeats").getAsInt() + 1);
            }
        }
        return res(0, Reply.SUCCESS);
    }

    /** {Code:200, Message:"success", content:[...]}: the app-yw answer. */
    private static JsonObject content(JsonArray content) {
        JsonObject r = Reply.ok();
        r.add("content", content);
        return r;
    }

    private static int[] onlineOffline(Store store, List<JsonObject> shops) {
        int[] n = new int[2];
        for (JsonObject s : shops) {
            for (JsonObject c : Lists.where(store.cameras(), "ShopUUID", Lists.text(s, "ShopUUID"))) {
                n["1".equals(Lists.text(c, "OnlineState")) ? 0 : 1]++;
            }
        }
        return n;
    }

    /** The groups holding the matching shops (with their shops' totals) and the shops. */
    private static JsonObject orgStatus(Store store, Request req) {
        List<JsonObject> shops = shops(store, req, req.param("shopNameOrId"));
        String companyId = Lists.text(req.session().user, "CompanyId");
        JsonArray content = new JsonArray();
        for (JsonObject g : store.list("groups")) {
            List<JsonObject> in = Lists.where(shops, "GrpID", Lists.text(g, "GrpID"));
            if (!in.isEmpty()) {
                content.add(org(Lists.text(g, "GrpID"), Lists.text(g, "GrpPID"), Lists.text(g, "GrpName"),
                        false, "", 1, companyId, onlineOffline(store, in)));
            }
        }
        for (JsonObject s : shops) {
            List<JsonObject> one = new ArrayList<>();
            one.add(s);
            content.add(org(Lists.text(s, "ShopUUID"), Lists.text(s, "GrpID"), Lists.text(s, "ShopAlias"),
                    true, Lists.text(s, "ShopID"), 2, companyId, onlineOffline(store, one)));
        }
        return content(content);
    }

    private static JsonObject org(String id, String fatherId, String name, boolean isShop, String shopId,
                                  int level, String companyId, int[] n) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("fatherId", fatherId);
        o.addProperty("orgName", name);
        o.addProperty("fullName", name);
        o.addProperty("isShop", isShop);
        o.addProperty("shopId", shopId);
        o.addProperty("orgLevel", level);
        o.addProperty("rootId", "");
        o.addProperty("companyId", companyId);
        o.addProperty("status", 1);
        o.addProperty("devOnline", n[0]);
        o.addProperty("devOffline", n[1]);
        return o;
    }

    private static JsonObject shopStatus(Store store, Request req) {
        JsonArray content = new JsonArray();
        for (JsonObject s : shops(store, req, req.param("shopNameOrId"))) {
            List<JsonObject> one = new ArrayList<>();
            one.add(s);
            int[] n = onlineOffline(store, one);
            JsonObject o = new JsonObject();
            o.addProperty("shopUuid", Lists.text(s, "ShopUUID"));
            o.addProperty("shopName", Lists.text(s, "ShopAlias"));
            o.addProperty("shopId", Lists.text(s, "ShopID"));
            o.addProperty("devOnlineOfShop", n[0]);
            o.addProperty("devOfflineOfShop", n[1]);
            content.add(o);
        }
        return content(content);
    }
}
