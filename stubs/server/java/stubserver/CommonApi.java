// Stand-in for the app's backend: a small in-process HTTP server used in place of the real server.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Endpoints of the shared screens: password change, push switch, shop picker and shop groups,
 * questionnaires of a shop, favourite shops, the policy documents and the module check of live
 * view.
 */
final class CommonApi {

    static final String EDIT_PWD = "api/v1.0/user/editPwd";
    static final String SET_MSG_NOTIFY = "api/v1.0/user/setMsgNotify";
    static final String SHOP_INDEX = "api/patrol/v1.0/shop/index";
    static final String USER_GROUPS = "api/v1.0/usergroup/getUserGroupList";
    static final String WORK_SHOP_INFO = "work/base/shop/info";
    static final String WORK_ORG_INFO = "work/base/org/info";
    static final String COLLECT_LIST = "shop/collect/list";
    static final String COLLECT_ADD = "shop/collect/add";
    static final String COLLECT_DELETE = "shop/collect/delete";
    static final String PRO_CONTENT = "noAuth/getProContent";
    static final String ADVERTS = "advert/advlist";
    static final String VERIFY_MODULE = "api/outService/verifyModuleAuth";
    /** A picture as the image preview downloads it (ApiService.getBitmapFromNet takes a full URL). */
    static final String PREVIEW_PICTURE = "files/preview/sample.jpg";

    /** Seed collections of this area. */
    static final String COLLECTS = "collects";
    static final String DOCUMENTS = "documents";
    static final String MODULE_USERS = "moduleUsers";
    static final String ADVERT_LIST = "adverts";

    /** The app's AES key (base/util/AesCrypto) and policy sign key (PreviewFileActivity). */
    private static final String AES_KEY = "AES_KEY_16_BYTES";
    private static final String SIGN_KEY = "YOUR_SIGN_KEY";

    /** The image preview's picture, a grey that tells it from the placeholder and from the adverts. */
    private static final int PREVIEW_COLOUR = 0x607D8B;

    /** The collect endpoints of the older shop service answer Code 1 on success. */
    private static final int LEGACY_OK = 1;

    private CommonApi() {
    }

    static void register(StubServer s) {
        Store store = s.store();
        s.route("POST", EDIT_PWD, req -> editPwd(store, req));
        s.route("POST", SET_MSG_NOTIFY, req -> {
            String on = req.require("IsNotify");
            synchronized (store) {
                req.session().user.addProperty("IsNotify", Boolean.parseBoolean(on));
            }
            return Reply.ok();
        });
        s.route("POST", SHOP_INDEX, req -> {
            List<JsonObject> shops = shops(store, req.session(), req.paramOr("GrpId", ""), req.paramOr("ShopID", ""));
            return Reply.ok(Lists.page(shops, req.intParam("CurPage", 1), req.intParam("Size", 0)));
        });
        s.route("GET", WORK_SHOP_INFO, req -> Reply.ok(Lists.page(
                shops(store, req.session(), "", req.paramOr("shopIdOrName", "")), 1, 0)));
        s.route("GET", USER_GROUPS, req -> Reply.ok(groups(store, req.session(), req.paramOr("Name", ""))));
        s.route("GET", WORK_ORG_INFO, req -> Reply.ok(groups(store, req.session(), req.paramOr("shopIdOrName", ""))));
        s.route("POST", COLLECT_LIST, req -> {
            List<JsonObject> collected = new ArrayList<>();
            for (JsonObject shop : shops(store, req.session(), "", "")) {
                if (shop.get("IsCollect").getAsBoolean()) {
                    collected.add(shop);
                }
            }
            JsonObject reply = Reply.envelope(LEGACY_OK, Reply.SUCCESS, "");
            reply.add("Data", Lists.page(collected, 1, 0));
            return reply;
        });
        s.route("POST", COLLECT_ADD, req -> {
            String shop = req.require("ShopUUID");
            if (!isCollected(store, req.session().userId(), shop)) {
                JsonObject c = new JsonObject();
                c.addProperty("UserID", req.session().userId());
                c.addProperty("ShopUUID", shop);
                store.add(COLLECTS, c);
            }
            return Reply.envelope(LEGACY_OK, Reply.SUCCESS, "");
        });
        s.route("GET", COLLECT_DELETE, req -> {
            String shop = req.require("shopuuid");
            synchronized (store) {
                for (JsonObject c : store.list(COLLECTS)) {
                    if (req.session().userId().equals(Lists.text(c, "UserID")) && shop.equals(Lists.text(c, "ShopUUID"))) {
                        c.addProperty("Removed", true);
                    }
                }
            }
            return Reply.envelope(LEGACY_OK, Reply.SUCCESS, "");
        });
        s.open("GET", PREVIEW_PICTURE, req -> Reply.bytes("image/jpeg", jpeg(PREVIEW_COLOUR)));
        s.route("GET", ADVERTS, req -> {
            JsonArray adverts = Lists.array(Lists.slice(
                    Lists.where(store.list(ADVERT_LIST), "AdoType", req.paramOr("AdoType", "")), 1, req.intParam("TopSize", 0))).deepCopy();
            for (JsonElement advert : adverts) {
                advert.getAsJsonObject().addProperty("ADImgPathUrl", req.url("http", Lists.text(advert.getAsJsonObject(), "ADImgPath")));
            }
            return Reply.ok(adverts);
        });
        s.prefix("GET", "adverts/", req -> {
            JsonObject advert = store.find(ADVERT_LIST, "ADImgPath", req.path);
            return advert == null ? Reply.json(404, Reply.fail(Reply.PARAM_ERROR, "no such advert image"))
                    : Reply.bytes("image/jpeg", jpeg(Integer.parseInt(Lists.text(advert, "ImgColour"), 16)));
        });
        s.open("POST", PRO_CONTENT, req -> proContent(store, req));
        s.route("GET", VERIFY_MODULE, req -> {
            JsonObject r = new JsonObject();
            boolean granted = false;
            for (JsonObject m : store.list(MODULE_USERS)) {
                granted |= req.session().userId().equals(Lists.text(m, "UserID"))
                        && req.paramOr("moduleId", "").equals(Lists.text(m, "ModuleID"));
            }
            r.addProperty("resCode", granted ? 0 : 1);
            r.addProperty("resMsg", granted ? Reply.SUCCESS : "no permission for this module");
            return r;
        });
    }

