/*
 * Implements the model contract by calling the shared Api service. Each method reads the stored
 * login result from AppPreferences and passes its mVToken as the first argument. It then composes
 * the resulting Observable with RxSchedulers.ioToMain() before returning it. Each method requires
 * a login result to be stored already, because it dereferences that result's data directly.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.inspectrealtime;

import rx.Observable;

import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.entity.common.Common_Result;
import com.garbezo.sixarmscloud_app.entity.common.LoginResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseSubmitCommandNew;
import com.garbezo.sixarmscloud_app.entity.inspection.AreaAppraiseListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AreaCameraRelListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.CameraResult;

import java.util.List;
import java.util.Set;

public class RealTimeInspectModel implements IRealTimeInspectConstract.IRealTimeInspectModel {

    @Override
    public Observable<Common_Result> submitAppraise(int appraiseCode
            , int areaCode, int cameraId
            , int status, String content
            , double volume, String videoUrl
            , String checkTime, String checkUser
            , String checkCode, String checkName
            , Set<AppraiseSubmitCommandNew.ItemListBean> images
            , List<AppraiseSubmitCommandNew.AppraiseItemFileMapListBean> videoUrlList) {

        // All arguments are forwarded in order into one AppraiseSubmitCommandNew, with a fixed 2
        // inserted between checkName and images.
        AppraiseSubmitCommandNew appraiseItem = new AppraiseSubmitCommandNew(appraiseCode, areaCode, cameraId, status
                , content, volume, videoUrl, checkTime, checkUser, checkCode, checkName, 2, images, videoUrlList);

        return Api.getInstance()
                .mService
                .appraiseSubmit(AppPreferences.getLoginResult().mLoginResultData.mVToken, appraiseItem)
                .compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<CameraResult> getCameraList(String floorCode) {

        // This is the only query that also sends the user id and the access token, both taken from
        // the same login record as the vToken.
        LoginResult.LoginResultData loginResultData = AppPreferences.getLoginResult().mLoginResultData;
        String accessToken = loginResultData.mAccessToken;
        String userId = loginResultData.mUserID;

        return Api.getInstance()
                .mService
                .getCameraList(AppPreferences.getLoginResult().mLoginResultData.mVToken, floorCode, userId, accessToken)
                .compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<AreaAppraiseListResult> getAreaAppraiseList(int areaId) {

        return Api.getInstance()
                .mService
                .getAreaAppraiseList(AppPreferences.getLoginResult().mLoginResultData.mVToken, areaId)
                .compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<AreaCameraRelListResult> getAreaCameraRelList(String shopCodes) {

        // The relation list is always requested with the fixed values 1 and 1000 after the shop
        // codes.
        return Api.getInstance()
                .mService
                .getAreaCameraRelList(AppPreferences.getLoginResult().mLoginResultData.mVToken, shopCodes, 1, 1000)
                .compose(RxSchedulers.ioToMain());
    }
}
