// Stand-in for the app's backend: a small in-process HTTP server used in place of the real server.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * Reply helpers. Every JSON reply of the backend is an envelope {Code, Message, Remark[, Data]}.
 * The app reads Message as a code ("success", "token_invalid", "user_pwd_error", "param_error")
 * and maps it to its own texts; Code is 200 on success and 0 on failure.
 */
public final class Reply {

    public static final String SUCCESS = "success";
    public static final String TOKEN_INVALID = "token_invalid";
    public static final String USER_PWD_ERROR = "user_pwd_error";
    public static final String PARAM_ERROR = "param_error";

    public static final int CODE_OK = 200;
    public static final int CODE_FAIL = 0;

    public final int status;
    public final String contentType;
    public final byte[] body;

    public Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** A JSON reply with the given HTTP status. */
    public static Reply json(int status, JsonElement json) {
        return new Reply(status, "application/json; charset=utf-8",
                StubServer.GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    /** A binary reply (pictures, video files, ...). */
    public static Reply bytes(String contentType, byte[] body) {
        return new Reply(200, contentType, body);
    }

    /** {Code:200, Message:"success", Remark:""}. */
    public static JsonObject ok() {
        return envelope(CODE_OK, SUCCESS, "");
    }

    /** {Code:200, Message:"success", Remark:"", Data:data}. */
    public static JsonObject ok(JsonElement data) {
        JsonObject o = ok();
        o.add("Data", data);
        return o;
    }

    /** {Code:0, Message:message, Remark:""}. */
    public static JsonObject fail(String message) {
        return envelope(CODE_FAIL, message, "");
    }

    /** {Code:0, Message:message, Remark:remark}. */
    public static JsonObject fail(String message, String remark) {
        return envelope(CODE_FAIL, message, remark);
    }

    public static JsonObject envelope(int code, String message, String remark) {
        JsonObject o = new JsonObject();
        o.addProperty("Code", code);
        o.addProperty("Message", message);
        o.addProperty("Remark", remark == null ? "" : remark);
        return o;
    }

    /** Thrown by a handler (or by Request's require* helpers) to answer param_error. */
    public static final class BadRequest extends RuntimeException {
        public BadRequest(String remark) {
            super(remark);
        }
    }
}
