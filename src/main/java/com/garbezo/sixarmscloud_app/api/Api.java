/*
 * The constructor goes through changeBaseUrl, so the first build and any later switch make the
 * client the same way. Each switch swaps in a new mService, so callers should read mService at
 * call time; a reference kept from before still targets the old address.
 */
package com.garbezo.sixarmscloud_app.api;

import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client of the app's server. It starts at the address stored on the server screen;
 * changeBaseUrl points it at another one.
 */
public final class Api {
    private static Api instance;
    public ApiService mService;

    private Api() {
        changeBaseUrl((AppPreferences.isDefaultEndpoint() ? "https://" : "http://") + AppPreferences.getIpPort().mIp
                + ("".equals(AppPreferences.getIpPort().mPort) ? "/" : ":" + AppPreferences.getIpPort().mPort + "/"));
    }

    public static synchronized Api getInstance() {
        if (instance == null) {
            instance = new Api();
        }
        return instance;
    }

    public Api changeBaseUrl(String url) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        mService = new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(App.getGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
        return this;
    }
}
