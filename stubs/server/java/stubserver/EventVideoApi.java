// Stand-in for the app's backend: a small in-process HTTP server used in place of the real server.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The recording of a cash-register event: its playback task, heartbeat and end, the overlay
 * lines (a list of files the app downloads), the event synopsis, and the comments on the message
 * (list, add, withdraw, message status).
 */
final class EventVideoApi {

    static final String REPLIES = "eventReplies";
    static final String OVERLAY_FILE = "api/smartCash/v1.0/overlayFile";

    private EventVideoApi() {
    }

    static void register(StubServer s) {
        Store store = s.store();
        s.route("GET", "api/smartCash/v1.0/event/getMsgReplyList", req -> {
            String info = req.require("InfoID");
            List<JsonObject> mine = Lists.where(store.list(REPLIES), "InfoID", info);
            JsonObject msg = store.find(MessageApi.MESSAGES, "InfoId", info);
            int page = req.intParam("CurPage", 1);
            JsonObject data = Lists.page(mine, page, req.intParam("Size", 20));
            data.addProperty("CurPage", Math.max(page, 1));
            data.addProperty("Pages", data.get("PageCount").getAsInt());
            data.addProperty("MsgStatus", msg == null ? 2 : msg.get("MsgStatus").getAsInt());
            return Reply.ok(data);
        });
        s.route("POST", "api/smartCash/v1.0/event/addMsgReply", req -> {
            String info = req.require("InfoID");
            JsonElement list = req.bodyField("MsgList");
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
                return Reply.fail(Reply.PARAM_ERROR, "MsgList is empty");
            }
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject m = e.getAsJsonObject();
                addReply(store, req, info, m.get("MsgType").getAsString(), Lists.text(m, "Content"), m.get("Duration").getAsInt());
            }
            return Reply.ok();
        });
        s.route("POST", "api/smartCash/v1.0/event/withdrawEventReply", req -> {
            JsonObject r = store.find(REPLIES, "Id", req.require("Id"));
            if (r == null || !Lists.text(r, "UserId").equals(req.session().userId())) {
                return Reply.fail(Reply.PARAM_ERROR, "no such reply of this user");
            }
            synchronized (store) {
                r.addProperty("MsgType", 5);
            }
            return Reply.ok();
        });
        s.route("POST", "api/smartCash/v1.0/event/setMsgReplyStatus", req -> {
            JsonObject msg = store.find(MessageApi.MESSAGES, "InfoId", req.require("InfoID"));
            if (msg == null) {
                return Reply.fail(Reply.PARAM_ERROR, "no such message");
            }
            int old = msg.get("MsgStatus").getAsInt();
            synchronized (store) {
                msg.addProperty("MsgStatus", req.intParam("MsgStatus", 2));
            }
            JsonObject change = new JsonObject();
            change.addProperty("OldStatus", String.valueOf(old));
            change.addProperty("NewStatus", String.valueOf(msg.get("MsgStatus").getAsInt()));
            addReply(store, req, Lists.text(msg, "InfoId"), "4", change.toString(), 0);
            return Reply.ok();
        });
    }

    /** A reply of the session's user: MsgType 1 text, 2 picture, 3 voice, 4 status change, 5 withdrawn. */
    private static void addReply(Store store, Request req, String info, String type, String content, int duration) {
        JsonObject user = req.session().user;
        JsonObject r = new JsonObject();
        r.addProperty("Id", String.valueOf(store.nextId()));
        r.addProperty("InfoID", info);
        r.addProperty("Status", true);
        r.addProperty("Content", content);
        r.addProperty("MsgType", Integer.parseInt(type));
        r.addProperty("Duration", duration);
        r.addProperty("ReplyTime", Store.now());
        r.add("UserId", user.get("UserID"));
        r.add("UserName", user.get("UserName"));
        r.add("UserAccount", user.get("UserAccount"));
        r.add("UserPic", user.get("UserPic"));
        r.add("UserType", user.get("UserType"));
        store.add(REPLIES, r);
    }

    private static String plusSeconds(String clock, int add) {
        String[] p = clock.split(":");
        int t = Integer.parseInt(p[0]) * 3600 + Integer.parseInt(p[1]) * 60 + Integer.parseInt(p[2]) + add;
        return String.format("%02d:%02d:%02d", t / 3600, t / 60 % 60, t % 60);
    }

    /** The message video's overlay file list: one file for the camera and window. */
    static JsonObject overlayList(Request req) {
            String camera = req.require("CrmUUId");
            JsonObject file = new JsonObject();
            file.addProperty("STime", req.paramOr("STime", ""));
            file.addProperty("ETime", req.paramOr("ETime", ""));
            file.addProperty("Url", OVERLAY_FILE + "?CrmUUId=" + camera + "&STime=" + req.paramOr("STime", "").replace(" ", "%20"));
            List<JsonObject> files = new ArrayList<>();
            files.add(file);
            return Reply.ok(Lists.page(files, 1, 0));
        }

    /** The overlay file of a message video: the register's lines by second from STime (FontColor counts from 1). */
    static JsonObject overlayFile(Request req) {
            String start = req.paramOr("STime", "");
            String day = start.length() >= 19 ? start.substring(0, 11) : "";
            String clock = start.length() >= 19 ? start.substring(11, 19) : "00:00:00";
            String[] lines = {"Sale opened", "Item scanned: 1 x Cherries", "Drawer opened", "Sale closed without payment"};
            JsonArray data = new JsonArray();
            for (int i = 0; i < lines.length; i++) {
                JsonObject line = new JsonObject();
                line.addProperty("OverText", lines[i]);
                line.addProperty("FontColor", i == 2 ? 2 : 1);
                line.addProperty("LineNum", 1);
                JsonArray list = new JsonArray();
                list.add(line);
                JsonObject second = new JsonObject();
                second.addProperty("RecTime", day + plusSeconds(clock, i));
                second.add("List", list);
                data.add(second);
            }
            JsonObject o = new JsonObject();
            o.add("Data", data);
            return o;
        }

    /** The synopsis and video of an event message. */
    static JsonObject eventInfo(Store store, Request req) {
            JsonObject msg = store.find(MessageApi.MESSAGES, "InfoId", req.require("InfoId"));
            if (msg == null) {
                return Reply.fail(Reply.PARAM_ERROR, "no such event");
            }
            JsonObject video = new JsonObject();
            video.addProperty("CrmUUId", Lists.text(msg, "CrmUUId"));
            video.addProperty("StartTime", Lists.text(msg, "StartTime"));
            video.addProperty("EndTime", Lists.text(msg, "EndTime"));
            video.addProperty("EventTime", Lists.text(msg, "EventTime"));
            video.addProperty("OverType", 1);
            JsonArray items = new JsonArray();
            String[][] texts = {{"Shop", Lists.text(msg, "ShopAlias")}, {"Event", Lists.text(msg, "Content")},
                    {"Time", Lists.text(msg, "EventTime")}};
            for (int i = 0; i < texts.length; i++) {
                JsonObject item = new JsonObject();
                item.addProperty("Order", i + 1);
                item.addProperty("Title", texts[i][0]);
                item.addProperty("Content", texts[i][1]);
                items.add(item);
            }
            JsonObject row = new JsonObject();
            row.addProperty("Name", Lists.text(msg, "EventTime"));
            row.addProperty("Content", Lists.text(msg, "Content"));
            row.add("Items", items);
            row.add("Video", video);
            List<JsonObject> rows = new ArrayList<>();
            rows.add(row);
            JsonObject data = Lists.page(rows, 1, 0);
            data.addProperty("CurPage", 1);
            data.addProperty("Pages", 1);
            return Reply.ok(data);
        }
}
