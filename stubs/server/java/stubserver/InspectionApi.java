// Stand-in for the app's backend: a small in-process HTTP server used in place of the real server.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Store inspection endpoints: the inspection store list and its check lists, the scoring subjects
 * and questions, areas and cameras, live and recorded video (play tasks with heartbeat and close),
 * pan/tilt control, recorded-video files, camera snapshots, the appraisal submit, and the
 * questionnaire (spot) inspection, whose answers carry Code 1 for success and 6 for a bad token.
 */
final class InspectionApi {

    static final String CHECK_LISTS = "api/patrol/v1.0/appraise/getchecklist";
    static final String SUBJECTS = "api/patrol/v1.0/appraise/subject";
    static final String QUESTIONS = "api/patrol/v1.0/appraise/question";
    static final String AREA_APPRAISE = "api/patrol/v1.0/appraise/getAreaAppraiseList";
    static final String AREA_CAMERAS = "api/v1.0/shop/getAreaCameraRelList";
    static final String CAMERAS = "api/patrol/v1.0/shop/cameralist";
    static final String REALTIME_URL = "api/patrol/v1.0/shop/realtimeurl";
    static final String PLAY_RECORD = "api/patrol/v1.0/shop/playOrdinary";
    static final String HEARTBEAT = "api/patrol/v1.0/shop/playHeartbeat";
    static final String CLOSE_PLAY = "api/patrol/v1.0/shop/closePlayTask";
    static final String PTZ = "api/patrol/v1.0/shop/ptzcontrol";
    static final String VIDEO_FILES = "api/patrol/v1.0/appraise/getVideoFileList";
    static final String SNAPSHOTS = "api/patrol/v1.0/shop/pictureshop";
    static final String SUBMIT = "api/patrol/v1.0/appraise/submit";
    static final String QUESTIONNAIRES = "questionnaire/index";
    static final String QUESTIONNAIRE_SUBJECTS = "questionnaire/subjectlist";
    static final String QUESTIONNAIRE_SUBMIT = "questionnaire/SubmitQuestion";
    static final String SNAPSHOT_FILES = "files/snapshots/";

    /** Collections the server fills: play tasks, PTZ commands, appraisals, questionnaire answers. */
    static final String PLAY_TASKS = "playTasks";
    static final String PTZ_COMMANDS = "ptzCommands";
    static final String APPRAISALS = "appraisals";
    static final String QUESTIONNAIRE_ANSWERS = "questionnaireAnswers";

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    /** A tiny PNG (1x1) served as every camera snapshot. */
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    private InspectionApi() {
    }

    static void register(StubServer server) {
        Store store = server.store();
        server.route("GET", CHECK_LISTS, req -> Reply.ok(Lists.array(strip(ofShop(store.list("checkLists"),
                req.require("ShopUUID")), "ShopUUIDs"))));
        server.route("GET", SUBJECTS, req -> Reply.ok(Lists.array(strip(Lists.where(store.list("appraiseSubjects"),
                "ListID", String.valueOf(req.intParam("ListID", 0))), "ListID"))));
        server.route("POST", QUESTIONS, req -> questions(store, req));
        server.route("GET", AREA_APPRAISE, req -> areaAppraise(store, req));
        server.route("GET", AREA_CAMERAS, req -> {
            List<JsonObject> rel = Lists.where(store.list("areaCameras"), "ShopUUID", req.require("ShopUUId"));
            JsonObject data = pageData(rel, req.intParam("CurPage", 1), req.intParam("Size", 20));
            return Reply.ok(data);
        });
        server.route("GET", CAMERAS, req -> Reply.ok(Lists.array(Lists.where(store.cameras(), "ShopUUID",
                req.require("ShopUUID")))));
        server.route("GET", REALTIME_URL, req -> play(store, req, req.require("cmruuid"), "live", null, null));
        server.route("GET", PLAY_RECORD, req -> play(store, req, req.require("CmrUUId"), "record",
                req.require("STime"), req.require("ETime")));
        server.route("POST", HEARTBEAT, req -> heartbeat(store, req, false));
        server.route("POST", CLOSE_PLAY, req -> heartbeat(store, req, true));
        server.route("GET", PTZ, req -> ptz(store, req));
        server.route("GET", VIDEO_FILES, req -> videoFiles(store, req));
        server.route("POST", SNAPSHOTS, req -> snapshots(store, req, req.url("http", "")));
        server.route("POST", SUBMIT, req -> submit(store, req));
        server.open("POST", QUESTIONNAIRES, req -> questionnaires(store, req));
        server.open("POST", QUESTIONNAIRE_SUBJECTS, req -> questionnaireSubjects(store, req));
        server.open("POST", QUESTIONNAIRE_SUBMIT, req -> questionnaireSubmit(store, req));
        for (JsonObject times : store.list("snapshotTimes")) {
            server.open("GET", SNAPSHOT_FILES + Lists.text(times, "ShopUUID") + "-" + Lists.text(times, "CmrNo") + ".png",
                    req -> Reply.bytes("image/png", PNG));
        }
    }

