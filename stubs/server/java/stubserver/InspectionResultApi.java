// Stand-in for the app's backend: a small in-process HTTP server used in place of the real server.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Inspection results and their follow-up: score reports, appraisal results,
 * their details and appeals, improvements and rechecks, patrol (questionnaire) results, supervisor
 * audit and self-check (md5-signed, no token).
 * Seed: "appraiseResults" (one appraisal of a shop), "appraiseItems" (its items, by
 * AppraiseInfoID), "appeals", "improveInfos", "improveReplies", "patrolResults",
 * "patrolAnswers", "auditTasks", "auditDetails", "selfCheckRecords", "selfCheckItems". A seed
 * "DaysAgo" sets the dates relative to today, so the screens' default ranges find them.
 */
final class InspectionResultApi {

    static final String TOTAL_SCORE = "api/patrol/v1.0/report/appraise/getTtlScoreReport";
    static final String AVG_SCORE = "api/patrol/v1.0/report/appraise/getAvgScoreReport";
    static final String RESULT_LIST = "api/patrol/v1.0/appraise/resultlist";
    static final String DETAILS = "api/patrol/v1.0/appraise/details";
    static final String APPEAL_SUBMIT = "api/patrol/v1.0/appeal/submitapply";
    static final String APPEAL_REPLY = "api/patrol/v1.0/appeal/reply";
    static final String APPEAL_LIST = "api/patrol/v1.0/appeal/appealList";
    static final String IMPROVE_INDEX = "improveinfo/index";
    static final String IMPROVE_DETAILS = "api/patrol/v1.0/improveinfo/details";
    static final String IMPROVE_DETAIL_LIST = "api/patrol/v1.0/improveinfo/getDetailList";
    static final String IMPROVE_REVIEW = "api/patrol/v1.0/improveinfo/review";
    static final String IMPROVE_EDIT = "api/patrol/v1.0/appeal/editproblemdes";
    static final String CAMERA_INFO = "api/patrol/v1.0/shop/cmrinfo";
    static final String PATROL_LIST = "questionnaire/queslist";
    static final String PATROL_DETAIL = "questionnaire/quesinfo";
    static final String PATROL_RECHECK = "questionnaire/submitrecheck";
    static final String PATROL_UPLOAD = "improveinfo/upload";
    static final String AUDIT_TASK = "infomanage360-web/patrolSystemController/findEvaluationDataForApp";
    static final String AUDIT_DETAILS = "infomanage360-web/patrolSystemController/findDetailedInfo";
    static final String SELF_CHECK_DETAILS = "fsrmanage/saasController/getTourShopData";
    static final String SELF_CHECK_TASK = "fsrmanage/saasController/getDataByExcuteInfoId";

    /** Key and salt of the audit and self-check signatures, as the app has them. */
    static final String SIGN_KEY = "sixarms_sign_key";
    static final String SIGN_SALT = "sixarms_sign_salt";

    private InspectionResultApi() {
    }

    static void register(StubServer s) {
        Store store = s.store();
        datesFromDaysAgo(store);
        s.route("POST", TOTAL_SCORE, req -> scoreReport(store, req, false));
        s.route("POST", AVG_SCORE, req -> scoreReport(store, req, true));
        s.route("POST", RESULT_LIST, req -> resultList(store, req));
        s.route("GET", DETAILS, req -> details(store, req));
        s.route("POST", APPEAL_SUBMIT, req -> appealSubmit(store, req));
        s.route("POST", APPEAL_REPLY, req -> appealReply(store, req));
        s.route("GET", APPEAL_LIST, req -> appealList(store, req));
        s.route("POST", IMPROVE_INDEX, req -> improveIndex(store, req));
        s.route("GET", IMPROVE_DETAILS, req -> improveDetails(store, req));
        s.route("GET", IMPROVE_DETAIL_LIST, req -> improveReplies(store, req));
        s.route("POST", IMPROVE_REVIEW, req -> improveReview(store, req));
        s.route("POST", IMPROVE_EDIT, req -> improveEdit(store, req));
        s.route("GET", CAMERA_INFO, req -> cameraInfo(store, req));
        s.open("POST", PATROL_LIST, req -> patrolList(s, store, req));
        s.open("POST", PATROL_DETAIL, req -> patrolDetail(s, store, req));
        s.open("POST", PATROL_RECHECK, req -> patrolRecheck(s, store, req));
        s.open("POST", PATROL_UPLOAD, req -> patrolUpload(store, req));
        s.open("POST", AUDIT_TASK, req -> auditTask(store, req));
        s.open("POST", AUDIT_DETAILS, req -> auditDetails(store, req));
        s.open("POST", SELF_CHECK_DETAILS, req -> selfCheckDetails(store, req));
        s.open("POST", SELF_CHECK_TASK, req -> selfCheckTask(store, req));
    }

