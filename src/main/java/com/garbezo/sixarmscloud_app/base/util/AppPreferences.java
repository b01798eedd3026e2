/*
 * Keeps app settings and cached data in the SharedPreferences held in prefs, which must be
 * assigned before any method here runs because each one reads or writes through it. Objects, lists
 * and maps are turned into JSON with Gson on write and parsed back on read, while flags, integers
 * and plain strings are stored directly. The appraise, event-name and interface-message save
 * methods build their maps from string resources of App.getContext(), and the matching getters
 * depend on those saves having run first. Setters that use apply update memory at once and write
 * to disk in the background, while those that use commit block until the write finishes.
 */
package com.garbezo.sixarmscloud_app.base.util;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.R;
import com.garbezo.sixarmscloud_app.entity.common.IpPort;
import com.garbezo.sixarmscloud_app.entity.common.LoginResult;
import com.garbezo.sixarmscloud_app.entity.common._User;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseQuestionResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.FileBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Has only static members, so it is used through the class and never through an instance.
 */
public final class AppPreferences {

    /**
     * Every method below uses this without a null check, so any call made before it is assigned
     * throws NullPointerException.
     */
    public static SharedPreferences prefs;

    public static void setPrivacyPolicyAgreed() {
        // Only ever writes true, so isPrivacyPolicyAgreed reports false until this has run once.
        prefs.edit().putBoolean("privacyPolicy", true).apply();
    }

    public static boolean isPrivacyPolicyAgreed() {
        return prefs.getBoolean("privacyPolicy", false);
    }

    public static _User getUser() {
        // Parses the JSON that setUser wrote; when the key is absent, Gson returns null for the
        // empty default string, so callers get null instead of an empty user.
        return new Gson().fromJson(prefs.getString("user", ""), _User.class);
    }
    /**
     * 存入默认的评价模板
     */
    public static void saveAppraiseTemplate() {
        // serializeNulls keeps map entries whose value is null in the JSON rather than dropping
        // them.
        Gson gson = new GsonBuilder().serializeNulls().create();
        // Keys "1" to "9" are fixed text paired with resources t1 to t9, and each call replaces
        // the whole stored map rather than merging into it.
        Map<String, String> appraiseTemplate = new HashMap<>();
        appraiseTemplate.put("1", App.getContext().getString(R.string.t1));
        appraiseTemplate.put("2", App.getContext().getString(R.string.t2));
        appraiseTemplate.put("3", App.getContext().getString(R.string.t3));
        appraiseTemplate.put("4", App.getContext().getString(R.string.t4));
        appraiseTemplate.put("5", App.getContext().getString(R.string.t5));
        appraiseTemplate.put("6", App.getContext().getString(R.string.t6));
        appraiseTemplate.put("7", App.getContext().getString(R.string.t7));
        appraiseTemplate.put("8", App.getContext().getString(R.string.t8));
        appraiseTemplate.put("9", App.getContext().getString(R.string.t9));
        // Stored as one JSON object under "appraiseTemplate", the same key getAppraiseTemplate
        // reads.
        prefs.edit().putString("appraiseTemplate", gson.toJson(appraiseTemplate)).apply();
    }

    /**
     * 获取评价模板
     */
    public static Map<String, String> getAppraiseTemplate() {
        Gson gson = new GsonBuilder().serializeNulls().create();
        // The anonymous TypeToken subclass keeps the generic type Map<String, String> at runtime,
        // which Gson needs to parse into a typed map.
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        // The null default makes Gson return null until saveAppraiseTemplate has stored the map,
        // so callers must check the result.
        return gson.fromJson(prefs.getString("appraiseTemplate", null), type);
    }

