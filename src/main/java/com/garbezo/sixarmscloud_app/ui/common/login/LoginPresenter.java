/*
 * Drives the login flow for LoginActivity. login() reads the account and password from the
 * activity, rebuilds the API base URL from stored endpoint settings, and sends a login request
 * whose result arrives on the main thread. A success status saves the account list, user and login
 * result in AppPreferences. It then opens either the screen named by a saved push payload or
 * MainActivity, and finishes the activity. A failure status shows the server message, and request
 * errors reach activity.onLoginError. RetryOnNetworkError keeps its own counter, so each instance
 * serves one retry sequence.
 */
package com.garbezo.sixarmscloud_app.ui.common.login;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import rx.Observable;
import rx.functions.Func1;

import com.blankj.utilcode.util.ObjectUtils;
import com.orhanobut.logger.Logger;
import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.ScreenshotUtils;
import com.garbezo.sixarmscloud_app.AppConstants.IntentExtras2;
import com.garbezo.sixarmscloud_app.entity.common.LoginResult;
import com.garbezo.sixarmscloud_app.entity.common._User;
import com.garbezo.sixarmscloud_app.entity.main.PushData;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventMsgList;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScLoginCommand;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScMessageResult;
import com.garbezo.sixarmscloud_app.ui.main.MainActivity;
import com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagedetailreport.MessageDetailReportActivity;
import com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagereport.MessageReportActivity;
import com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.MessageVideoActivity;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 用户登录 Presenter 实现
 */

public class LoginPresenter extends ILoginConstruct.ILoginPresenter {
    /**
     * Source of the username and password and target of every result callback; set once in the
     * constructor.
     */
    private LoginActivity activity;

