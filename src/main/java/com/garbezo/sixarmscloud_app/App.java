package com.garbezo.sixarmscloud_app;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * The application: it opens the preferences every screen reads, seeds the message tables that the
 * server's message codes are looked up in, and starts the router.
 */
public class App extends Application {
    private static App instance;
    private static final Gson gson = new Gson();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // utilcode starts itself from a provider in its own manifest, which this app's manifest
        // does not merge in.
        Utils.init(this);
        // The preferences must be open before the save calls below; saveInterfaceStatus writes
        // through AppPreferences.prefs, and so would fail on a null field.
        AppPreferences.prefs = getSharedPreferences("sixarmscloud_app", Context.MODE_PRIVATE);
        saveInterfaceStatus();
        AppPreferences.saveInterfaceMessages();
        AppPreferences.saveFiCodeMessages();
        AppPreferences.saveAppraiseTemplate();
        AppPreferences.saveEventNameTemplate();
        initRouter();
    }

    /**
     * Maps each message code the server answers with to its status: 1000 success, 1001 the login
     * has expired. Entries are "code|status", separated by '#'.
     */
    private void saveInterfaceStatus() {
        Map<String, Integer> status = new HashMap<>();
        // Each entry must contain a '|' followed by an integer. An entry without one throws here,
        // and so does a non-numeric status, which stops the app at startup. trim lets entries sit
        // on their own lines: " X|2 " gives key "X", value 2. When a code repeats, the later entry
        // wins.
        for (String entry : getString(R.string.interfaceStatus).split("#")) {
            String[] info = entry.trim().split("\\|");
            status.put(info[0], Integer.parseInt(info[1]));
        }
        // apply() writes to disk in the background, but readers of the same preferences see the
        // new value at once.
        AppPreferences.prefs.edit().putString("interface_status", gson.toJson(status)).apply();
    }

    /**
     * The route tables come from ARouter's route processor; they are registered here because the
     * dex scan that finds them on a device does not run on every host.
     */
    private void initRouter() {
        try {
            LogisticsCenter.addRouteGroupDynamic("arouter", new com.alibaba.android.arouter.routes.ARouter$$Group$$arouter());
            Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
            new com.alibaba.android.arouter.routes.ARouter$$Root$$app().loadInto(groups);
            for (Map.Entry<String, Class<? extends IRouteGroup>> group : groups.entrySet()) {
                // Each group class needs a public no-argument constructor. Any reflective failure
                // becomes an IllegalStateException, which ends startup.
                LogisticsCenter.addRouteGroupDynamic(group.getKey(), group.getValue().getConstructor().newInstance());
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ARouter.init(this);
    }

    /**
     * These static accessors return null, or throw for getAppResources, if called before onCreate
     * has set instance.
     */
    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Resources getAppResources() {
        return instance.getResources();
    }

    public static Gson getGson() {
        return gson;
    }

    /**
     * The type of the logged-in user; type 1 may switch shops and create events.
     */
    public static int getUserType() {
        return AppPreferences.getLoginResult().mLoginResultData.mUserType;
    }

    /**
     * Whether store rows show their fourth button; no screen handles that button, so it stays
     * hidden.
     */
    public static boolean isAdminButtonVisible() {
        return false;
    }
}
