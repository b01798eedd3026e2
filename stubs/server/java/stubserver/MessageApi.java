// Stand-in for the app's backend: a small in-process HTTP server used in place of the real server.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Message endpoints: the cash-register event messages with their filters, counts, pinning and
 * reports, and the inspection messages (improvement items per shop).
 */
final class MessageApi {

    static final String MESSAGES = "smartcashMessages";
    static final String IMPROVE_SHOPS = "improveMessages";
    static final String IMPROVE_ITEMS = "improveItems";
    static final String REPORTS = "messageReports";

    private MessageApi() {
    }

    static void register(StubServer s) {
        Store store = s.store();
        s.route("GET", "api/smartCash/v1.0/getMessageList", req -> {
            List<JsonObject> items = filtered(store, req);
            int page = req.intParam("CurPage", 1);
            int size = req.intParam("Size", 20);
            JsonObject data = new JsonObject();
            data.addProperty("CurPage", Math.max(page, 1));
            data.addProperty("Size", size);
            data.addProperty("Pages", size < 1 ? 1 : (items.size() + size - 1) / size);
            data.addProperty("Total", items.size());
            data.addProperty("Search", req.paramOr("Search", ""));
            data.add("List", Lists.array(Lists.slice(items, page, size)));
            return Reply.ok(data);
        });
        s.route("GET", "api/smartCash/v1.0/getMessageCount", req -> {
            int unread = Lists.where(filtered(store, req), "IsRead", "0").size();
            return Reply.ok(new com.google.gson.JsonPrimitive(unread));
        });
        s.route("POST", "api/smartCash/v1.0/event/setMsgTop", req -> {
            JsonObject msg = store.find(MESSAGES, "Id", req.require("MsgID"));
            if (msg == null) {
                return Reply.fail(Reply.PARAM_ERROR, "no such message");
            }
            synchronized (store) {
                msg.addProperty("IsTop", Boolean.parseBoolean(req.require("IsTop")));
            }
            return Reply.ok();
        });
        s.route("GET", "api/smartCash/v1.0/report/getAppMsgStatReport", req -> report(store, req));
        s.route("GET", "api/smartCash/v1.0/report/getAppMsgDetailReport", req -> report(store, req));
        s.route("POST", "api/patrol/v1.0/improveinfo/norectify", req -> improveShops(store, req, false));
        s.route("POST", "api/patrol/v1.0/improveinfo/alreadyrectify", req -> improveShops(store, req, true));
        s.route("POST", "api/patrol/v1.0/improveinfo/evaynorectify", req -> improveItems(store, req, false));
        s.route("POST", "api/patrol/v1.0/improveinfo/evayalreadyrectify", req -> improveItems(store, req, true));
    }

    /**
     * The user's messages narrowed by the drawer's filters: MsgStatus (0 = all), AlarmLevel,
     * DataType (1 event, 2 report; empty or 0 = all) and IsRead ("0" unread, "-1" all);
     * pinned messages first, newest first.
     */
    private static List<JsonObject> filtered(Store store, Request req) {
        List<JsonObject> out = new ArrayList<>();
        List<String> shops = new ArrayList<>();
        for (JsonObject shop : store.shopsOf(req.session())) {
            shops.add(Lists.text(shop, "ShopUUID"));
        }
        int status = req.intParam("MsgStatus", 0);
        String level = noFilter(req.param("AlarmLevel"));
        String type = noFilter(req.param("DataType"));
        String read = req.paramOr("IsRead", "-1");
        for (JsonObject m : store.list(MESSAGES)) {
            boolean event = "Event".equals(Lists.text(m, "DataType"));
            if (!shops.contains(Lists.text(m, "ShopUUID"))
                    || status != 0 && status != m.get("MsgStatus").getAsInt()
                    || level != null && !level.equals(Lists.text(m, "AlarmLevel"))
                    || type != null && event != "1".equals(type)
                    || "0".equals(read) && m.get("IsRead").getAsInt() != 0) {
                continue;
            }
            out.add(m);
        }
        out.sort((a, b) -> {
            int top = Boolean.compare(b.get("IsTop").getAsBoolean(), a.get("IsTop").getAsBoolean());
            return top != 0 ? top : Lists.text(b, "EventTime").compareTo(Lists.text(a, "EventTime"));
        });
        return out;
    }

    private static String noFilter(String v) {
        return v == null || v.isEmpty() || "0".equals(v) || "-1".equals(v) ? null : v;
    }

    private static JsonObject report(Store store, Request req) {
        JsonObject report = store.find(REPORTS, "Id", req.require("Id"));
        if (report == null) {
            return Reply.fail(Reply.PARAM_ERROR, "no such report");
        }
        List<JsonObject> rows = new ArrayList<>();
        report.getAsJsonArray("List").forEach(e -> rows.add(e.getAsJsonObject()));
        int page = req.intParam("CurPage", 1);
        int size = req.intParam("Size", 20);
        JsonObject data = Lists.page(rows, page, size);
        data.addProperty("CurPage", Math.max(page, 1));
        data.addProperty("Pages", data.get("PageCount").getAsInt());
        data.add("Amount", report.get("Amount").deepCopy());
        return Reply.ok(data);
    }

    /** Shops of the user with their count (s_count) of items improved (ImproveStstus 1) or still to improve. */
    private static JsonObject improveShops(Store store, Request req, boolean improved) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject shop : store.shopsOf(req.session())) {
            JsonObject m = store.find(IMPROVE_SHOPS, "ShopUUID", Lists.text(shop, "ShopUUID"));
            int count = 0;
            for (JsonObject item : Lists.where(store.list(IMPROVE_ITEMS), "ShopUUID", Lists.text(shop, "ShopUUID"))) {
                if ((item.get("ImproveStstus").getAsInt() == 1) == improved) {
                    count++;
                }
            }
            if (m != null && count > 0) {
                JsonObject row = m.deepCopy();
                row.addProperty("ShopID", Lists.text(shop, "ShopID"));
                row.addProperty("ShopAlias", Lists.text(shop, "ShopAlias"));
                row.addProperty("s_count", count);
                out.add(row);
            }
        }
        JsonObject data = Lists.page(out, req.intParam("CurPage", 1), Math.min(req.intParam("Size", 0), 1000));
        data.addProperty("Pages", data.get("PageCount").getAsInt());
        data.addProperty("CurPage", req.intParam("CurPage", 1));
        return Reply.ok(data);
    }

    /** One shop's items: improved (ImproveStstus 1) or still to improve (0, 2). */
    private static JsonObject improveItems(Store store, Request req, boolean improved) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : Lists.where(store.list(IMPROVE_ITEMS), "ShopUUID", req.require("ShopUUID"))) {
            if ((item.get("ImproveStstus").getAsInt() == 1) == improved) {
                out.add(item);
            }
        }
        JsonObject data = Lists.page(out, req.intParam("CurPage", 1), Math.min(req.intParam("Size", 0), 1000));
        data.addProperty("Current", req.intParam("CurPage", 1));
        return Reply.ok(data);
    }
}