    /**
     * 存入默认的事件模板
     */
    public static void saveEventNameTemplate() {
        Gson gson = new GsonBuilder().serializeNulls().create();
        // Each resource e1 to e52 must read key|value: the text before the first "|" becomes the
        // key and the text after it the value, so "a|b" maps "a" to "b". A string without "|", or
        // one ending in "|", throws ArrayIndexOutOfBoundsException at index 1. Text after a second
        // "|" is dropped, and when two resources share a key the later one wins.
        Map<String, String> enentNameTemplate = new HashMap<>();
        enentNameTemplate.put(App.getContext().getString(R.string.e1).split("\\|")[0], App.getContext().getString(R.string.e1).split("\\|")[1]);
        enentNameTemplate.put(App.getContext().getString(R.string.e2).split("\\|")[0], App.getContext().getString(R.string.e2).split("\\|")[1]);
        enentNameTemplate.put(App.getContext().getString(R.string.e3).split("\\|")[0], App.getContext().getString(R.string.e3).split("\\|")[1]);
        enentNameTemplate.put(App.getContext().getString(R.string.e4).split("\\|")[0], App.getContext().getString(R.string.e4).split("\\|")[1]);
        enentNameTemplate.put(App.getContext().getString(R.string.e5).split("\\|")[0], App.getContext().getString(R.string.e5).split("\\|")[1]);
        enentNameTemplate.put(App.getContext().getString(R.string.e6).split("\\|")[0], App.getContext().getString(R.string.e6).split("\\|")[1]);
        enentNameTemplate.put(App.getContext().getString(R.string.e7).split("\\|")[0], App.getContext().getString(R.string.e7).split("\\|")[1]);
        enentNameTemplate.put(App.getContext().getString(R.string.e8).split("\\|")[0], App.getContext().getString(R.string.e8).split("\\|")[1]);
        enentNameTemplate.put(App.getContext().getString(R.string.e9).split("\\|")[0], App.getContext().getString(R.string.e9).split("\\|")[1]);
        enentNameTemplate.put(App.getContext().getString(R.string.e10).split("\\|")[0], App.getContext().getString(R.string.e10).split("\\|")[1]);
        enentNameTemplate.put(App.getContext().getString(R.string.e11).split("\\|")[0], App.getContext().getString(R.string.e11).split("\\|")[1]);
        enentNameTemplate.put(App.getContext().getString(R.string.e12).split("\\|")[0], App.getContext().getString(R.string.e12).split("\\|")[1]);
        enentNameTemplate.put(App.getContext().getString(R.string.e13).split("\\|")[0], App.getContext().getString(R.string.e13).split("\\|")[1]);
        enentNameTemplate.put(App.getContext().getString(R.string.e14).split("\\|")[0], App.getContext().getString(R.string.e14).split("\\|")[1]);
        enentNameTemplate.put(App.getContext().getString(R.string.e15).split("\\|")[0], App.getContext().getString(R.string.e15).split("\\|")[1]);
        enentNameTemplate.put(App.getContext().getString(R.string.e16).split("\\|")[0], App.getContext().getString(R.string.e16).split("\\|")[1]);
        enentNameTemplate.put(App.getContext().getString(R.string.e17).split("\\|")[0], App.getContext().getString(R.string.e17).split("\\|")[1]);
        enentNameTemplate.put(App.getContext().getString(R.string.e18).split("\\|")[0], App.getContext().getString(R.string.e18).split("\\|")[1]);
        enentNameTemplate.put(App.getContext().getString(R.string.e19).split("\\|")[0], App.getContext().getString(R.string.e19).split("\\|")[1]);
        enentNameTemplate.put(App.getContext().getString(R.string.e20).split("\\|")[0], App.getContext().getString(R.string.e20).split("\\|")[1]);
        enentNameTemplate.put(App.getContext().getString(R.string.e21).split("\\|")[0], App.getContext().getString(R.string.e21).split("\\|")[1]);
        enentNameTemplate.put(App.getContext().getString(R.string.e22).split("\\|")[0], App.getContext().getString(R.string.e22).split("\\|")[1]);
        enentNameTemplate.put(App.getContext().getString(R.string.e23).split("\\|")[0], App.getContext().getString(R.string.e23).split("\\|")[1]);
        enentNameTemplate.put(App.getContext().getString(R.string.e24).split("\\|")[0], App.getContext().getString(R.string.e24).split("\\|")[1]);
        enentNameTemplate.put(App.getContext().getString(R.string.e25).split("\\|")[0], App.getContext().getString(R.string.e25).split("\\|")[1]);
        enentNameTemplate.put(App.getContext().getString(R.string.e26).split("\\|")[0], App.getContext().getString(R.string.e26).split("\\|")[1]);
        enentNameTemplate.put(App.getContext().getString(R.string.e27).split("\\|")[0], App.getContext().getString(R.string.e27).split("\\|")[1]);
        enentNameTemplate.put(App.getContext().getString(R.string.e28).split("\\|")[0], App.getContext().getString(R.string.e28).split("\\|")[1]);
        enentNameTemplate.put(App.getContext().getString(R.string.e29).split("\\|")[0], App.getContext().getString(R.string.e29).split("\\|")[1]);
        enentNameTemplate.put(App.getContext().getString(R.string.e30).split("\\|")[0], App.getContext().getString(R.string.e30).split("\\|")[1]);
        enentNameTemplate.put(App.getContext().getString(R.string.e31).split("\\|")[0], App.getContext().getString(R.string.e31).split("\\|")[1]);
        enentNameTemplate.put(App.getContext().getString(R.string.e32).split("\\|")[0], App.getContext().getString(R.string.e32).split("\\|")[1]);
        enentNameTemplate.put(App.getContext().getString(R.string.e33).split("\\|")[0], App.getContext().getString(R.string.e33).split("\\|")[1]);
        enentNameTemplate.put(App.getContext().getString(R.string.e34).split("\\|")[0], App.getContext().getString(R.string.e34).split("\\|")[1]);
        enentNameTemplate.put(App.getContext().getString(R.string.e35).split("\\|")[0], App.getContext().getString(R.string.e35).split("\\|")[1]);
        enentNameTemplate.put(App.getContext().getString(R.string.e36).split("\\|")[0], App.getContext().getString(R.string.e36).split("\\|")[1]);
        enentNameTemplate.put(App.getContext().getString(R.string.e37).split("\\|")[0], App.getContext().getString(R.string.e37).split("\\|")[1]);
        enentNameTemplate.put(App.getContext().getString(R.string.e38).split("\\|")[0], App.getContext().getString(R.string.e38).split("\\|")[1]);
        enentNameTemplate.put(App.getContext().getString(R.string.e39).split("\\|")[0], App.getContext().getString(R.string.e39).split("\\|")[1]);
        enentNameTemplate.put(App.getContext().getString(R.string.e40).split("\\|")[0], App.getContext().getString(R.string.e40).split("\\|")[1]);
        enentNameTemplate.put(App.getContext().getString(R.string.e41).split("\\|")[0], App.getContext().getString(R.string.e41).split("\\|")[1]);
        enentNameTemplate.put(App.getContext().getString(R.string.e42).split("\\|")[0], App.getContext().getString(R.string.e42).split("\\|")[1]);
        enentNameTemplate.put(App.getContext().getString(R.string.e43).split("\\|")[0], App.getContext().getString(R.string.e43).split("\\|")[1]);
        enentNameTemplate.put(App.getContext().getString(R.string.e44).split("\\|")[0], App.getContext().getString(R.string.e44).split("\\|")[1]);
        enentNameTemplate.put(App.getContext().getString(R.string.e45).split("\\|")[0], App.getContext().getString(R.string.e45).split("\\|")[1]);
        enentNameTemplate.put(App.getContext().getString(R.string.e46).split("\\|")[0], App.getContext().getString(R.string.e46).split("\\|")[1]);
        enentNameTemplate.put(App.getContext().getString(R.string.e47).split("\\|")[0], App.getContext().getString(R.string.e47).split("\\|")[1]);
        enentNameTemplate.put(App.getContext().getString(R.string.e48).split("\\|")[0], App.getContext().getString(R.string.e48).split("\\|")[1]);
        enentNameTemplate.put(App.getContext().getString(R.string.e49).split("\\|")[0], App.getContext().getString(R.string.e49).split("\\|")[1]);
        enentNameTemplate.put(App.getContext().getString(R.string.e50).split("\\|")[0], App.getContext().getString(R.string.e50).split("\\|")[1]);
        enentNameTemplate.put(App.getContext().getString(R.string.e51).split("\\|")[0], App.getContext().getString(R.string.e51).split("\\|")[1]);
        enentNameTemplate.put(App.getContext().getString(R.string.e52).split("\\|")[0], App.getContext().getString(R.string.e52).split("\\|")[1]);
        // The key "enentNameTemplate" is spelled the same way in getEventNameTemplate; changing it
        // in only one place makes the getter find nothing.
        prefs.edit().putString("enentNameTemplate", gson.toJson(enentNameTemplate)).apply();
    }

