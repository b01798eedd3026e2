// Stand-in for the app's backend: a small in-process HTTP server used in place of the real server.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Work-circle endpoints: the feed of posts of the user's shops (all or not yet processed, paged),
 * the shops to post for, new posts, replies (text or pictures) and marking a post processed; and
 * the detail screen of a post.
 */
final class WorkCircleApi {

    static final String EVENTS = "workCircleEvents";
    static final String ANSWERS = "workCircleAnswers";
    static final String UPLOADS = "uploads";

    private WorkCircleApi() {
    }

    static void register(StubServer s) {
        Store store = s.store();
        s.route("GET", "work/event/list", req -> list(store, req));
        // the shops a new post can be made for (the store picker), narrowed by id or name
        s.route("GET", "work/base/shop/info", req ->
                Reply.ok(Lists.page(CommonApi.shops(store, req.session(), "", req.param("shopIdOrName")), 1, 0)));
        registerDetail(s);
        s.route("POST", "work/event/add", req -> {
            JsonObject body = req.bodyObject();
            String shop = req.require("grpId");
            JsonObject shopRow = store.find(Store.SHOPS, "ShopUUID", shop);
            if (shopRow == null || req.require("content").trim().isEmpty()) {
                return Reply.fail(Reply.PARAM_ERROR, "shop and content are required");
            }
            JsonObject event = body.deepCopy();
            int id = store.nextId();
            event.addProperty("eventId", id);
            event.addProperty("orgName", Lists.text(shopRow, "ShopAlias"));
            event.addProperty("shopId", shop);
            event.addProperty("operateStatus", 0);
            event.addProperty("submitTime", Store.now());
            event.addProperty("operateTime", Store.now());
            JsonArray pic = body.has("pic") && body.get("pic").isJsonArray() ? body.getAsJsonArray("pic") : new JsonArray();
            for (JsonElement p : pic) {
                p.getAsJsonObject().addProperty("eventId", id);
                p.getAsJsonObject().addProperty("resId", store.nextId());
            }
            event.add("pic", pic);
            event.add("replies", new JsonArray());
            store.add(EVENTS, event);
            return Reply.ok();
        });
        s.route("POST", "work/event/reply", req -> {
            JsonObject event = store.find(EVENTS, "eventId", req.require("eventId"));
            JsonElement pics = req.bodyField("pic");
            boolean hasPics = pics != null && pics.isJsonArray() && pics.getAsJsonArray().size() > 0;
            if (event == null || (!hasPics && Lists.text(req.bodyObject(), "replyContent").trim().isEmpty())) {
                return Reply.fail(Reply.PARAM_ERROR, "no such event or empty reply");
            }
            JsonObject reply = req.bodyObject().deepCopy();
            int id = store.nextId();
            reply.addProperty("replyId", id);
            reply.addProperty("replyTime", Store.now());
            reply.addProperty("gmtCreate", Store.now());
            if (reply.has("pic") && reply.get("pic").isJsonArray()) {
                for (JsonElement p : reply.getAsJsonArray("pic")) {
                    p.getAsJsonObject().addProperty("replyId", id);
                    p.getAsJsonObject().addProperty("resId", store.nextId());
                }
            }
            synchronized (store) {
                event.getAsJsonArray("replies").add(reply);
            }
            return Reply.ok();
        });
        s.route("POST", "work/event/update", req -> {
            JsonObject event = store.find(EVENTS, "eventId", req.require("eventId"));
            if (event == null) {
                return Reply.fail(Reply.PARAM_ERROR, "no such event");
            }
            synchronized (store) {
                event.addProperty("operateStatus", req.intParam("operateStatus", 1));
                event.addProperty("operateTime", Store.now());
            }
            return Reply.ok();
        });
    }