    /** Body AppraiseQuestionCommond {ListID, ShopUUID, Id}: Id "-1" is every question of the list. */
    private static JsonObject questions(Store store, Request req) {
        List<JsonObject> out = Lists.where(store.list("appraiseQuestions"), "ListID",
                String.valueOf(req.intParam("ListID", 0)));
        String id = req.paramOr("Id", "-1");
        if (!"-1".equals(id)) {
            out = Lists.where(out, "firstID", id);
        }
        return Reply.ok(Lists.array(strip(out, "ListID")));
    }

    /** The areas of a check list and, per area, the ids of the subjects checked there. */
    private static JsonObject areaAppraise(Store store, Request req) {
        JsonArray areas = new JsonArray();
        JsonArray rel = new JsonArray();
        for (JsonObject a : Lists.where(store.list("inspectionAreas"), "ListID",
                String.valueOf(req.intParam("ListID", 0)))) {
            JsonObject area = new JsonObject();
            area.addProperty("Id", Lists.text(a, "Id"));
            area.addProperty("Name", Lists.text(a, "Name"));
            areas.add(area);
            JsonObject r = new JsonObject();
            r.addProperty("AreaId", Lists.text(a, "Id"));
            r.add("ArsIds", a.get("ArsIds").deepCopy());
            rel.add(r);
        }
        JsonObject data = new JsonObject();
        data.add("AreaList", areas);
        data.add("RelList", rel);
        return Reply.ok(data);
    }

    /**
     * Opens a play task of a camera: an RTMP address on this server's host and port, of five "/"
     * parts, a heartbeat period and a task id that the heartbeat and close calls name; Code 1, which
     * the recheck screen reads.
     */
    private static JsonObject play(Store store, Request req, String cmrUuid, String kind, String from, String to) {
        JsonObject camera = store.find(Store.CAMERAS, "CmrUUID", cmrUuid);
        if (camera == null) {
            return Reply.fail(Reply.PARAM_ERROR, "no such camera: " + cmrUuid);
        }
        int taskId = store.nextId();
        JsonObject task = new JsonObject();
        task.addProperty("TaskId", taskId);
        task.addProperty("CmrUUID", cmrUuid);
        task.addProperty("Kind", kind);
        task.addProperty("SubStream", req.paramOr("subStream", ""));
        task.addProperty("UserId", req.session().userId());
        task.addProperty("Heartbeats", 0);
        task.addProperty("Closed", false);
        if (from != null) {
            task.addProperty("STime", from);
            task.addProperty("ETime", to);
        }
        store.add(PLAY_TASKS, task);
        JsonObject data = new JsonObject();
        data.addProperty("TaskId", taskId);
        data.addProperty("RtmpUrl", req.url("rtmp", kind + "/" + cmrUuid + "_" + taskId));
        data.addProperty("Heartbeat", 20);
        data.addProperty("CurrentTime", Store.now());
        data.addProperty("TotalTime", 0);
        data.addProperty("CmrGuid", cmrUuid);
        data.addProperty("nTask", taskId);
        JsonObject reply = Reply.envelope(1, Reply.SUCCESS, "");
        reply.add("Data", data);
        return reply;
    }