    /**
     * Body PwdCommond {OldPwd, NewPwd}: each is AES(account + password) as the app sends it; the old
     * one must match the stored password, the new one replaces it.
     */
    private static JsonObject editPwd(Store store, Request req) {
        String account = req.session().account();
        String oldPwd = decrypt(req.require("OldPwd"));
        String newPwd = decrypt(req.require("NewPwd"));
        if (oldPwd == null || newPwd == null || !oldPwd.startsWith(account) || !newPwd.startsWith(account)
                || newPwd.length() == account.length()) {
            return Reply.fail(Reply.PARAM_ERROR, "passwords are not encrypted as expected");
        }
        synchronized (store) {
            JsonObject user = req.session().user;
            if (!oldPwd.substring(account.length()).equals(Lists.text(user, "Password"))) {
                return Reply.fail(Reply.USER_PWD_ERROR);
            }
            user.addProperty("Password", newPwd.substring(account.length()));
        }
        return Reply.ok();
    }

    /** AES/ECB/PKCS5 with the app's key, Base64 (line breaks allowed); null when it does not decrypt. */
    static String decrypt(String base64) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean isCollected(Store store, String userId, String shopUuid) {
        for (JsonObject c : store.list(COLLECTS)) {
            if (userId.equals(Lists.text(c, "UserID")) && shopUuid.equals(Lists.text(c, "ShopUUID"))
                    && !c.has("Removed")) {
                return true;
            }
        }
        return false;
    }

    /** The user's shops in a group (all when empty) matching the text, each with this user's IsCollect. */
    static List<JsonObject> shops(Store store, Store.Session session, String group, String text) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject shop : Lists.search(Lists.where(store.shopsOf(session), "GrpID", group), text,
                "ShopAlias", "ShopID", "ShopNo")) {
            JsonObject copy = shop.deepCopy();
            copy.addProperty("IsCollect", isCollected(store, session.userId(), Lists.text(shop, "ShopUUID")));
            out.add(copy);
        }
        return out;
    }

    /**
     * The organisation tree as a flat list: the groups holding the user's shops, then those shops
     * as leaves (IsShop 1, GrpPID = their group); a name keeps the matching shops and their groups.
     */
    private static JsonArray groups(Store store, Store.Session session, String name) {
        List<JsonObject> shops = shops(store, session, "", name);
        JsonArray out = new JsonArray();
        for (JsonObject g : store.list("groups")) {
            if (!Lists.where(shops, "GrpID", Lists.text(g, "GrpID")).isEmpty()) {
                out.add(g.deepCopy());
            }
        }
        for (JsonObject shop : shops) {
            JsonObject leaf = new JsonObject();
            leaf.addProperty("GrpID", Lists.text(shop, "ShopUUID"));
            leaf.addProperty("GrpPID", Lists.text(shop, "GrpID"));
            leaf.addProperty("GrpName", Lists.text(shop, "ShopAlias"));
            leaf.addProperty("GrpLevel", 2);
            leaf.addProperty("IsShop", 1);
            leaf.addProperty("ShopUUID", Lists.text(shop, "ShopUUID"));
            leaf.addProperty("ShopNo", Lists.text(shop, "ShopID"));
            out.add(leaf);
        }
        return out;
    }

    /**
     * Body PrivacyPolicyBean {typeId, language, timestamp, charset, method, sign}: sign is the md5 of
     * the other non-empty fields as sorted key=value pairs joined by '&', followed by the sign key.
     * Answers {resCode, resMsg, data} with the document's HTML.
     */
    private static JsonObject proContent(Store store, Request req) throws Exception {
        Map<String, String> fields = new TreeMap<>();
        for (Map.Entry<String, JsonElement> e : req.bodyObject().entrySet()) {
            String v = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : "";
            if (!v.isEmpty() && !e.getKey().equalsIgnoreCase("sign") && !e.getKey().equalsIgnoreCase("base64")) {
                fields.put(e.getKey(), v);
            }
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            text.append(text.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        byte[] md5 = MessageDigest.getInstance("MD5").digest((text + SIGN_KEY).getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : md5) {
            hex.append(String.format("%02x", b & 0xFF));
        }
        JsonObject r = new JsonObject();
        if (!hex.toString().equals(req.paramOr("sign", ""))) {
            r.addProperty("resCode", 1);
            r.addProperty("resMsg", "sign_error");
            return r;
        }
        String html = "";
        for (JsonObject d : store.list(DOCUMENTS)) {
            if (Lists.text(d, "typeId").equals(req.paramOr("typeId", ""))
                    && Lists.text(d, "language").equals(req.paramOr("language", ""))) {
                html = Lists.text(d, "html");
            }
        }
        r.addProperty("resCode", 0);
        r.addProperty("resMsg", Reply.SUCCESS);
        r.addProperty("data", html);
        return r;
    }

    /** A placeholder picture of one solid colour (0xRRGGBB), as a baseline JPEG that Android's decoder reads. */
    private static byte[] jpeg(int rgb) {
        BufferedImage image = new BufferedImage(96, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
