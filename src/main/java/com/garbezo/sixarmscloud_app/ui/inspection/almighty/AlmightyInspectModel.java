/*
 * Supplies the network calls behind the inspection screen's model contract, each returned as an rx
 * Observable. The class keeps no state. Every method reads the stored login result from
 * AppPreferences at call time and passes its mVToken as the first argument to the matching method
 * of Api.getInstance().mService. Each then applies the RxSchedulers.ioToMain transformer before
 * returning. Nothing is cached, so a login that changes between calls is used by the next request,
 * and every call expects a login result to be stored already.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.almighty;

import rx.Observable;

import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.garbezo.sixarmscloud_app.entity.common.Common_Result;
import com.garbezo.sixarmscloud_app.entity.common.LoginResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseQuestionCommond;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseQuestionResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseSubjectResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseSubmitCommandNew;
import com.garbezo.sixarmscloud_app.entity.inspection.AreaAppraiseListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AreaCameraRelListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.CameraResult;
import com.garbezo.sixarmscloud_app.entity.inspection.ShopRealtimeUrlResult;
import com.garbezo.sixarmscloud_app.entity.inspection.ShopRecordVideoResult;

import java.util.List;
import java.util.Set;

public class AlmightyInspectModel implements IAlmightyInspectConstract.IAlmightyInspectModel {
    @Override
    public Observable<Common_Result> submitAppraise(
            int almightAppraiseTaskCameraRelID,
            int almightyAlertLevel,
            int almightyAreaID,
            int almightyAreaType,
            String almightyAreaName,
            double almightyScore,
            String shopID,
            String cameraID,
            String upOssUrl,
            String cameraVideoRecordID,
            String checkTime,
            Set<AppraiseSubmitCommandNew.ItemListBean> itemList,
            List<AppraiseSubmitCommandNew.AppraiseItemFileMapListBean> fileMapList) {
        // Arguments reach AppraiseSubmitCommandNew by position, with the fixed value 4 inserted
        // between checkTime and itemList. Many neighbouring parameters share a type, so reordering
        // them here or in that constructor would still compile but send the wrong fields.
        return Api.getInstance().mService.appraiseSubmit(
                AppPreferences.getLoginResult().mLoginResultData.mVToken,
                new AppraiseSubmitCommandNew(almightAppraiseTaskCameraRelID, almightyAlertLevel, almightyAreaID, almightyAreaType, almightyAreaName, almightyScore, shopID,
                        cameraID, upOssUrl, cameraVideoRecordID, checkTime, 4, itemList, fileMapList)).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<CameraResult> getCameraInfo(String shopID) {

        // The access token and user id come from one snapshot of the login data, while mVToken is
        // read by a separate getLoginResult call. The service receives them in the order vToken,
        // shopID, userId, token.
        LoginResult.LoginResultData data = AppPreferences.getLoginResult().mLoginResultData;
        String token = data.mAccessToken;
        String userId = data.mUserID;
        return Api.getInstance().mService.getCameraList(AppPreferences.getLoginResult().mLoginResultData.mVToken,
                shopID, userId, token).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<AreaAppraiseListResult> getAreaAppraiseList(int almightyAppraiseType) {
        return Api.getInstance().mService.getAreaAppraiseList(AppPreferences.getLoginResult().mLoginResultData.mVToken, almightyAppraiseType).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<AreaCameraRelListResult> getAreaCameraRelList(String almightyAreaID) {
        // The fixed values 1 and 1000 are passed straight after the area id; callers cannot change
        // them.
        return Api.getInstance().mService.getAreaCameraRelList(AppPreferences.getLoginResult().mLoginResultData.mVToken, almightyAreaID,
                1, 1000).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<AppraiseSubjectResult> getAppraiseSubject(int AppraiseType, String key) {
        // Besides the caller's type and key, the request carries the logged-in user id and an
        // empty string as its last argument.
        return Api.getInstance().mService.appraiseSubject(AppPreferences.getLoginResult().mLoginResultData.mVToken, AppraiseType, key,
                AppPreferences.getLoginResult().mLoginResultData.mUserID,
                "").compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<AppraiseQuestionResult> getAppraiseQuestions(AppraiseQuestionCommond appraiseQuestionCommond) {
        return Api.getInstance().mService.appraiseQuestion(AppPreferences.getLoginResult().mLoginResultData.mVToken, appraiseQuestionCommond).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<ShopRecordVideoResult> getShopRecordVideo(String shopID, int method, String startTime, String endTime, int version) {
        // Combines three sources: the device id from DeviceUtil.getDeviceId2, the upload method
        // from the login result's mConfig rather than mLoginResultData, and the caller's shop,
        // method, time range and version. A fixed false sits between endTime and version.
        return Api.getInstance().mService.shopRecordVideo(AppPreferences.getLoginResult().mLoginResultData.mVToken
                , DeviceUtil.getDeviceId2()
                , shopID
                , AppPreferences.getLoginResult().mConfig.mUploadMethod
                , method
                , startTime
                , endTime
                , false
                , version
        ).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<ShopRealtimeUrlResult> getShopRealtimeUrl(String cameraID, String resCode) {

        // Sends the camera id together with the user id, access token and configured upload method
        // from the login result, followed by the caller's resCode.
        return Api.getInstance().mService.shopRealtimeUrl(
                AppPreferences.getLoginResult().mLoginResultData.mVToken
                , cameraID
                , AppPreferences.getLoginResult().mLoginResultData.mUserID
                , AppPreferences.getLoginResult().mLoginResultData.mAccessToken
                , AppPreferences.getLoginResult().mConfig.mUploadMethod, resCode).compose(RxSchedulers.ioToMain());
    }
}