    /** Body ShopRealTimeHeartCommand {TaskId}: counts a heartbeat or closes the task. */
    private static JsonObject heartbeat(Store store, Request req, boolean close) {
        JsonObject task = store.find(PLAY_TASKS, "TaskId", req.require("TaskId"));
        if (task == null || task.get("Closed").getAsBoolean()) {
            return Reply.fail(Reply.PARAM_ERROR, "no open play task " + req.param("TaskId"));
        }
        synchronized (store) {
            if (close) {
                task.addProperty("Closed", true);
            } else {
                task.addProperty("Heartbeats", task.get("Heartbeats").getAsInt() + 1);
            }
        }
        return Reply.ok();
    }

    /** Query cmruuid and cmdstr ("Cmd:PTZ_CMD_UP;Speed:5", "Cmd:PTZ_CMD_ZOOM_IN", ...). */
    private static JsonObject ptz(Store store, Request req) {
        String cmr = req.require("cmruuid");
        String cmd = req.require("cmdstr");
        if (store.find(Store.CAMERAS, "CmrUUID", cmr) == null || !cmd.startsWith("Cmd:PTZ_CMD_")) {
            return Reply.fail(Reply.PARAM_ERROR, "bad camera or command");
        }
        JsonObject c = new JsonObject();
        c.addProperty("CmrUUID", cmr);
        c.addProperty("Cmd", cmd);
        store.add(PTZ_COMMANDS, c);
        JsonObject reply = Reply.ok();
        reply.addProperty("Data", cmd);
        return reply;
    }

    /**
     * The recordings of a camera (ShopUUID, CmrIP, CmrNo) that start in [STime, ETime]: the seed's
     * recording segments repeated on every day of the window.
     */
    private static JsonObject videoFiles(Store store, Request req) {
        String from = req.require("STime");
        String to = req.require("ETime");
        List<JsonObject> files = new ArrayList<>();
        for (JsonObject seg : Lists.where(Lists.where(store.list("recordingSegments"), "ShopUUID",
                req.require("ShopUUID")), "CmrNo", req.require("CmrNo"))) {
            for (String day : days(from, to)) {
                JsonObject f = new JsonObject();
                String start = day + " " + Lists.text(seg, "From");
                String end = day + " " + Lists.text(seg, "To");
                f.addProperty("VFNo", Lists.text(seg, "CmrNo") + "-" + start.replaceAll("\\D", ""));
                f.addProperty("Name", Lists.text(seg, "CmrNo") + "_" + start.replaceAll("\\D", "") + ".mp4");
                f.addProperty("STime", start);
                f.addProperty("ETime", end);
                f.addProperty("Times", "1800");
                f.addProperty("Url", req.url("rtmp", "vod/" + f.get("Name").getAsString()));
                files.add(f);
            }
        }
        files = Lists.between(files, "STime", from, to);
        return Reply.ok(pageData(files, req.intParam("CurPage", 1), req.intParam("Size", 20)));
    }