    /**
     * The post's detail screen (older endpoints, success is Code 1): the detail with its answers,
     * file uploads (multipart; the answer carries their addresses, where their bytes are served)
     * and the answer itself.
     */
    static void registerDetail(StubServer s) {
        Store store = s.store();
        Map<String, byte[]> files = new ConcurrentHashMap<>();
        s.route("GET", "event/defail", req -> {
            JsonObject event = store.find(EVENTS, "eventId", req.require("EventId"));
            if (event == null) {
                return Reply.fail(Reply.PARAM_ERROR, "no such event");
            }
            JsonObject data = new JsonObject();
            data.add("EventID", event.get("eventId"));
            data.add("ShopUUID", event.get("shopId"));
            data.add("ShopAlias", event.get("orgName"));
            data.add("Creator", event.get("userName"));
            data.add("CreateTime", event.get("submitTime"));
            data.add("Content1", event.get("content"));
            data.add("OperateStatus", event.get("operateStatus"));
            data.add("OperateTime", event.get("operateTime"));
            data.add("RelayList", Lists.array(Lists.where(store.list(ANSWERS), "EventID", req.param("EventId"))));
            JsonObject reply = Reply.envelope(1, Reply.SUCCESS, "");
            reply.add("Data", data);
            return reply;
        });
        s.route("POST", "event/mulupload", req -> Reply.envelope(1, Reply.SUCCESS, String.join(",", upload(store, files, req))));
        s.open("POST", "improveinfo/uploadvideo", req -> new com.google.gson.JsonPrimitive(upload(store, files, req).get(0)));
        s.prefix("GET", "files/", req -> files.containsKey(req.path) ? files.get(req.path)
                : Reply.json(404, Reply.fail(Reply.PARAM_ERROR, "no such file: " + req.path)));
        s.route("POST", "event/addmsg", req -> {
            JsonElement data = req.bodyField("Data");
            JsonObject answer = data != null && data.isJsonObject() ? data.getAsJsonObject().deepCopy() : null;
            JsonObject event = answer == null ? null : store.find(EVENTS, "eventId", Lists.text(answer, "EventID"));
            if (event == null) {
                return Reply.fail(Reply.PARAM_ERROR, "no such event");
            }
            answer.addProperty("ReplyID", store.nextId());
            // the detail's answer list reads the pictures as AryPic, a list of the sent Pic addresses
            JsonArray pictures = new JsonArray();
            for (String pic : Lists.text(answer, "Pic").split(",")) {
                if (!pic.trim().isEmpty()) {
                    pictures.add(pic.trim());
                }
            }
            answer.add("AryPic", pictures);
            store.add(ANSWERS, answer);
            if (answer.has("OperateStatus") && answer.get("OperateStatus").getAsInt() == 1) {
                synchronized (store) {
                    event.addProperty("operateStatus", 1);
                    event.addProperty("operateTime", Store.now());
                }
            }
            return Reply.envelope(1, Reply.SUCCESS, "");
        });
    }

    /** Keeps the files of a multipart body under files/&lt;id&gt;/&lt;name&gt;; answers their addresses on this server. */
    private static List<String> upload(Store store, Map<String, byte[]> files, Request req) {
        List<String> urls = new ArrayList<>();
        String type = String.valueOf(req.header("Content-Type"));
        String body = new String(req.rawBody(), StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
            int start = part.indexOf("\r\n\r\n");
            Matcher m = Pattern.compile("filename=\"([^\"]+)\"").matcher(part.substring(0, Math.max(start, 0)));
            if (!m.find()) {
                continue;
            }
            String path = "files/" + store.nextId() + "/" + m.group(1);
            files.put(path, part.substring(start + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            JsonObject file = new JsonObject();
            file.addProperty("name", m.group(1));
            file.addProperty("url", req.url("http", path));
            store.add(UPLOADS, file);
            urls.add(file.get("url").getAsString());
        }
        if (urls.isEmpty()) {
            throw new Reply.BadRequest("no file");
        }
        return urls;
    }

    /** The posts of the user's shops, newest first; operateStatus narrows (empty = all). */
    private static JsonObject list(Store store, Request req) {
        List<String> shops = new ArrayList<>();
        for (JsonObject shop : store.shopsOf(req.session())) {
            shops.add(Lists.text(shop, "ShopUUID"));
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject e : Lists.where(store.list(EVENTS), "operateStatus", req.param("operateStatus"))) {
            if (shops.contains(Lists.text(e, "shopId"))) {
                items.add(e);
            }
        }
        items.sort((a, b) -> Lists.text(b, "submitTime").compareTo(Lists.text(a, "submitTime")));
        int page = Math.max(req.intParam("pageNo", 1), 1);
        int size = Math.max(req.intParam("pageSize", 10), 1);
        int pages = (items.size() + size - 1) / size;
        List<JsonObject> rows = Lists.slice(items, page, size);
        JsonObject data = new JsonObject();
        data.addProperty("pageNum", page);
        data.addProperty("pageSize", size);
        data.addProperty("size", rows.size());
        data.addProperty("pages", pages);
        data.addProperty("total", items.size());
        data.addProperty("isFirstPage", page == 1);
        data.addProperty("isLastPage", page >= pages);
        data.addProperty("hasPreviousPage", page > 1);
        data.addProperty("hasNextPage", page < pages);
        data.addProperty("nextPage", page < pages ? page + 1 : 0);
        data.add("list", Lists.array(rows));
        return Reply.ok(data);
    }
}
