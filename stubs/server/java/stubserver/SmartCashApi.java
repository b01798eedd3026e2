// Stand-in for the app's backend: a small in-process HTTP server used in place of the real server.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Cash-register monitoring endpoints (api/smartCash/v1.0/...): the shop tree, a shop's cameras,
 * live and recorded streams with heartbeat and close, overlay files, the event index and event
 * records of a shop, the event analyses (frequency, store, operator, device) counted from the
 * stored events, and the monthly loss rate with its ranking.
 * Seed: "scEventTypes", "scEvents" (DaysAgo + Time give the event time, counted back from today)
 * and "scLossRates" (MonthsAgo gives the month); submitted loss rates are stored in "scLossRates",
 * play tasks in "scPlayTasks".
 */
final class SmartCashApi {

    static final String BASE = "api/smartCash/v1.0/";
    static final String EVENTS = "scEvents";
    static final String EVENT_TYPES = "scEventTypes";
    static final String LOSS_RATES = "scLossRates";
    static final String PLAY_TASKS = "scPlayTasks";

    private SmartCashApi() {
    }

    static void register(StubServer s) {
        Store store = s.store();
        datesFromToday(store);
        s.route("GET", BASE + "getusergrouplist", req -> Reply.ok(groupTree(store, req)));
        s.route("GET", BASE + "getshopdevicelist", req -> Reply.ok(Lists.array(cameras(store, req.require("GrpId")))));
        s.route("GET", BASE + "playrealtime", req -> Reply.ok(play(store, req, false)));
        s.route("GET", BASE + "playordinary", req -> Reply.ok(play(store, req, true)));
        s.route("POST", BASE + "playheartbeat", req -> codeOne(task(store, req, false)));
        s.route("POST", BASE + "closeplaytask", req -> codeOne(task(store, req, true)));
        s.route("GET", BASE + "getOverlayList", req -> overlays(s, req));
        s.open("GET", BASE + "overlayfile", req -> overlayFile(store, req));
        s.route("GET", BASE + "getEventList", req -> Reply.ok(Lists.page(store.list(EVENT_TYPES),
                req.intParam("CurPage", 1), req.intParam("Size", 10))));
        s.route("GET", BASE + "getEventIndex", req -> Reply.ok(eventIndex(store, req)));
        s.route("POST", BASE + "getEventMsgListExt", req -> eventList(store, req));
        s.route("GET", BASE + "getEventInfo", req -> eventInfo(store, req));
        s.route("GET", BASE + "report/getFreAlsIndex", req -> analysis(store, req, null, "EventId", "EventID", "EventName"));
        s.route("POST", BASE + "report/getStoreFreAlsIndex", req -> storeAnalysis(store, req));
        s.route("GET", BASE + "report/getPsnlAlsIndex", req -> analysis(store, req, null, "OperatorId", "OperatorID", "Operator"));
        s.route("GET", BASE + "report/getPsnDetlAlsIndex", req -> analysis(store, req, "OperatorId", "EventId", "EventID", "EventName"));
        s.route("GET", BASE + "report/getDevAlsIndex", req -> analysis(store, req, null, "DeviceId", "DeviceID", "DeviceName"));
        s.route("GET", BASE + "report/getDevDetlAlsIndex", req -> analysis(store, req, "DeviceIP", "EventId", "EventID", "EventName"));
        s.route("GET", BASE + "getShopLossRate", req -> codeOne(Reply.ok(lossRate(store, req.require("ShopUUID"), req.require("ItDate")))));
        s.route("POST", BASE + "commitShopLossRate", req -> codeOne(commitLossRate(store, req)));
        s.route("GET", BASE + "report/getShopLsRateIndex", req -> codeOne(lossRank(store, req, true)));
        s.route("GET", BASE + "report/getShopLsRateList", req -> codeOne(lossRank(store, req, false)));
    }