    /** Body ImageShopCommand {ShopUUID, CmrNo, StartTime, EndTime, Size, CurPage}. */
    private static JsonObject snapshots(Store store, Request req, String baseUrl) {
        String shop = req.require("ShopUUID");
        String cmrNo = req.require("CmrNo");
        String from = req.require("StartTime");
        String to = req.require("EndTime");
        List<JsonObject> pics = new ArrayList<>();
        for (JsonObject t : Lists.where(Lists.where(store.list("snapshotTimes"), "ShopUUID", shop), "CmrNo", cmrNo)) {
            for (String day : days(from, to)) {
                for (JsonElement time : t.getAsJsonArray("Times")) {
                    String at = day + " " + time.getAsString();
                    JsonObject p = new JsonObject();
                    String url = baseUrl + SNAPSHOT_FILES + shop + "-" + cmrNo + ".png";
                    p.addProperty("VFNo", cmrNo + "-" + at.replaceAll("\\D", ""));
                    p.addProperty("CmrNo", cmrNo);
                    p.addProperty("ShopUUID", shop);
                    p.addProperty("Path1", url);
                    p.addProperty("Path2", url);
                    p.addProperty("FileName", cmrNo + "_" + at.replaceAll("\\D", "") + ".png");
                    p.addProperty("FileLength", PNG.length);
                    p.addProperty("StartTime", at);
                    p.addProperty("StopTime", at);
                    p.addProperty("VideoImgUrl", url);
                    pics.add(p);
                }
            }
        }
        pics = Lists.between(pics, "StartTime", from, to);
        for (JsonObject p : pics) {
            // snapshot times travel as yyyy/MM/dd HH:mm:ss, the form the image comment editor reads
            p.addProperty("StartTime", p.get("StartTime").getAsString().replace('-', '/'));
            p.addProperty("StopTime", p.get("StartTime").getAsString());
        }
        return Reply.ok(pageData(pics, req.intParam("CurPage", 1), Math.min(req.intParam("Size", 20), 1000)));
    }

    /**
     * AppraiseSubmitCommandNew: stored with the submitting user; needs a shop, a check list of
     * that shop and at least one item.
     */
    private static JsonObject submit(Store store, Request req) {
        JsonObject body = req.bodyObject();
        String shop = req.require("ShopUUID");
        JsonArray items = body.has("ItemList") && body.get("ItemList").isJsonArray()
                ? body.getAsJsonArray("ItemList") : new JsonArray();
        if (items.size() == 0 || ofShop(store.list("checkLists"), shop).stream()
                .noneMatch(l -> Lists.text(l, "ListID").equals(req.paramOr("ListID", "")))) {
            return Reply.fail(Reply.PARAM_ERROR, "no items or unknown check list");
        }
        JsonObject a = body.deepCopy();
        a.addProperty("AppraiseInfoID", store.nextId());
        a.addProperty("SubmitUser", req.session().userId());
        a.addProperty("SubmitTime", Store.now());
        store.add(APPRAISALS, a);
        return Reply.ok();
    }