    /**
     * 获取事件模板
     */
    public static Map<String, String> getEventNameTemplate() {
        Gson gson = new GsonBuilder().serializeNulls().create();
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        // Returns null until saveEventNameTemplate has stored the map.
        return gson.fromJson(prefs.getString("enentNameTemplate", null), type);
    }

    /**
     * 存入默认的服务器返回信息
     */
    public static void saveInterfaceMessages() {
        Gson gson = new GsonBuilder().serializeNulls().create();
        Map<String, String> interfaceMessage = new HashMap<>();
        // The interfaceMessage resource holds entries separated by "#", each in the form
        // code|message.
        String[] interfacemessages = App.getContext().getString(R.string.interfaceMessage).split("#");
        for (int i = 0; i < interfacemessages.length; i++) {
            // Trimming first removes whitespace and line breaks around each entry, so " A|x #B|y"
            // yields "A" to "x" and "B" to "y". An entry without "|" throws
            // ArrayIndexOutOfBoundsException.
            String[] info = interfacemessages[i].trim().split("\\|");
            interfaceMessage.put(info[0], info[1]);
        }
        prefs.edit().putString("interface_message", gson.toJson(interfaceMessage)).apply();
    }

    /**
     * 获取接口返回信息
     */
    public static String getInterfaceMessage(String interfaceCode) {
        Gson gson = new GsonBuilder().serializeNulls().create();
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        // Expects the map that saveInterfaceMessages stored; if the key is absent, fromJson
        // returns null and the lookup below throws NullPointerException.
        Map<String, String> interfaceMessage = gson.fromJson(prefs.getString("interface_message", null), type);
        String message = interfaceMessage.get(interfaceCode);
        // Any code missing from the map falls back to the generic error string resource, so
        // callers always get text back.
        if (message != null) {
            return message;
        }
        return App.getContext().getString(R.string.error);
    }