    private static void datesFromDaysAgo(Store store) {
        List<JsonObject> rows = store.list("appraiseResults");
        rows.addAll(store.list("improveInfos"));
        for (JsonObject r : store.list("patrolResults")) {
            if (r.has("DaysAgo") && !r.has("SubmitDate")) {
                r.addProperty("SubmitDate", day(-r.get("DaysAgo").getAsInt()) + " 16:20:00");
                r.addProperty("QuestionnaireDate", day(-r.get("DaysAgo").getAsInt()));
            }
        }
        for (JsonObject r : rows) {
            if (r.has("DaysAgo") && !r.has("AppraiseTime")) {
                r.addProperty("AppraiseTime", day(-r.get("DaysAgo").getAsInt()) + " 10:30:00");
                r.addProperty("LimitTime", day(3 - r.get("DaysAgo").getAsInt()) + " 18:00:00");
            }
        }
    }

    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime());
    }

    /** Results of the shops the user may see. */
    private static List<JsonObject> results(Store store, Request req) {
        List<String> shops = new ArrayList<>();
        for (JsonObject shop : store.shopsOf(req.session())) {
            shops.add(Lists.text(shop, "ShopUUID"));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : store.list("appraiseResults")) {
            if (shops.contains(Lists.text(r, "ShopUUID"))) {
                out.add(r);
            }
        }
        return out;
    }

    /**
     * Body {STime, ETime, CurPage, Size, ShopType, AppraiseType, GrpIds}: per shop the total (or
     * average) of its appraisal scores in the range, ranked; Tops and Lasts are the best and worst
     * five.
     */
    private static JsonObject scoreReport(Store store, Request req, boolean average) {
        List<JsonObject> rows = Lists.between(results(store, req), "AppraiseTime", req.param("STime"), req.param("ETime"));
        rows = Lists.where(rows, "ShopType", req.param("ShopType"));
        rows = Lists.where(rows, "AppraiseType", req.param("AppraiseType"));
        String grpIds = req.paramOr("GrpIds", "");
        Map<String, double[]> byShop = new LinkedHashMap<>();
        for (JsonObject r : rows) {
            if (!grpIds.isEmpty() && !inGroups(store, r, grpIds)) {
                continue;
            }
            double[] sum = byShop.computeIfAbsent(Lists.text(r, "ShopAlias"), k -> new double[2]);
            sum[0] += r.get("AppraiseScore").getAsDouble();
            sum[1]++;
        }
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, double[]> e : byShop.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("ShopAlias", e.getKey());
            o.addProperty("Score", number(average ? e.getValue()[0] / e.getValue()[1] : e.getValue()[0]));
            o.addProperty("Avg", number(e.getValue()[0] / e.getValue()[1]));
            list.add(o);
        }
        list.sort(Comparator.comparingDouble((JsonObject o) -> o.get("Score").getAsDouble()).reversed());
        for (int i = 0; i < list.size(); i++) {
            list.get(i).addProperty("Rank", String.valueOf(i + 1));
        }
        int page = req.intParam("CurPage", 1);
        int size = req.intParam("Size", 10);
        JsonObject inner = new JsonObject();
        inner.addProperty("CurPage", page);
        inner.addProperty("Size", size);
        inner.addProperty("Total", list.size());
        inner.addProperty("Pages", size < 1 ? 1 : (list.size() + size - 1) / size);
        inner.add("List", Lists.array(Lists.slice(list, page, size)));
        JsonObject data = new JsonObject();
        data.add("Data", inner);
        data.add("Tops", Lists.array(brief(list.subList(0, Math.min(5, list.size())))));
        List<JsonObject> lasts = new ArrayList<>(list.subList(Math.max(0, list.size() - 5), list.size()));
        Collections.reverse(lasts);
        data.add("Lasts", Lists.array(brief(lasts)));
        return Reply.ok(data);
    }

    private static boolean inGroups(Store store, JsonObject result, String grpIds) {
        JsonObject shop = store.find(Store.SHOPS, "ShopUUID", Lists.text(result, "ShopUUID"));
        List<String> ids = Arrays.asList(grpIds.split(","));
        return ids.contains(Lists.text(result, "ShopUUID"))
                || shop != null && ids.contains(Lists.text(shop, "GrpID"));
    }

    private static List<JsonObject> brief(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            JsonObject o = new JsonObject();
            o.addProperty("ShopAlias", Lists.text(r, "ShopAlias"));
            o.addProperty("Score", Lists.text(r, "Score"));
            out.add(o);
        }
        return out;
    }

    private static String number(double v) {
        return BigDecimal.valueOf(v).setScale(1, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Body {UserId, GrpId, ShopID (search text), StartTime, EndTime, ScoreSort, AppraiseType
     * (0 all), Size, CurPage}: the paged results, newest first.
     */
    private static JsonObject resultList(Store store, Request req) {
        List<JsonObject> rows = Lists.between(results(store, req), "AppraiseTime", req.param("StartTime"), req.param("EndTime"));
        rows = Lists.search(rows, req.param("ShopID"), "ShopAlias", "ShopID");
        int type = req.intParam("AppraiseType", 0);
        if (type != 0) {
            rows = Lists.where(rows, "AppraiseType", String.valueOf(type));
        }
        rows = new ArrayList<>(rows);
        rows.sort(Comparator.comparing((JsonObject o) -> Lists.text(o, "AppraiseTime")).reversed());
        return Reply.ok(Lists.page(rows, req.intParam("CurPage", 1), req.intParam("Size", 10)));
    }

    /** Query id = AppraiseInfoID: Info, per category Items, every category (List) and the failed ones (Deducts). */
    private static Object details(Store store, Request req) {
        String id = req.require("id");
        JsonObject result = store.find("appraiseResults", "AppraiseInfoID", id);
        if (result == null) {
            return Reply.fail(Reply.PARAM_ERROR, "no appraisal " + id);
        }
        Map<String, List<JsonObject>> byType = new LinkedHashMap<>();
        for (JsonObject item : Lists.where(store.list("appraiseItems"), "AppraiseInfoID", id)) {
            byType.computeIfAbsent(Lists.text(item, "TypeName"), k -> new ArrayList<>()).add(item);
        }
        JsonArray items = new JsonArray();
        JsonArray all = new JsonArray();
        JsonArray deducts = new JsonArray();
        int n = 0;
        for (Map.Entry<String, List<JsonObject>> e : byType.entrySet()) {
            n++;
            double score = 0;
            double total = 0;
            List<JsonObject> failed = new ArrayList<>();
            for (JsonObject item : e.getValue()) {
                score += item.get("AppraiseScore").getAsDouble();
                total += item.get("TScore").getAsDouble();
                if (item.get("Status").getAsInt() != 1) {
                    failed.add(item);
                }
            }
            JsonObject sum = new JsonObject();
            sum.addProperty("Name", e.getKey());
            sum.addProperty("Score", number(score));
            sum.addProperty("TScore", number(total));
            sum.addProperty("Passrate", number(total == 0 ? 0 : score * 100 / total) + "%");
            items.add(sum);
            all.add(category(n, e.getKey(), e.getValue(), failed.size()));
            deducts.add(category(n, e.getKey(), failed, failed.size()));
        }
        JsonObject info = new JsonObject();
        info.addProperty("Name", Lists.text(result, "ShopAlias"));
        info.addProperty("Score", Lists.text(result, "AppraiseScore"));
        info.addProperty("TScore", Lists.text(result, "TScore"));
        info.addProperty("Passrate", Lists.text(result, "AppraisePassrate"));
        JsonObject data = new JsonObject();
        data.add("Info", info);
        data.add("Items", items);
        data.add("List", all);
        data.add("Deducts", deducts);
        return Reply.ok(data);
    }

    private static JsonObject category(int id, String name, List<JsonObject> items, int failed) {
        JsonObject o = new JsonObject();
        o.addProperty("ID", String.valueOf(id));
        o.addProperty("TypeName", name);
        o.addProperty("NoPassCount", failed);
        JsonArray list = new JsonArray();
        for (JsonObject item : items) {
            list.add(item.deepCopy());
        }
        o.add("AppraseItemList", list);
        return o;
    }

    /** Body {AppraiseInfoID, ItemList[{AppraiseID, AppealReason}]}: one appeal per item, stored. */
    private static JsonObject appealSubmit(Store store, Request req) {
        String infoId = req.require("AppraiseInfoID");
        JsonElement list = req.bodyField("ItemList");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            return Reply.fail(Reply.PARAM_ERROR, "ItemList is empty");
        }
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            JsonObject appeal = new JsonObject();
            appeal.addProperty("AppealID", store.nextId());
            appeal.addProperty("AppraiseInfoID", Integer.parseInt(infoId));
            appeal.addProperty("AppraiseID", Lists.text(item, "AppraiseID"));
            appeal.addProperty("Content", Lists.text(item, "AppealReason"));
            appeal.addProperty("MsgType", 0);
            appeal.addProperty("Operator", Lists.text(req.session().user, "UserName"));
            appeal.addProperty("OperTime", Store.now());
            appeal.addProperty("Result", 0);
            store.add("appeals", appeal);
        }
        return Reply.ok();
    }

    /** Body {Data[{AppealID, IsDeal, Operator, AppealItemList[{AppraiseID, AppealResult, AppealReply}]}]}: stored replies. */
    private static JsonObject appealReply(Store store, Request req) {
        JsonElement data = req.bodyField("Data");
        if (data == null || !data.isJsonArray() || data.getAsJsonArray().size() == 0) {
            return Reply.fail(Reply.PARAM_ERROR, "Data is empty");
        }
        for (JsonElement e : data.getAsJsonArray()) {
            JsonObject d = e.getAsJsonObject();
            JsonObject appeal = store.find("appeals", "AppealID", Lists.text(d, "AppealID"));
            JsonElement items = d.get("AppealItemList");
            if (items == null || !items.isJsonArray()) {
                continue;
            }
            for (JsonElement i : items.getAsJsonArray()) {
                JsonObject item = i.getAsJsonObject();
                JsonObject reply = new JsonObject();
                reply.addProperty("AppealID", Lists.text(d, "AppealID"));
                reply.addProperty("AppraiseID", Lists.text(item, "AppraiseID"));
                reply.addProperty("AppraiseInfoID", appeal == null ? 0 : appeal.get("AppraiseInfoID").getAsInt());
                reply.addProperty("Content", Lists.text(item, "AppealReply"));
                reply.addProperty("MsgType", 1);
                reply.addProperty("Operator", Lists.text(req.session().user, "UserName"));
                reply.addProperty("OperTime", Store.now());
                reply.addProperty("Result", Lists.text(item, "AppealResult").isEmpty() ? 0 : item.get("AppealResult").getAsInt());
                store.add("appeals", reply);
            }
        }
        return Reply.ok();
    }

    /** Query Id (AppraiseInfoID), ItemId (AppraiseID), CurPage, Size: the appeal thread of one item. */
    private static JsonObject appealList(Store store, Request req) {
        List<JsonObject> rows = Lists.where(store.list("appeals"), "AppraiseInfoID", req.param("Id"));
        rows = Lists.where(rows, "AppraiseID", req.param("ItemId"));
        JsonObject reply = Reply.ok();
        reply.add("Data", Lists.array(Lists.slice(rows, req.intParam("CurPage", 1), req.intParam("Size", 20))));
        return reply;
    }

    // ---- improvements and rechecks ------------------------------------------------------------

    /**
     * Body {Code, Data{ShopID, ImproveStstus (-1 all), StartTime, EndTime, ...}}: the shop's
     * problems of the range in one entry {ShopAlias, ShopUUID, ShopID, ProblemList}.
     */
    private static JsonObject improveIndex(Store store, Request req) {
        JsonObject q = req.bodyObject().has("Data") && req.bodyObject().get("Data").isJsonObject()
                ? req.bodyObject().getAsJsonObject("Data") : new JsonObject();
        String shopId = Lists.text(q, "ShopID");
        JsonObject shop = store.find(Store.SHOPS, "ShopID", shopId);
        List<JsonObject> rows = Lists.where(store.list("improveInfos"), "ShopID", shopId);
        rows = Lists.between(rows, "AppraiseTime", Lists.text(q, "StartTime"), Lists.text(q, "EndTime"));
        String state = Lists.text(q, "ImproveStstus");
        if (!state.isEmpty() && !"-1".equals(state)) {
            rows = Lists.where(rows, "ImproveStstus", state);
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("ShopAlias", shop == null ? "" : Lists.text(shop, "ShopAlias"));
        entry.addProperty("ShopUUID", shop == null ? "" : Lists.text(shop, "ShopUUID"));
        entry.addProperty("ShopID", shopId);
        entry.add("ProblemList", Lists.array(rows));
        JsonObject data = new JsonObject();
        data.addProperty("Current", 1);
        data.addProperty("PageCount", 1);
        data.addProperty("Size", rows.size());
        JsonArray list = new JsonArray();
        list.add(entry);
        data.add("List", list);
        return Reply.ok(data);
    }

    /**
     * Query id = ImproveinfoID: the problem with its self-check (TaskID) and audit (StandDDJH) tasks;
     * the items the message tab lists are improvements too.
     */
    private static Object improveDetails(Store store, Request req) {
        JsonObject info = store.find("improveInfos", "ImproveinfoID", req.require("id"));
        info = info != null ? info : store.find(MessageApi.IMPROVE_ITEMS, "ImproveinfoID", req.require("id"));
        return info == null ? Reply.fail(Reply.PARAM_ERROR, "no improvement " + req.param("id")) : Reply.ok(info.deepCopy());
    }

    /** Query Id = ImproveinfoID, CurPage, Size: its explanations and rechecks, oldest first. */
    private static JsonObject improveReplies(Store store, Request req) {
        List<JsonObject> rows = Lists.where(store.list("improveReplies"), "ImproveinfoID", req.param("Id"));
        int page = req.intParam("CurPage", 1);
        int size = req.intParam("Size", 20);
        JsonObject data = new JsonObject();
        data.addProperty("CurPage", page);
        data.addProperty("Size", size);
        data.addProperty("Total", rows.size());
        data.addProperty("Pages", size < 1 ? 1 : (rows.size() + size - 1) / size);
        data.add("List", Lists.array(Lists.slice(rows, page, size)));
        return Reply.ok(data);
    }

    private static JsonObject addReply(Store store, String improveId, int status, String text, String pics, String voice) {
        JsonObject reply = new JsonObject();
        reply.addProperty("ImproveinfoID", Integer.parseInt(improveId));
        reply.addProperty("Reply", text);
        reply.addProperty("Status", status);
        reply.addProperty("Time", Store.now());
        reply.addProperty("Voice", voice);
        reply.addProperty("Pic", pics);
        JsonObject info = store.find("improveInfos", "ImproveinfoID", improveId);
        JsonObject item = store.find(MessageApi.IMPROVE_ITEMS, "ImproveinfoID", improveId);
        synchronized (store) {
            for (JsonObject row : new JsonObject[]{info, item}) {
                if (row != null) {
                    row.addProperty("ImproveStstus", status);
                }
            }
        }
        return store.add("improveReplies", reply);
    }

    /** Body {ImproveinfoID, ImproveStstus (2 fail, 3 pass), ImproveReply, ImprovePic, ProblemPic, ImproveVoice}: a recheck. */
    private static JsonObject improveReview(Store store, Request req) {
        String id = req.require("ImproveinfoID");
        int status = req.intParam("ImproveStstus", 0);
        if (status != 2 && status != 3) {
            return Reply.fail(Reply.PARAM_ERROR, "ImproveStstus must be 2 or 3");
        }
        String pics = status == 3 ? req.paramOr("ImprovePic", "") : req.paramOr("ProblemPic", "");
        addReply(store, id, status, req.paramOr("ImproveReply", ""), pics, req.paramOr("ImproveVoice", ""));
        return Reply.ok();
    }

    /** Body {Data[{ProblemDes, AppraiseInfoID, AppraiseID, ImprovePic, ImproveVoice}]}: the shop's improvement. */
    private static JsonObject improveEdit(Store store, Request req) {
        JsonElement data = req.bodyField("Data");
        if (data == null || !data.isJsonArray() || data.getAsJsonArray().size() == 0) {
            return Reply.fail(Reply.PARAM_ERROR, "Data is empty");
        }
        for (JsonElement e : data.getAsJsonArray()) {
            JsonObject d = e.getAsJsonObject();
            for (JsonObject info : Lists.where(store.list("improveInfos"), "AppraiseInfoID", Lists.text(d, "AppraiseInfoID"))) {
                if (Lists.text(info, "AppraiseID").equals(Lists.text(d, "AppraiseID"))) {
                    addReply(store, Lists.text(info, "ImproveinfoID"), 1, Lists.text(d, "ProblemDes"),
                            Lists.text(d, "ImprovePic"), Lists.text(d, "ImproveVoice"));
                }
            }
        }
        return Reply.ok();
    }

    /** Query AppraiseInfoID: the camera the appraisal watched; none (empty CmrUUID) when it had no camera. */
    private static JsonObject cameraInfo(Store store, Request req) {
        JsonObject result = store.find("appraiseResults", "AppraiseInfoID", req.paramOr("AppraiseInfoID", ""));
        JsonObject camera = result == null || !result.has("CmrUUID") ? null
                : store.find(Store.CAMERAS, "CmrUUID", Lists.text(result, "CmrUUID"));
        JsonObject data = new JsonObject();
        for (String f : new String[]{"IsEnable", "ShopUUID", "CmrUUID", "CmrNo", "CmrIP", "OnlineState"}) {
            if (camera != null && camera.has(f)) {
                data.add(f, camera.get(f).deepCopy());
            }
        }
        if (camera == null) {
            data.addProperty("CmrUUID", "");
        }
        return Reply.ok(data);
    }

    // ---- patrol (questionnaire) results: Code 1 is success, Code 6 asks for a new login -------

    private static JsonObject code(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Code", code);
        o.addProperty("Message", message);
        o.addProperty("Remark", "");
        return o;
    }

    private static JsonObject dataOf(Request req) {
        JsonElement d = req.bodyField("Data");
        return d != null && d.isJsonObject() ? d.getAsJsonObject() : new JsonObject();
    }

    /** Body {Code, Data{ShopID, StartTime, EndTime, Size, Current}}: the shop's patrol results by submit date. */
    private static JsonObject patrolList(StubServer s, Store store, Request req) {
        if (s.sessionOf(req) == null) {
            return code(6, Reply.TOKEN_INVALID);
        }
        JsonObject q = dataOf(req);
        List<JsonObject> rows = Lists.where(store.list("patrolResults"), "ShopID", Lists.text(q, "ShopID"));
        rows = Lists.between(rows, "SubmitDate", Lists.text(q, "StartTime"), Lists.text(q, "EndTime"));
        JsonObject o = code(1, Reply.SUCCESS);
        int size = q.has("Size") ? q.get("Size").getAsInt() : 10;
        o.add("Data", Lists.page(rows, q.has("Current") ? q.get("Current").getAsInt() : 1, size));
        return o;
    }

    /** Body {Code, Data{QuestionnaireID, ShopUUID}}: the answers by section {QuestionName, QuestionID, QuesChildInfo}. */
    private static JsonObject patrolDetail(StubServer s, Store store, Request req) {
        if (s.sessionOf(req) == null) {
            return code(6, Reply.TOKEN_INVALID);
        }
        JsonObject q = dataOf(req);
        List<JsonObject> answers = Lists.where(Lists.where(store.list("patrolAnswers"), "QuestionnaireID",
                Lists.text(q, "QuestionnaireID")), "ShopUUID", Lists.text(q, "ShopUUID"));
        Map<String, JsonObject> sections = new LinkedHashMap<>();
        for (JsonObject a : answers) {
            JsonObject section = sections.computeIfAbsent(Lists.text(a, "Section"), k -> {
                JsonObject o = new JsonObject();
                o.addProperty("QuestionName", k);
                o.addProperty("QuestionID", sections.size() + 1);
                o.add("QuesChildInfo", new JsonArray());
                return o;
            });
            section.getAsJsonArray("QuesChildInfo").add(a.deepCopy());
        }
        JsonObject data = new JsonObject();
        data.addProperty("Current", 1);
        data.addProperty("PageCount", 1);
        data.addProperty("Size", sections.size());
        data.add("List", Lists.array(new ArrayList<>(sections.values())));
        JsonObject o = code(1, Reply.SUCCESS);
        o.add("Data", data);
        return o;
    }

    /** Body {Code, Data{ShopUUID, QuestionnaireID, QuestionID, Answer, Reason, ImgList}}: the recheck replaces the answer. */
    private static JsonObject patrolRecheck(StubServer s, Store store, Request req) {
        if (s.sessionOf(req) == null) {
            return code(6, Reply.TOKEN_INVALID);
        }
        JsonObject q = dataOf(req);
        JsonObject answer = null;
        for (JsonObject a : Lists.where(store.list("patrolAnswers"), "QuestionnaireID", Lists.text(q, "QuestionnaireID"))) {
            if (Lists.text(a, "QuestionID").equals(Lists.text(q, "QuestionID")) && Lists.text(a, "ShopUUID").equals(Lists.text(q, "ShopUUID"))) {
                answer = a;
            }
        }
        if (answer == null) {
            return code(0, Reply.PARAM_ERROR);
        }
        synchronized (store) {
            answer.addProperty("Answer", q.get("Answer").getAsInt());
            answer.addProperty("Reason", Lists.text(q, "Reason"));
            JsonElement images = q.get("ImgList");
            if (images != null && images.isJsonArray()) {
                for (JsonElement image : images.getAsJsonArray()) {
                    answer.getAsJsonArray("ImgList").add(Lists.text(image.getAsJsonObject(), "FilePath"));
                }
            }
        }
        store.add("patrolRechecks", q.deepCopy());
        return code(1, Reply.SUCCESS);
    }

    /** Multipart picture: stored; Remark is the path the recheck then sends. */
    private static JsonObject patrolUpload(Store store, Request req) {
        if (req.rawBody().length == 0) {
            return code(0, Reply.PARAM_ERROR);
        }
        JsonObject file = new JsonObject();
        file.addProperty("Path", "patrol/recheck/" + store.nextId() + ".jpg");
        file.addProperty("Bytes", req.rawBody().length);
        store.add("patrolUploads", file);
        JsonObject o = code(1, Reply.SUCCESS);
        o.addProperty("Remark", Lists.text(file, "Path"));
        return o;
    }

    // ---- supervisor audit and self-check: md5 signatures, answers {status|resCode, ...} --------

    static String md5(String text) {
        try {
            byte[] out = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : out) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject auditFail(String why) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "1");
        o.addProperty("detail", why);
        return o;
    }

    /** Body {shopId, qcTaskId, md5 = md5(shopId + qcTaskId + SIGN_KEY)}: the task's standard and audit messages. */
    private static JsonObject auditTask(Store store, Request req) {
        String shopId = req.paramOr("shopId", "");
        String taskId = req.paramOr("qcTaskId", "");
        if (!md5(shopId + taskId + SIGN_KEY).equals(req.param("md5"))) {
            return auditFail("sign error");
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", "0");
        o.addProperty("detail", "");
        for (JsonObject t : Lists.where(store.list("auditTasks"), "shopId", shopId)) {
            if (Lists.text(t, "qcTaskId").equals(taskId)) {
                o.add("data", t.deepCopy());
            }
        }
        return o;
    }

    /** Body {qcTaskId, md5 = md5(qcTaskId + SIGN_SALT)}: the improvement rounds of one audit message. */
    private static JsonObject auditDetails(Store store, Request req) {
        String id = req.paramOr("qcTaskId", "");
        if (!md5(id + SIGN_SALT).equals(req.param("md5"))) {
            return auditFail("sign error");
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", "0");
        o.addProperty("detail", "");
        JsonObject d = store.find("auditDetails", "id", id);
        if (d != null) {
            o.add("data", d.deepCopy());
        }
        return o;
    }

    private static JsonObject checkFail(String why) {
        JsonObject o = new JsonObject();
        o.addProperty("resCode", 1);
        o.addProperty("resMsg", why);
        o.add("data", new JsonArray());
        return o;
    }

    /** Body {shopId, qcTaskId, md5 = md5(shopId + qcTaskId + SIGN_KEY), ...}: the self-check runs of the task. */
    private static JsonObject selfCheckDetails(Store store, Request req) {
        String shopId = req.paramOr("shopId", "");
        String taskId = req.paramOr("qcTaskId", "");
        if (!md5(shopId + taskId + SIGN_KEY).equals(req.param("md5"))) {
            return checkFail("sign error");
        }
        List<JsonObject> rows = Lists.where(Lists.where(store.list("selfCheckRecords"), "shopId", shopId), "qcTaskId", taskId);
        rows = Lists.between(rows, "excuteTimeDate", req.param("startDate"), req.param("endDate"));
        JsonObject o = new JsonObject();
        o.addProperty("resCode", 0);
        o.addProperty("resMsg", "success");
        o.add("data", Lists.array(rows));
        return o;
    }

    /** Body {shopId, qcTaskId, excuteInfoId, md5 = md5(shopId + qcTaskId + excuteInfoId + SIGN_KEY)}: the checked items. */
    private static JsonObject selfCheckTask(Store store, Request req) {
        String shopId = req.paramOr("shopId", "");
        String taskId = req.paramOr("qcTaskId", "");
        String runId = req.paramOr("excuteInfoId", "");
        if (!md5(shopId + taskId + runId + SIGN_KEY).equals(req.param("md5"))) {
            return checkFail("sign error");
        }
        JsonObject o = new JsonObject();
        o.addProperty("resCode", 0);
        o.addProperty("resMsg", "success");
        o.add("data", Lists.array(Lists.where(store.list("selfCheckItems"), "excuteInfoId", runId)));
        return o;
    }
}