    /** Seed events and loss rates are dated relative to today, so the default ranges find them. */
    private static void datesFromToday(Store store) {
        for (JsonObject e : store.list(EVENTS)) {
            if (e.has("DaysAgo")) {
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DAY_OF_MONTH, -e.get("DaysAgo").getAsInt());
                String start = day(c) + " " + Lists.text(e, "Time");
                e.addProperty("EventTime", start);
                e.addProperty("StartTime", start);
                e.addProperty("EndTime", plusSeconds(start, e.has("Seconds") ? e.get("Seconds").getAsInt() : 60));
                e.remove("DaysAgo");
            }
        }
        for (JsonObject r : store.list(LOSS_RATES)) {
            if (r.has("MonthsAgo")) {
                Calendar c = Calendar.getInstance();
                c.add(Calendar.MONTH, -r.get("MonthsAgo").getAsInt());
                r.addProperty("ItDate", new SimpleDateFormat("yyyy-MM", Locale.ROOT).format(c.getTime()));
                r.remove("MonthsAgo");
            }
        }
    }

    private static String day(Calendar c) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime());
    }

    private static String plusSeconds(String time, int seconds) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
            return f.format(new java.util.Date(f.parse(time).getTime() + seconds * 1000L));
        } catch (java.text.ParseException e) {
            throw new Reply.BadRequest("bad time " + time);
        }
    }

    // ---- shops and cameras -------------------------------------------------------------------

    /** The regions of the user's shops, then the shops (IsShop 1) under them; Name filters shops. */
    private static JsonArray groupTree(Store store, Request req) {
        List<JsonObject> shops = Lists.search(store.shopsOf(req.session()), req.param("Name"), "ShopAlias", "ShopNo");
        JsonArray out = new JsonArray();
        for (JsonObject g : store.list("groups")) {
            for (JsonObject shop : shops) {
                if (Lists.text(shop, "GrpID").equals(Lists.text(g, "GrpID"))) {
                    out.add(g.deepCopy());
                    break;
                }
            }
        }
        for (JsonObject shop : shops) {
            JsonObject o = new JsonObject();
            o.addProperty("GrpID", Lists.text(shop, "ShopID"));
            o.addProperty("GrpPID", Lists.text(shop, "GrpID"));
            o.addProperty("GrpName", Lists.text(shop, "ShopAlias"));
            o.addProperty("GrpLevel", 2);
            o.addProperty("IsShop", 1);
            o.addProperty("ShopUUID", Lists.text(shop, "ShopUUID"));
            o.addProperty("ShopNo", Lists.text(shop, "ShopNo"));
            out.add(o);
        }
        return out;
    }

    /** The cameras of the shop whose tree id (ShopID) or ShopUUID is given. */
    private static List<JsonObject> cameras(Store store, String grpId) {
        JsonObject shop = store.find(Store.SHOPS, "ShopID", grpId);
        String uuid = shop == null ? grpId : Lists.text(shop, "ShopUUID");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Lists.where(store.cameras(), "ShopUUID", uuid)) {
            JsonObject o = new JsonObject();
            for (String f : new String[]{"DeviceID", "DeviceName", "CmrUUID", "CmrName"}) {
                o.addProperty(f, Lists.text(c, f));
            }
            out.add(o);
        }
        return out;
    }

    // ---- streams -----------------------------------------------------------------------------

    /**
     * Opens a play task for a known camera: RtmpUrl rtmp://host:port/live|vod/stream (five parts on
     * "/"), TaskId, Heartbeat seconds. Recorded play needs STime before ETime.
     */
    private static JsonObject play(Store store, Request req, boolean recorded) {
        String camera = req.require("CmrUUId");
        if (store.find(Store.CAMERAS, "CmrUUID", camera) == null) {
            throw new Reply.BadRequest("unknown camera " + camera);
        }
        String stream = camera + "_" + req.paramOr("SubStream", "0");
        if (recorded) {
            String from = req.require("STime");
            String to = req.require("ETime");
            if (from.compareTo(to) >= 0) {
                throw new Reply.BadRequest("STime must be before ETime");
            }
            stream += "_" + from.replaceAll("[^0-9]", "");
        }
        JsonObject task = new JsonObject();
        int id = store.nextId();
        task.addProperty("TaskId", id);
        task.addProperty("CmrGuid", camera);
        task.addProperty("RtmpUrl", req.url("rtmp", (recorded ? "vod" : "live") + "/" + stream));
        task.addProperty("Heartbeat", 30);
        task.addProperty("CurrentTime", Store.now());
        JsonObject stored = task.deepCopy();
        stored.addProperty("Recorded", recorded);
        stored.addProperty("IsEvent", req.paramOr("IsEvent", "false"));
        stored.addProperty("Beats", 0);
        stored.addProperty("Closed", false);
        store.add(PLAY_TASKS, stored);
        return task;
    }

    /** Heartbeat or close of an open task; an unknown or closed task is a param_error. */
    private static JsonObject task(Store store, Request req, boolean close) {
        JsonObject task = store.find(PLAY_TASKS, "TaskId", req.require("TaskId"));
        if (task == null || task.get("Closed").getAsBoolean()) {
            return Reply.fail(Reply.PARAM_ERROR, "no open task");
        }
        synchronized (store) {
            if (close) {
                task.addProperty("Closed", true);
            } else {
                task.addProperty("Beats", task.get("Beats").getAsInt() + 1);
            }
        }
        return Reply.ok();
    }

    /**
     * One overlay file per event of the camera in the window; the Url is on this server. A window
     * with no register events gets the message video's overlay file.
     */
    private static JsonObject overlays(StubServer s, Request req) {
        String camera = req.require("CrmUUId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : Lists.where(s.store().list(EVENTS), "CrmUUId", camera)) {
            if (overlaps(e, req.param("STime"), req.param("ETime"))) {
                JsonObject o = new JsonObject();
                o.addProperty("STime", Lists.text(e, "StartTime"));
                o.addProperty("ETime", Lists.text(e, "EndTime"));
                o.addProperty("Url", req.url("http", BASE + "overlayfile?InfoId=" + Lists.text(e, "InfoId")));
                out.add(o);
            }
        }
        if (out.isEmpty()) {
            return EventVideoApi.overlayList(req);
        }
        return Reply.ok(Lists.page(out, req.intParam("CurPage", 1), req.intParam("Size", 1000)));
    }

    private static boolean overlaps(JsonObject e, String from, String to) {
        return (from == null || Lists.text(e, "EndTime").compareTo(from) >= 0)
                && (to == null || Lists.text(e, "StartTime").compareTo(to) <= 0);
    }

    /** The overlay text of one event: {Data:[{RecTime, List:[{OverText, FontColor, LineNum}]}]}. */
    private static Object overlayFile(Store store, Request req) {
        if (req.param("InfoId") == null) {
            return EventVideoApi.overlayFile(req);
        }
        JsonObject e = store.find(EVENTS, "InfoId", req.require("InfoId"));
        if (e == null) {
            return Reply.json(404, Reply.fail(Reply.PARAM_ERROR, "no such overlay"));
        }
        String[] lines = {Lists.text(e, "DeviceName") + " " + Lists.text(e, "Operator"),
                Lists.text(e, "EventName"), "Amount " + Lists.text(e, "Money")};
        JsonArray list = new JsonArray();
        for (int i = 0; i < lines.length; i++) {
            JsonObject l = new JsonObject();
            l.addProperty("OverText", lines[i]);
            l.addProperty("FontColor", i + 1);
            l.addProperty("LineNum", i + 1);
            list.add(l);
        }
        JsonObject rec = new JsonObject();
        rec.addProperty("RecTime", Lists.text(e, "StartTime"));
        rec.add("List", list);
        JsonArray data = new JsonArray();
        data.add(rec);
        JsonObject file = new JsonObject();
        file.add("Data", data);
        return Reply.bytes("application/octet-stream", StubServer.GSON.toJson(file).getBytes(StandardCharsets.UTF_8));
    }

    // ---- events ------------------------------------------------------------------------------

    /** Filter menu of a shop and tab (all tabs when none): event kinds, devices and operators seen in its events. */
    private static JsonObject eventIndex(Store store, Request req) {
        String tab = req.paramOr("Tab", "");
        List<JsonObject> events = Lists.where(Lists.where(store.list(EVENTS), "ShopUUId", req.require("ShopUUId")), "Tab", tab);
        JsonArray menus = new JsonArray();
        if (tab.isEmpty()) {
            // The event filter asks with no tab: POS and scale events in groups of type 1, then the
            // devices and the staff, under the group names the app matches.
            menus.add(menu("1", "Pos事件", "1", distinct(Lists.where(store.list(EVENT_TYPES), "EventType", "POS"), "Id", "Name")));
            menus.add(menu("2", "磅秤事件", "1", distinct(Lists.where(store.list(EVENT_TYPES), "EventType", "SCALE"), "Id", "Name")));
            menus.add(menu("3", "设备", "2", distinct(events, "DeviceId", "DeviceName")));
            menus.add(menu("4", "人员", "3", distinct(events, "OperatorId", "Operator")));
        } else {
            menus.add(menu("1", "Event", "0", distinct(Lists.where(store.list(EVENT_TYPES), "EventType", tab), "Id", "Name")));
            menus.add(menu("2", "Device", "1", distinct(events, "DeviceId", "DeviceName")));
            menus.add(menu("3", "Operator", "2", distinct(events, "OperatorId", "Operator")));
        }
        JsonObject data = new JsonObject();
        data.addProperty("MenuId", "1");
        data.addProperty("EventId", "");
        data.add("List", menus);
        return data;
    }

    private static JsonObject menu(String id, String name, String type, List<JsonObject> items) {
        JsonObject m = new JsonObject();
        m.addProperty("Id", id);
        m.addProperty("Name", name);
        m.addProperty("Type", type);
        m.add("Data", Lists.page(items, 1, 0));
        return m;
    }

    private static List<JsonObject> distinct(List<JsonObject> items, String idField, String nameField) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        for (JsonObject o : items) {
            JsonObject item = new JsonObject();
            item.addProperty("Id", Lists.text(o, idField));
            item.addProperty("Name", Lists.text(o, nameField));
            out.putIfAbsent(Lists.text(o, idField), item);
        }
        return new ArrayList<>(out.values());
    }

    /**
     * Events of a shop in [STime, ETime], newest first, filtered by tab, event ids (comma list),
     * devices, operators, search text and amount bounds, paged.
     */
    private static JsonObject eventList(Store store, Request req) {
        List<JsonObject> items = Lists.where(store.list(EVENTS), "ShopUUId", req.require("ShopUUId"));
        items = Lists.where(items, "Tab", req.param("Tab"));
        items = Lists.between(items, "EventTime", req.param("STime"), req.param("ETime"));
        items = anyOf(items, "EventId", ids(req.param("EventIds")));
        items = anyOf(items, "DeviceId", ids(req.bodyField("Devices")));
        items = anyOf(items, "OperatorId", ids(req.bodyField("Operators")));
        items = Lists.search(items, req.param("Search"), "Content", "EventName", "Operator", "DeviceName");
        double min = money(req.param("MinMoney"), Double.NEGATIVE_INFINITY);
        double max = money(req.param("MaxMoney"), Double.POSITIVE_INFINITY);
        if (min > max) {
            return Reply.fail(Reply.PARAM_ERROR, "MinMoney is above MaxMoney");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : items) {
            double m = e.get("Money").getAsDouble();
            if (m >= min && m <= max) {
                JsonObject row = e.deepCopy();
                row.addProperty("EventType", Lists.text(e, "Tab"));
                row.addProperty("ShopAlias", shopName(store, Lists.text(e, "ShopUUId")));
                row.addProperty("IsRelated", 0);
                row.addProperty("Offline", 0);
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((JsonObject o) -> Lists.text(o, "EventTime")).reversed());
        JsonObject page = Lists.page(rows, req.intParam("CurPage", 1), req.intParam("Size", 10));
        page.addProperty("CurPage", page.get("Current").getAsInt());
        page.addProperty("Pages", page.get("PageCount").getAsInt());
        return Reply.ok(page);
    }

    private static List<String> ids(String commaList) {
        List<String> out = new ArrayList<>();
        if (commaList != null) {
            for (String id : commaList.split(",")) {
                if (!id.trim().isEmpty()) {
                    out.add(id.trim());
                }
            }
        }
        return out;
    }

    private static List<String> ids(JsonElement rows) {
        List<String> out = new ArrayList<>();
        if (rows != null && rows.isJsonArray()) {
            for (JsonElement r : rows.getAsJsonArray()) {
                out.add(Lists.text(r.getAsJsonObject(), "Id"));
            }
        }
        return out;
    }

    private static List<JsonObject> anyOf(List<JsonObject> items, String field, List<String> values) {
        if (values.isEmpty()) {
            return items;
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            if (values.contains(Lists.text(o, field))) {
                out.add(o);
            }
        }
        return out;
    }

    private static double money(String v, double def) {
        if (v == null || v.trim().isEmpty()) {
            return def;
        }
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new Reply.BadRequest("amount is not a number: " + v);
        }
    }

    private static String shopName(Store store, String shopUuid) {
        JsonObject shop = store.find(Store.SHOPS, "ShopUUID", shopUuid);
        return shop == null ? "" : Lists.text(shop, "ShopAlias");
    }

    /** The pages of one event record: its facts and its video. */
    private static JsonObject eventInfo(Store store, Request req) {
        JsonObject e = store.find(EVENTS, "InfoId", req.require("InfoId"));
        if (e == null) {
            return EventVideoApi.eventInfo(store, req);
        }
        JsonArray items = new JsonArray();
        String[][] facts = {{"Event", "EventName"}, {"Device", "DeviceName"}, {"Operator", "Operator"}, {"Amount", "Money"}};
        for (int i = 0; i < facts.length; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("Order", i + 1);
            item.addProperty("Title", facts[i][0]);
            item.addProperty("Content", Lists.text(e, facts[i][1]));
            items.add(item);
        }
        JsonObject video = new JsonObject();
        video.addProperty("CrmUUId", Lists.text(e, "CrmUUId"));
        video.addProperty("StartTime", Lists.text(e, "StartTime"));
        video.addProperty("EndTime", Lists.text(e, "EndTime"));
        video.addProperty("EventTime", Lists.text(e, "EventTime"));
        video.addProperty("OverType", 1);
        JsonObject page = new JsonObject();
        page.addProperty("Name", Lists.text(e, "EventName"));
        page.addProperty("Content", Lists.text(e, "Content"));
        page.add("Items", items);
        page.add("Video", video);
        List<JsonObject> pages = new ArrayList<>();
        pages.add(page);
        JsonObject data = Lists.page(pages, 1, 10);
        data.addProperty("CurPage", 1);
        data.addProperty("Pages", 1);
        return Reply.ok(data);
    }

    // ---- analyses ----------------------------------------------------------------------------

    /**
     * Events of the shop in [STime, ETime] (optionally of one operator or device) counted per key:
     * {Frequencys: {Data: page of rows, Ranks: top rows}} for the frequency analysis, the same
     * {Data, Ranks} without the wrapper for the others. Rows carry idName/nameField, Numb and
     * Percentage, plus the device facts.
     */
    private static JsonObject analysis(Store store, Request req, String oneField, String keyField, String idName, String nameField) {
        String from = req.param("STime");
        String to = req.param("ETime");
        if (from != null && to != null && !from.isEmpty() && !to.isEmpty() && from.compareTo(to) > 0) {
            return Reply.fail(Reply.PARAM_ERROR, "STime is after ETime");
        }
        List<JsonObject> events = Lists.where(store.list(EVENTS), "ShopUUId", req.param("ShopUUId"));
        events = Lists.between(events, "EventTime", from, to);
        if (oneField != null) {
            events = Lists.where(events, oneField, req.require(oneField));
        }
        Map<String, JsonObject> counts = new LinkedHashMap<>();
        for (JsonObject e : events) {
            JsonObject row = counts.computeIfAbsent(Lists.text(e, keyField), k -> {
                JsonObject r = new JsonObject();
                r.addProperty(idName, k);
                r.addProperty(nameField, Lists.text(e, nameField));
                for (String f : new String[]{"DeviceName", "DeviceIP", "DeviceType", "Operator", "EventName"}) {
                    r.addProperty(f, Lists.text(e, f));
                }
                r.addProperty("DeviceID", Lists.text(e, "DeviceId"));
                r.addProperty("OperatorID", Lists.text(e, "OperatorId"));
                r.addProperty("ShopUUID", Lists.text(e, "ShopUUId"));
                r.addProperty("ShopAlias", shopName(store, Lists.text(e, "ShopUUId")));
                r.addProperty("Numb", 0);
                return r;
            });
            row.addProperty("Numb", row.get("Numb").getAsInt() + 1);
        }
        List<JsonObject> rows = ranked(counts.values(), events.size());
        JsonObject data = new JsonObject();
        JsonObject page = Lists.page(rows, req.intParam("CurPage", 1), req.intParam("Size", 10));
        page.addProperty("CurPage", page.get("Current").getAsInt());
        page.addProperty("Pages", page.get("PageCount").getAsInt());
        data.add("Data", page);
        data.add("Ranks", Lists.array(Lists.slice(rows, 1, 10)));
        if (keyField.equals("EventId") && oneField == null) {
            JsonObject wrap = new JsonObject();
            wrap.add("Frequencys", data);
            return Reply.ok(wrap);
        }
        return Reply.ok(data);
    }

    private static List<JsonObject> ranked(Iterable<JsonObject> counted, int total) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : counted) {
            r.addProperty("Percentage", String.format(Locale.ROOT, "%.2f%%", total == 0 ? 0.0 : r.get("Numb").getAsInt() * 100.0 / total));
            rows.add(r);
        }
        rows.sort(Comparator.comparingInt((JsonObject o) -> o.get("Numb").getAsInt()).reversed());
        return rows;
    }

    /** Body EventRegionParams {ShopUUIds (comma list), EventId, STime, ETime, CurPage, Size}: counts per shop. */
    private static JsonObject storeAnalysis(Store store, Request req) {
        List<String> shops = ids(req.require("ShopUUIds"));
        List<JsonObject> events = anyOf(store.list(EVENTS), "ShopUUId", shops);
        events = Lists.where(events, "EventId", req.param("EventId"));
        events = Lists.between(events, "EventTime", req.param("STime"), req.param("ETime"));
        Map<String, JsonObject> counts = new LinkedHashMap<>();
        for (String shop : shops) {
            JsonObject r = new JsonObject();
            r.addProperty("ShopUUId", shop);
            r.addProperty("ShopName", shopName(store, shop));
            r.addProperty("Numb", 0);
            counts.put(shop, r);
        }
        for (JsonObject e : events) {
            JsonObject r = counts.get(Lists.text(e, "ShopUUId"));
            r.addProperty("Numb", r.get("Numb").getAsInt() + 1);
        }
        List<JsonObject> rows = ranked(counts.values(), events.size());
        JsonObject data = new JsonObject();
        JsonObject page = Lists.page(rows, req.intParam("CurPage", 1), req.intParam("Size", 10));
        page.addProperty("CurPage", page.get("Current").getAsInt());
        page.addProperty("Pages", page.get("PageCount").getAsInt());
        data.add("Data", page);
        data.addProperty("QTime", Store.now());
        data.add("Ranks", Lists.array(Lists.slice(rows, 1, 10)));
        return Reply.ok(data);
    }

    // ---- loss rate ---------------------------------------------------------------------------

    /** The loss-rate screens and the heartbeat/close callers test Code 1 for success (not 200). */
    private static JsonObject codeOne(JsonObject reply) {
        if (reply.get("Code").getAsInt() == Reply.CODE_OK) {
            reply.addProperty("Code", 1);
        }
        return reply;
    }

    private static JsonObject lossRate(Store store, String shopUuid, String month) {
        for (JsonObject r : Lists.where(store.list(LOSS_RATES), "ShopUUID", shopUuid)) {
            if (month.equals(Lists.text(r, "ItDate"))) {
                return r.deepCopy();
            }
        }
        JsonObject empty = new JsonObject();
        empty.addProperty("ShopUUID", shopUuid);
        empty.addProperty("ItDate", month);
        empty.addProperty("Sales", 0);
        empty.addProperty("LsMoney", 0);
        empty.addProperty("LsRate", 0);
        return empty;
    }

    /**
     * Body LossRateCommond {ShopUUID, ItDate, LsMoney, Sales, LsRate, IsUpdate}: stores or
     * replaces the month's rate; sales must be positive and the loss not negative.
     */
    private static JsonObject commitLossRate(Store store, Request req) {
        String shop = req.require("ShopUUID");
        String month = req.require("ItDate");
        double sales = money(req.require("Sales"), 0);
        double loss = money(req.require("LsMoney"), 0);
        if (sales <= 0 || loss < 0 || !month.matches("\\d{4}-\\d{2}")) {
            return Reply.fail(Reply.PARAM_ERROR, "Sales must be above 0, LsMoney not below 0, ItDate yyyy-MM");
        }
        synchronized (store) {
            JsonObject row = null;
            for (JsonObject r : Lists.where(store.list(LOSS_RATES), "ShopUUID", shop)) {
                if (month.equals(Lists.text(r, "ItDate"))) {
                    row = r;
                }
            }
            if (row == null) {
                row = store.add(LOSS_RATES, new JsonObject());
            }
            row.addProperty("ShopUUID", shop);
            row.addProperty("ItDate", month);
            row.addProperty("Sales", sales);
            row.addProperty("LsMoney", loss);
            row.addProperty("LsRate", Math.round(loss * 10000.0 / sales) / 100.0);
        }
        return Reply.ok();
    }

    /** The month's shops ranked by loss rate, highest first; the index also has the top ten. */
    private static JsonObject lossRank(Store store, Request req, boolean index) {
        String month = req.require("ItDate");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.list(LOSS_RATES)) {
            if (month.equals(Lists.text(r, "ItDate"))) {
                JsonObject row = new JsonObject();
                row.addProperty("Name", shopName(store, Lists.text(r, "ShopUUID")));
                row.addProperty("LsMoney", Lists.text(r, "LsMoney"));
                row.addProperty("LsRate", Lists.text(r, "LsRate"));
                row.addProperty("Rate", r.get("LsRate").getAsDouble());
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingDouble((JsonObject o) -> o.get("Rate").getAsDouble()).reversed());
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).remove("Rate");
            rows.get(i).addProperty("Rank", i + 1);
        }
        JsonObject page = Lists.page(rows, req.intParam("CurPage", 1), req.intParam("Size", 10));
        page.addProperty("CurPage", page.get("Current").getAsInt());
        page.addProperty("Pages", page.get("PageCount").getAsInt());
        if (!index) {
            return Reply.ok(page);
        }
        JsonObject data = new JsonObject();
        data.add("Data", page);
        data.add("Ranks", Lists.array(Lists.slice(rows, 1, 10)));
        return Reply.ok(data);
    }
}
