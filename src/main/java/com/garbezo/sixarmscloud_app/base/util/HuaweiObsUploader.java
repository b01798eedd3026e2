/*
 * Uploads a local file to Huawei OBS object storage and produces a signed GET URL for it. Each of
 * the three entry points follows the same steps. It decrypts the access and secret keys from the
 * login result's OBS config with AesCrypto.decryptAes and builds an object key. It then puts the
 * file and asks the same client for a temporary signature on that key. uploadToHuaweiObs returns
 * the URL or null. The two async variants still upload on the calling thread and only post the URL
 * or an error text to the UI thread through the Logger callback.
 */
package com.garbezo.sixarmscloud_app.base.util;

import android.app.Activity;
import android.util.Log;

import com.garbezo.sixarmscloud_app.R;
import com.garbezo.sixarmscloud_app.base.util.logger.Logger;
import com.garbezo.sixarmscloud_app.entity.common.LoginResult;
import com.obs.services.ObsClient;
import com.obs.services.exception.ObsException;
import com.obs.services.model.HttpMethodEnum;
import com.obs.services.model.ProgressListener;
import com.obs.services.model.ProgressStatus;
import com.obs.services.model.PutObjectRequest;
import com.obs.services.model.PutObjectResult;
import com.obs.services.model.TemporarySignatureRequest;
import com.obs.services.model.TemporarySignatureResponse;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * desc ： 华为obs上传图片到云端
 */

public class HuaweiObsUploader {

    private static final String TAG = "com.garbezo.sixarmscloud_app.base.util.ad";

    /**
     * 直接上传文件
     */
    public static String uploadToHuaweiObs(LoginResult details, String networkDirave, File fileUploadFile) {

        String akey;
        String sKey;
        String endPoint;
        String bucket;

        // Credentials arrive encrypted in the login result and are decrypted before use. A null
        // config field throws here, before the try, so it is not caught below.
        akey = AesCrypto.decryptAes(details.mConfig.mOBSConfig.mHuawei.mId);
        sKey = AesCrypto.decryptAes(details.mConfig.mOBSConfig.mHuawei.mKey);
        bucket = details.mConfig.mOBSConfig.mHuawei.mBucket;
        endPoint = details.mConfig.mOBSConfig.mHuawei.mEndpoint;

        try {
            Log.e(TAG, "华为云上传");
            // 创建ObsClient实例
            ObsClient obsClient = new ObsClient(akey, sKey, endPoint);

            // The key is prefix + company id + / + today's yyyyMMdd + / + file name. Prefix
            // "photo/" with company 12 gives photo/12/<yyyyMMdd>/a.jpg. The prefix needs its own
            // trailing slash, since none is added after it.
            String objectKey = networkDirave
                    + details.mLoginResultData.mCompanyId
                    + File.separator
                    + new SimpleDateFormat("yyyyMMdd").format(new Date())
                    + File.separator + fileUploadFile.getName();
            PutObjectRequest request = new PutObjectRequest(bucket, objectKey);
            request.setFile(fileUploadFile);
            ProgressListener progressListener = new ProgressListener() {
                @Override
                public void progressChanged(ProgressStatus status) {
                }
            };
            // 每上传10KB数据反馈上传进度
            request.setProgressInterval(10 * 1024L);
            // 设置监听器监听上传进度
            request.setProgressListener(progressListener);
            // putObject runs on the calling thread, so this method has to be called off the main
            // thread.
            PutObjectResult por = obsClient.putObject(request);
            Log.d(TAG, "por.getObjectUrl()" + por.getObjectUrl());

            //使用临时URL下载
            TemporarySignatureRequest req = new TemporarySignatureRequest(HttpMethodEnum.GET, 31104000);
            // The signature request reuses the same bucket and object key, so the signed URL
            // points at exactly the object just uploaded.
            req.setBucketName(bucket);
            req.setObjectKey(objectKey);

            TemporarySignatureResponse response = obsClient.createTemporarySignature(req);
            Log.d(TAG, "response.getSignedUrl()" + response.getSignedUrl());
            // Only the signed URL is returned. The plain object URL from por is just logged.
            return response.getSignedUrl();

        } catch (
                ObsException e) {
            // Only ObsException is caught, so any other exception propagates to the caller. The
            // server's status, error code, message, request and host ids and headers are joined
            // into one Throwable for the Bugly crash report.
            CrashReport.postCatchedException(new Throwable(
                    "HTTP状态码:" + e.getResponseCode() +
                            "OBS服务端错误码:" + e.getErrorCode() +
                            "OBS服务端错误描述:" + e.getErrorMessage() +
                            "OBS服务端返回的请求ID:" + e.getErrorRequestId() +
                            "请求的服务端ID:" + e.getErrorHostId() +
                            "HTTP响应头信息:" + e.getResponseHeaders()
            ));
            Log.d(TAG, "华为云上传失败" + e.getMessage());
            // null tells callers of this synchronous variant that the upload failed.
            return null;
        }

    }