    /**
     * 获取接口返回状态值
     */
    public static int getInterfaceStatus(String messageCode) {
        Gson gson = new GsonBuilder().serializeNulls().create();
        Type type = new TypeToken<Map<String, Integer>>() {
        }.getType();
        // Parses a map of code to integer stored under "interface_status", which none of these
        // methods write; if the key is absent, fromJson returns null and the lookup below throws
        // NullPointerException.
        Map<String, Integer> interfaceCode = gson.fromJson(prefs.getString("interface_status", null), type);
        Integer status = interfaceCode.get(messageCode);
        // A code that is not in the map returns 1002 rather than failing.
        if (status != null) {
            return status;
        }
        return 1002;
    }

    /**
     * 存入自检错误码对应的信息
     */
    public static void saveFiCodeMessages() {
        Gson gson = new GsonBuilder().serializeNulls().create();
        Map<String, String> interfaceMessage = new HashMap<>();
        // Uses the same "#" and "|" layout as saveInterfaceMessages and gets the same
        // ArrayIndexOutOfBoundsException on an entry without "|".
        String[] interfacemessages = App.getContext().getString(R.string.fiCode).split("#");
        for (int i = 0; i < interfacemessages.length; i++) {
            // Unlike saveInterfaceMessages, entries are not trimmed, so whitespace or line breaks
            // around an entry stay part of its key or value.
            String[] info = interfacemessages[i].split("\\|");
            interfaceMessage.put(info[0], info[1]);
        }
        prefs.edit().putString("fi_code_message", gson.toJson(interfaceMessage)).apply();
    }

    public static List<String> getSpUserNameList() {
        // Gson returns null for the empty default, so this is null and not an empty list when
        // nothing has been saved.
        return new Gson()
                .fromJson(prefs.getString("sp_user_name_list", ""), new TypeToken<List<String>>() {
                }.getType());
    }

    public static void setSpUserNameList(List<String> userNameList) {
        // commit writes on the calling thread and returns once the list is on disk; a null list is
        // stored as the JSON text null and read back as null.
        prefs.edit().putString("sp_user_name_list", new Gson().toJson(userNameList, new TypeToken<List<String>>() {
        }.getType())).commit();
    }

    public static void setUser(_User loginUser) {
        // A null user is written as the JSON text null, which getUser turns back into null.
        prefs.edit().putString("user", new Gson().toJson(loginUser)).apply();
    }

    public static LoginResult getLoginResult() {
        // Returns null until setLoginResult has stored a result.
        return new Gson().fromJson(prefs.getString("loginResult", ""), LoginResult.class);
    }

    /**
     * The annotation silences the lint warning about commit, which blocks here until the login
     * result is written to disk.
     */
    @SuppressLint("ApplySharedPref")
    public static void setLoginResult(LoginResult result) {
        prefs.edit().putString("loginResult", new Gson().toJson(result)).commit();
    }

    /**
     * Also suppresses the commit warning; the endpoint choice is saved to disk before this
     * returns.
     */
    @SuppressLint("ApplySharedPref")
    public static void setDefaultEndpoint(boolean def) {
        prefs.edit().putBoolean("isDefaultEndpoint", def).commit();
    }

