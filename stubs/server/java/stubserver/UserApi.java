// Stand-in for the app's backend: a small in-process HTTP server used in place of the real server.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * User endpoints: login (ApiService.smartCashLogin / login) and logout (ApiService.Logout).
 */
final class UserApi {

    static final String LOGIN = "api/v1.0/user/login";
    static final String LOGOUT = "api/v1.0/user/logOut";

    /** Fields of LoginResult.Data copied from the seed user when it has them. */
    private static final String[] USER_FIELDS = {
            "UserID", "UserAccount", "UserType", "ErrorTimes", "BindIP", "BindMac", "IsLock",
            "UserName", "UserPic", "PostType", "PositionName", "CompanyId", "EvaluationTimes",
            "AllowEdit", "IsNotify", "RoleArray", "PositionID", "IsForbid", "ShopConfig"};

    private UserApi() {
    }

    static void register(StubServer server) {
        Store store = server.store();
        server.open("POST", LOGIN, req -> login(store, req));
        server.route("POST", LOGOUT, req -> {
            store.logout(req.session().vToken);
            return Reply.ok();
        });
    }

    /**
     * Body ScLoginCommand {UserName, UserPwd, DeviceId, LoginMode, HostIp, Platform, NfyToken}.
     * Answers LoginResult {Code, Message, Remark, Data{...}, appConfig{...}, Config{...}}.
     */
    private static JsonObject login(Store store, Request req) throws Exception {
        String account = req.param("UserName");
        String password = req.param("UserPwd");
        if (account == null || account.isEmpty() || password == null) {
            return Reply.fail(Reply.PARAM_ERROR, "UserName and UserPwd are required");
        }
        JsonObject user = store.user(account);
        if (user == null || !password.equals(Lists.text(user, "Password"))) {
            return Reply.fail(Reply.USER_PWD_ERROR);
        }
        String lastLogin = Lists.text(user, "LastLogin");
        Store.Session s = store.login(user, req.bodyObject());
        synchronized (store) {
            user.addProperty("LastLogin", s.loginTime);
        }

        JsonObject data = new JsonObject();
        for (String f : USER_FIELDS) {
            JsonElement v = user.get(f);
            if (v != null) {
                data.add(f, v.deepCopy());
            }
        }
        data.addProperty("LastLogin", lastLogin.isEmpty() ? s.loginTime : lastLogin);
        data.addProperty("AccessToken", s.accessToken);
        data.addProperty("RToken", s.rToken);
        data.addProperty("VToken", s.vToken);
        data.addProperty("ValidTime", 7200);
        data.addProperty("LoginTime", s.loginTime);
        data.addProperty("IsLogin", 1);

        JsonObject reply = Reply.ok(data);
        reply.add("appConfig", store.setting("appConfig").deepCopy());
        JsonObject config = store.setting("config").deepCopy();
        config.add("OBSConfig", StorageApi.obsConfig(store, req));
        reply.add("Config", config);
        return reply;
    }
}
