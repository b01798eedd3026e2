package com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.reply;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.entity.common.Common_Result;
import com.garbezo.sixarmscloud_app.entity.main.EventListResultNew;
import com.garbezo.sixarmscloud_app.entity.main.EventReformReplyCommand;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;

/**
 * Loads the event detail and sends the reply of ReplyWorkQuanActivity; also uploads the reply's
 * files (voice and video one by one, pictures together).
 */
public class WorkCircleReplyPresenter extends IWorkCircleReplyConstract.IWorkCircleReplyPresenter {

    @Override
    public void onAttached() {
    }

    public void loadEventDetail(int eventId) {
        // Results and errors both go to the view; the subscription is kept in rxManager.
        rxManager.addSubscription(model.getEventDetail(eventId)
                .subscribe(result -> view.showEventDetail(result), error -> view.showLoadError(error)));
    }

    /**
     * Sends the reply to the event: remark[0] is the uploaded voice note ("" for none), remark[1]
     * the uploaded pictures or video; isFinish 1 also marks the event reformed.
     */
    public void sendReply(int audioSeconds, String content, int isFinish, String[] remark, EventListResultNew.DataBean.ListBean event) {
        // The time comes from the device clock in 24-hour form, with the fixed locale deciding the
        // digits and layout.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        // remark must have at least two entries, or this throws. The argument order must match the
        // DataBean constructor.
        EventReformReplyCommand.DataBean data = new EventReformReplyCommand.DataBean(event.getEventId(),
                content, remark[0], remark[1], event.getSubmitter(), event.getUserName(),
                AppPreferences.getLoginResult().mLoginResultData.mUserAccount, now, isFinish, audioSeconds);
        rxManager.addSubscription(model.reformReply(new EventReformReplyCommand(data))
                .subscribe(result -> view.showReplyResult(result), error -> view.showReplyError(error)));
    }

    /**
     * Uploads one voice note or video file; emits the address the server keeps it under.
     */
    public static Observable<String> uploadVideo(String path) {
        File file = new File(path);
        // Each file is sent as one part under the form name "file".
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("multipart/form-data"), file));
        // Not composed with RxSchedulers, so the caller chooses the threads.
        return Api.getInstance().mService.uploadVideo(part);
    }

    /**
     * Uploads the pictures in one request; the result's Remark holds their addresses.
     */
    public static Observable<Common_Result> uploadImages(List<String> paths) {
        // An empty path list still sends a request, with no parts.
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (String path : paths) {
            File file = new File(path);
            parts.add(MultipartBody.Part.createFormData("file", file.getName(),
                    RequestBody.create(MediaType.parse("image/*"), file)));
        }
        return Api.getInstance().mService.uploadMulImages(AppPreferences.getLoginResult().mLoginResultData.mUserID,
                AppPreferences.getLoginResult().mLoginResultData.mAccessToken, parts);
    }

    /**
     * Shows the event's own voice note (layout hidden when it has none), as wide as its length:
     * 15% of the screen plus 40% per minute, at most 120 dp.
     */
    public static void setAudioLayout(LinearLayout layout, EventListResultNew.DataBean.ListBean event, ReplyWorkQuanActivity activity) {
        if (event.getAudioUrl() == null || event.getAudioUrl().isEmpty()) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        // Example on a 1080 px wide screen with a 30 s note: 162 + 1080 × 0.4 / 60 × 30 = 162 +
        // 216 = 378 px. The cast drops any fraction.
        int width = (int) (screenWidth * 0.15f + screenWidth * 0.4f / 60f * event.getAudioLen());
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        // The cap is device-dependent; at density 3, 120 dp is 360 px, so the 378 px above becomes
        // 360.
        params.width = Math.min(width, SizeUtils.dp2px(120.0F));
        layout.setLayoutParams(params);
    }
}