    /**
     * 上传公司文件，结果在UI线程回调
     * */
    public static void uploadCompanyFileAsync(final Activity activity, LoginResult details, String networkDirave, File fileUploadFile, final Logger callback) {
        // Same flow as uploadToHuaweiObs, but the outcome goes to callback instead of a return
        // value.
        final String akey;
        final String skey;
        final String endPoint;
        final String bucket;

        akey = AesCrypto.decryptAes(details.mConfig.mOBSConfig.mHuawei.mId);
        skey = AesCrypto.decryptAes(details.mConfig.mOBSConfig.mHuawei.mKey);
        bucket = details.mConfig.mOBSConfig.mHuawei.mBucket;
        endPoint = details.mConfig.mOBSConfig.mHuawei.mEndpoint;

        try {
            Log.e(TAG, "华为云上传");
            // 创建ObsClient实例
            ObsClient obsClient = new ObsClient(akey, skey, endPoint);

            String objectKey = networkDirave
                    + details.mLoginResultData.mCompanyId
                    + File.separator
                    + new SimpleDateFormat("yyyyMMdd").format(new Date())
                    + File.separator + fileUploadFile.getName();
            PutObjectRequest request = new PutObjectRequest(bucket, objectKey);
            request.setFile(fileUploadFile);
            ProgressListener progressListener = new ProgressListener() {
                @Override
                public void progressChanged(ProgressStatus status) {
                }
            };
            // 每上传10KB数据反馈上传进度
            request.setProgressInterval(10 * 1024L);
            // 设置监听器监听上传进度
            request.setProgressListener(progressListener);
            PutObjectResult por = obsClient.putObject(request);
            Log.d(TAG, "por.getObjectUrl()" + por.getObjectUrl());

            //使用临时URL下载
            TemporarySignatureRequest req = new TemporarySignatureRequest(HttpMethodEnum.GET, 31104000);
            req.setBucketName(bucket);
            req.setObjectKey(objectKey);

            final TemporarySignatureResponse response = obsClient.createTemporarySignature(req);
            Log.d(TAG, "response.getSignedUrl()" + response.getSignedUrl());
            // runOnUiThread hands the URL to the UI thread, so logInfo runs there. response is
            // final so that the Runnable can capture it.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A null callback is allowed: the upload still happens and the result is
                    // dropped.
                    if (callback != null) {
                        callback.logInfo(response.getSignedUrl());
                    }
                }
            });
        } catch (ObsException e) {
            CrashReport.postCatchedException(new Throwable(
                    "HTTP状态码:" + e.getResponseCode() +
                            "OBS服务端错误码:" + e.getErrorCode() +
                            "OBS服务端错误描述:" + e.getErrorMessage() +
                            "OBS服务端返回的请求ID:" + e.getErrorRequestId() +
                            "请求的服务端ID:" + e.getErrorHostId() +
                            "HTTP响应头信息:" + e.getResponseHeaders()
            ));
            Log.d(TAG, "华为云上传失败" + e.getMessage());
            // HTTP 403 gets a fixed hint to check the AK/SK credentials. Every other status uses
            // the app's generic requestFail string.
            final String errorMessage = e.getResponseCode() != 403 ? activity.getString(R.string.requestFail) : "请检查AK/SK是否有误";
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.logError(errorMessage);
                    }
                }
            });
        }
    }

    /**
     * 上传用户文件，结果在UI线程回调
     * */
    public static void uploadUserFileAsync(final Activity activity, LoginResult details, String networkDirave, File fileUploadFile, final Logger callback) {
        final String akey;
        final String skey;
        final String endPoint;
        final String bucket;

        akey = AesCrypto.decryptAes(details.mConfig.mOBSConfig.mHuawei.mId);
        skey = AesCrypto.decryptAes(details.mConfig.mOBSConfig.mHuawei.mKey);
        bucket = details.mConfig.mOBSConfig.mHuawei.mBucket;
        endPoint = details.mConfig.mOBSConfig.mHuawei.mEndpoint;

        try {
            Log.e(TAG, "华为云上传");
            // 创建ObsClient实例
            ObsClient obsClient = new ObsClient(akey, skey, endPoint);

            // There is no date folder here. The key is prefix + account + / + file name, so the
            // same file name for the same account targets the same object key every time.
            String objectKey = networkDirave
                    + details.mLoginResultData.mUserAccount
                    + File.separator + fileUploadFile.getName();
            PutObjectRequest request = new PutObjectRequest(bucket, objectKey);
            request.setFile(fileUploadFile);
            ProgressListener progressListener = new ProgressListener() {
                @Override
                public void progressChanged(ProgressStatus status) {
                }
            };
            // 每上传10KB数据反馈上传进度
            request.setProgressInterval(10 * 1024L);
            // 设置监听器监听上传进度
            request.setProgressListener(progressListener);
            PutObjectResult por = obsClient.putObject(request);
            // The %2F replacement only affects this log line, turning encoded slashes in the
            // object URL back into readable ones.
            Log.d(TAG, "por.getObjectUrl()" + por.getObjectUrl().replace("%2F", "/"));

            //使用临时URL下载
            TemporarySignatureRequest req = new TemporarySignatureRequest(HttpMethodEnum.GET, 31104000);
            req.setBucketName(bucket);
            req.setObjectKey(objectKey);

            final TemporarySignatureResponse response = obsClient.createTemporarySignature(req);
            Log.d(TAG, "response.getSignedUrl()" + response.getSignedUrl());
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.logInfo(response.getSignedUrl());
                    }
                }
            });
        } catch (ObsException e) {
            CrashReport.postCatchedException(new Throwable(
                    "HTTP状态码:" + e.getResponseCode() +
                            "OBS服务端错误码:" + e.getErrorCode() +
                            "OBS服务端错误描述:" + e.getErrorMessage() +
                            "OBS服务端返回的请求ID:" + e.getErrorRequestId() +
                            "请求的服务端ID:" + e.getErrorHostId() +
                            "HTTP响应头信息:" + e.getResponseHeaders()
            ));
            Log.d(TAG, "华为云上传失败" + e.getMessage());
            // Same 403 rule as in uploadCompanyFileAsync.
            final String errorMessage = e.getResponseCode() != 403 ? activity.getString(R.string.requestFail) : "请检查AK/SK是否有误";
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.logError(errorMessage);
                    }
                }
            });
        }
    }
}