    public LoginPresenter(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAttached() {

    }

    // 重试策略：网络连接类异常直接返回，其他异常延迟后重试
    public static final class RetryOnNetworkError implements Func1<Observable<? extends Throwable>, Observable<?>> {

        /**
         * Counts permitted retries across all errors this instance sees and is never reset, so
         * reusing an instance starts from the old count.
         */
        private int retryCount; // 当前已经重试次数
        private long baseDelay = 5L; // 延迟秒数
        private int maxRetries = 3; // 最大重试次数

        @Override
        public final Observable<?> call(Observable<? extends Throwable> attempts) {
            // Maps each upstream error either to an error Observable, which ends the sequence, or
            // to a one-item Observable, which signals another attempt.
            return attempts.flatMap((Func1<Throwable, Observable<?>>) error -> retryOnError(error));
        }

        private Observable<?> retryOnError(Throwable error) {

            // 网络连接类异常不重试
            if (error instanceof UnknownHostException || error instanceof SocketException || error instanceof ConnectException) {
                return Observable.error(error);
            }

            // With maxRetries 3, the first three non-network errors are let through and the fourth
            // is passed on: retryCount goes 0, 1, 2, 3, and then 3 <= 3 stops it.
            if (maxRetries <= retryCount) {
                return Observable.error(error);
            }
            retryCount++;
            // An exponent of 1.0 leaves the value unchanged, so the timer length equals baseDelay,
            // 5 seconds.
            double pow = Math.pow(baseDelay, 1.0);
            return Observable.just((Object) Observable.timer((long) pow, TimeUnit.SECONDS)); // 延迟后重试
        }
    }

    /**
     * 登录
     */
    public final void login() {
        // The account is taken as typed and the password via getPassword(); both go into
        // ScLoginCommand unchanged.
        final String mUserAccount = activity.mUsername.getText().toString();
        final String mPsd = activity.getPassword();
        String url = (AppPreferences.isDefaultEndpoint() ? "https://" : "http://") + AppPreferences
                .getIpPort().mIp + ("".equals(AppPreferences.getIpPort().mPort) ? "/" : ":" + AppPreferences.getIpPort().mPort + "/");
        // The try covers only building and subscribing. Exceptions thrown there, such as from
        // changeBaseUrl, go to onLoginError directly, while errors during the request arrive
        // through handleError.
        try {
            Api.getInstance().changeBaseUrl(url).mService.smartCashLogin(new ScLoginCommand(mUserAccount, mPsd))
                    .compose(RxSchedulers.ioToMain())
                    .subscribe((result) -> handleLoginResult(result), (e) -> handleError(e));
        } catch (Exception e) {
            activity.onLoginError(e);
        }
    }

    private void handleLoginResult(LoginResult result) {
        // The config is optional; mUploadMethod 1 is logged with one label and any other value as
        // "ip".
        if (ObjectUtils.isNotEmpty(result.mConfig)) {
            Logger.t("获取视频方式： ").d((Object) (result.mConfig.mUploadMethod == 1 ? "百度云" : "ip"));
        }
        // Status 1000 from the message is the only success case; every other code falls to the
        // toast branch.
        if (AppPreferences.getInterfaceStatus(result.mMessage) == 1000) {
            LoginResult.LoginResultData data = result.mLoginResultData;
            Logger.d((Object) ("data.mUserType:" + data.mUserType + "  data.mPositionID:" + data.mPositionID + "  data.mPositionName:" + data.mPositionName + "  data.mUserPic:" + data.mUserPic));
            List<String> names = AppPreferences.getSpUserNameList();
            // Remembered account names are appended only when absent, so repeat logins add no
            // duplicates. A null or empty list is replaced by a new one holding just this account.
            if (names != null && names.size() > 0) {
                if (!names.contains(data.mUserAccount)) {
                    names.add(data.mUserAccount);
                    AppPreferences.setSpUserNameList(names);
                }
            } else {
                names = new ArrayList<>();
                names.add(data.mUserAccount);
                AppPreferences.setSpUserNameList(names);
            }
            // Stores the account from the server reply together with the password as typed, read
            // again from the activity.
            AppPreferences.setUser(new _User(data.mUserAccount, activity.getPassword()));
            AppPreferences.setLoginResult(result);


            //判断是否有点击push数据
            String json = AppPreferences.getClickPushDataJson();
            // A saved push payload takes precedence over the main screen.
            if (!TextUtils.isEmpty(json)) {
                onLineJumpActive(json, activity);
            } else {
                activity.startActivity(MainActivity.class);
            }
            ScreenshotUtils.clearScreenshotAlbum();//清除这之前的截图记录

            // The login screen finishes on every success path, including when onLineJumpActive
            // returns without starting any screen.
            activity.finish();
        } else {
            activity.showToast(AppPreferences.getInterfaceMessage(result.mMessage));
        }
        // Runs after both status branches, closing the progress dialog once a reply is handled.
        activity.dismissPD();
    }

    /**
     * Single path for asynchronous failures, matching the synchronous catch in login().
     */
    private void handleError(Throwable t) {
        activity.onLoginError(t);
    }

    /**
     * @param json     json的数据
     * @param activity 上下文
     * @description 登录成功页面跳转
     */
    private void onLineJumpActive(String json, LoginActivity activity) {
        Log.i("LoginActivity", "onLineJumpActive: pushDataJson = " + json);
        Intent categoryIntent = new Intent();
        // Parses the saved JSON with the app-wide Gson; a null result aborts with no screen
        // started.
        PushData pushData = App.getGson().fromJson(json, PushData.class);
        if (pushData == null) {
            Log.e("LoginActivity", "onLineJumpActive: pushData is null!");
            return;
        }
        // getDataType() must be non-null because equals is called on it. Video pushes open the
        // video screen with two beans rebuilt field by field from the payload; the event bean's
        // fourth argument is an empty string and taskId is fixed at 0.
        if (pushData.getDataType().equals(IntentExtras2.PUSH_TYPE_VIDEO)) {
            categoryIntent.setClass(activity, MessageVideoActivity.class);
            EventMsgList.DataEntity.ListEntity eventBean = new EventMsgList.DataEntity.ListEntity(pushData.getContent(), pushData.getShopAlias(), pushData.getShopNo(), "", pushData.getStartTime(), pushData.getEndTime(), pushData.getCrmUUId(),
                    pushData.getInfoId(), pushData.getEventTime(), pushData.getEventType(), pushData.getIsRelated());
            ScMessageResult.DataEntity.ListEntity messageBean = new ScMessageResult.DataEntity.ListEntity(pushData.getId(),
                    pushData.getEventId(), pushData.getInfoId(),
                    pushData.getIsRelated(), pushData.getEventType(), pushData.getStatMethod(), pushData.getStartTime(),
                    pushData.getEndTime(), pushData.getContent(), pushData.getCrmUUId(),
                    pushData.getShopAlias(), pushData.getShopNo(),
                    pushData.getMsgStatus());
            categoryIntent.putExtra("eventBean", eventBean);
            categoryIntent.putExtra("messageBean", messageBean);
            categoryIntent.putExtra("taskId", 0);
        } else {
            // Any non-video push opens a report: reportType 1 picks MessageReportActivity and
            // every other value MessageDetailReportActivity, both given statMethod, id and title
            // as reportName.
            if (pushData.getReportType() == 1) {
                categoryIntent.setClass(activity, MessageReportActivity.class);
            } else {
                categoryIntent.setClass(activity, MessageDetailReportActivity.class);
            }
            categoryIntent.putExtra("statMethod", pushData.getStatMethod());
            categoryIntent.putExtra("id", pushData.getId());
            categoryIntent.putExtra("reportName", pushData.getTitle());
        }
        // Marks the intent's source as push for every payload type.
        categoryIntent.putExtra(IntentExtras2.KEY_SOURCE_TYPE, IntentExtras2.SOURCE_PUSH);
        activity.startActivity(categoryIntent);
    }
}
