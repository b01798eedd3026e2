package com.garbezo.sixarmscloud_app.api;

import com.garbezo.sixarmscloud_app.base.util.AppPreferences;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import rx.Observable;

/**
 * Retrofit client for raw file downloads (the overlay data files of a recorded video). The file
 * address is passed whole; a relative one resolves against the server address stored on the
 * server screen.
 */
public final class DownloadApi {
    private static DownloadApi instance;
    public DownloadService mService;

    public interface DownloadService {
        @Streaming
        @GET
        Observable<ResponseBody> downloadFile(@Url String url);
    }

    /**
     * The base URL is read only once, on the first getInstance. Unlike Api, nothing here re-points
     * it when the server address changes. The 60 s read timeout allows for large files.
     */
    private DownloadApi() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        // No converter: responses come back as raw ResponseBody.
        mService = new Retrofit.Builder()
                .baseUrl((AppPreferences.isDefaultEndpoint() ? "https://" : "http://") + AppPreferences.getIpPort().mIp
                        + ("".equals(AppPreferences.getIpPort().mPort) ? "/" : ":" + AppPreferences.getIpPort().mPort + "/"))
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(DownloadService.class);
    }

    public static synchronized DownloadApi getInstance() {
        if (instance == null) {
            instance = new DownloadApi();
        }
        return instance;
    }
}