    /** Body QuestionNaireCommand {Code: access token, Data {UserId, ShopUUID, Size, Current}}. */
    private static JsonObject questionnaires(Store store, Request req) {
        Store.Session s = store.session(req.param("Code"));
        if (s == null) {
            return questionnaireReply(6, Reply.TOKEN_INVALID, null);
        }
        JsonObject d = data(req);
        String shop = Lists.text(d, "ShopUUID");
        JsonObject shopObj = store.find(Store.SHOPS, "ShopUUID", shop);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : ofShop(store.list("questionnaires"), shop)) {
            JsonObject o = strip(List.of(q), "ShopUUIDs").get(0);
            boolean done = store.list(QUESTIONNAIRE_ANSWERS).stream().anyMatch(a ->
                    shop.equals(Lists.text(a, "ShopUUID")) && Lists.text(a, "QuestionnaireID").equals(Lists.text(q, "QuestionnaireID")));
            o.addProperty("QuestionnaireStatus", done ? 1 : 0);
            o.addProperty("ShopAlias", shopObj == null ? "" : Lists.text(shopObj, "ShopAlias"));
            o.addProperty("ShopID", shopObj == null ? "" : Lists.text(shopObj, "ShopID"));
            o.addProperty("QuestionnaireDate", LocalDate.now().format(DAY));
            out.add(o);
        }
        int size = d.has("Size") ? d.get("Size").getAsInt() : 0;
        int page = d.has("Current") ? d.get("Current").getAsInt() : 1;
        return questionnaireReply(1, Reply.SUCCESS, Lists.page(out, page, size));
    }

    /** Body {Code, Data {ShopUUID, QuestionnaireID, Size, Current}}: the subjects with their questions. */
    private static JsonObject questionnaireSubjects(Store store, Request req) {
        if (store.session(req.param("Code")) == null) {
            return questionnaireReply(6, Reply.TOKEN_INVALID, null);
        }
        JsonObject d = data(req);
        List<JsonObject> subjects = strip(Lists.where(store.list("questionnaireSubjects"), "QuestionnaireID",
                Lists.text(d, "QuestionnaireID")), "QuestionnaireID");
        if (subjects.isEmpty()) {
            return questionnaireReply(0, Reply.PARAM_ERROR, null);
        }
        int size = d.has("Size") ? d.get("Size").getAsInt() : 0;
        int page = d.has("Current") ? d.get("Current").getAsInt() : 1;
        return questionnaireReply(1, Reply.SUCCESS, Lists.page(subjects, page, size));
    }

    /** Body QuestionNaireSubmitQuestionCommand {Code, Data {ShopUUID, QuestionnaireID, SubjectList}}. */
    private static JsonObject questionnaireSubmit(Store store, Request req) {
        Store.Session s = store.session(req.param("Code"));
        if (s == null) {
            return questionnaireReply(6, Reply.TOKEN_INVALID, null);
        }
        JsonObject d = data(req);
        if (!d.has("SubjectList") || !d.get("SubjectList").isJsonArray() || d.getAsJsonArray("SubjectList").size() == 0
                || store.find("questionnaires", "QuestionnaireID", Lists.text(d, "QuestionnaireID")) == null) {
            return questionnaireReply(0, Reply.PARAM_ERROR, null);
        }
        JsonObject a = d.deepCopy();
        a.addProperty("SubmitUser", s.userId());
        store.add(QUESTIONNAIRE_ANSWERS, a);
        return questionnaireReply(1, Reply.SUCCESS, null);
    }

    private static JsonObject questionnaireReply(int code, String message, JsonElement data) {
        JsonObject o = Reply.envelope(code, message, "");
        if (data != null) {
            o.add("Data", data);
        }
        return o;
    }

    private static JsonObject data(Request req) {
        JsonElement d = req.bodyField("Data");
        if (d == null || !d.isJsonObject()) {
            throw new Reply.BadRequest("Data is missing");
        }
        return d.getAsJsonObject();
    }

    /** {CurPage, Pages, Size, Total, List}: the paging shape of the area, video and picture lists. */
    private static JsonObject pageData(List<JsonObject> items, int page, int size) {
        JsonObject p = Lists.page(items, page, size);
        JsonObject o = new JsonObject();
        o.addProperty("CurPage", p.get("Current").getAsInt());
        o.addProperty("Pages", p.get("PageCount").getAsInt());
        o.addProperty("Size", p.get("Size").getAsInt());
        o.addProperty("Total", p.get("Total").getAsInt());
        o.add("List", p.get("List"));
        return o;
    }

    /** Items whose ShopUUIDs list holds the shop. */
    private static List<JsonObject> ofShop(List<JsonObject> items, String shop) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            for (JsonElement id : o.getAsJsonArray("ShopUUIDs")) {
                if (id.getAsString().equals(shop)) {
                    out.add(o);
                }
            }
        }
        return out;
    }

    /** Copies without the given bookkeeping field. */
    private static List<JsonObject> strip(List<JsonObject> items, String field) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            JsonObject c = o.deepCopy();
            c.remove(field);
            out.add(c);
        }
        return out;
    }

    /** The days (yyyy-MM-dd) from the date of one time text to the other, at most 31. */
    private static List<String> days(String from, String to) {
        LocalDate a = LocalDate.parse(from.trim().substring(0, 10).replace('/', '-'), DAY);
        LocalDate b = LocalDate.parse(to.trim().substring(0, 10).replace('/', '-'), DAY);
        List<String> out = new ArrayList<>();
        for (LocalDate d = a; !d.isAfter(b) && out.size() < 31; d = d.plusDays(1)) {
            out.add(d.format(DAY));
        }
        return out;
    }
}