    public static boolean isDefaultEndpoint() {
        // Defaults to true, so the default endpoint is assumed until setDefaultEndpoint(false) has
        // been called.
        return prefs.getBoolean("isDefaultEndpoint", true);
    }

    public static void setIpPort(String ip, String port) {
        // The ip and port go through separate editors, and each one is applied on its own.
        prefs.edit().putString("ip", ip).apply();
        prefs.edit().putString("port", port).apply();
    }

    public static IpPort getIpPort() {
        // Each value falls back to its own default, so a stored ip with no stored port is paired
        // with the default port.
        String ip = prefs.getString("ip", "app.six-armscloud.com");
        String port = prefs.getString("port", "89");
        return new IpPort(ip, port);
    }

    public static void setAllQuestion(AppraiseQuestionResult result) {
        prefs.edit().putString("allQuestion", new Gson().toJson(result)).apply();
    }

    public static AppraiseQuestionResult getAllQuestion() {
        // The null default makes this return null until setAllQuestion has stored a result.
        return new Gson().fromJson(prefs.getString("allQuestion", null), AppraiseQuestionResult.class);
    }

    public static int getSeekBarValue() {
        // Returns 0 when no value has been stored under "seekBarValue".
        return prefs.getInt("seekBarValue", 0);
    }

    public static void setSpScScreenshotFiles(List<FileBean> screenshotFiles) {
        // The screenshot and video lists are each kept under their own key as a JSON array typed
        // by TypeToken<List<FileBean>>, and are committed so the list is on disk before the method
        // returns.
        prefs.edit().putString("sp_sc_screenshot_files",
                new Gson().toJson(screenshotFiles, new TypeToken<List<FileBean>>() {
                }.getType())).commit();
    }

    public static List<FileBean> getSpScScreenshotFiles() {
        // Returns null while "sp_sc_screenshot_files" is absent, because Gson yields null for the
        // empty default.
        return new Gson().fromJson(prefs.getString("sp_sc_screenshot_files", ""),
                new TypeToken<List<FileBean>>() {
                }.getType());
    }

    public static void setSpEventScreenshotFiles(List<FileBean> eventScreenshotFiles) {
        // Uses a separate key from the screenshot list above, so writing one list never overwrites
        // the other.
        prefs.edit().putString("sp_event_screenshot_files", new Gson().toJson(eventScreenshotFiles, new TypeToken<List<FileBean>>() {
        }.getType())).commit();
    }

    public static void setSpScVideotapeFiles(List<FileBean> videotapeFiles) {
        prefs.edit().putString("sp_sc_videotape_files",
                new Gson().toJson(videotapeFiles, new TypeToken<List<FileBean>>() {
                }.getType())).commit();
    }

    public static List<FileBean> getSpScVideotapeFiles() {
        // Returns null while "sp_sc_videotape_files" is absent.
        return new Gson().fromJson(prefs.getString("sp_sc_videotape_files", ""),
                new TypeToken<List<FileBean>>() {
                }.getType());
    }

    public static void setSpEventVideotapeFiles(List<FileBean> eventVideotapeFiles) {
        prefs.edit().putString("sp_event_videotape_files", new Gson().toJson(eventVideotapeFiles, new TypeToken<List<FileBean>>() {
        }.getType())).commit();
    }

    public static List<FileBean> getSpEventVideotapeFiles() {
        // Returns null while "sp_event_videotape_files" is absent.
        return new Gson().fromJson(prefs.getString("sp_event_videotape_files", ""), new TypeToken<List<FileBean>>() {
        }.getType());
    }

    public static void setNotificationTipsTime(String time) {
        // The time is stored exactly as given, without any parsing or format check.
        prefs.edit().putString("spNotificationTipsTime", time).apply();
    }

    public static void setClickPushDataJson(String notificationDataJson) {
        // The notification data is kept as the caller's raw JSON text and is not parsed here.
        prefs.edit().putString("spClickPushDataJson", notificationDataJson).apply();
    }

    public static String getClickPushDataJson() {
        // Unlike the JSON-backed getters, this returns the raw text, and an empty string rather
        // than null when nothing has been stored.
        return prefs.getString("spClickPushDataJson", "");
    }

    public static void setPushSwitchStatusTime(String time) {
        // Stored as raw text under its own key, separate from the notification tips time.
        prefs.edit().putString("spPushSwitchStatusTime", time).apply();
    }
}
