/*
 * Implements the model contract by calling the shared Api service. Each request carries
 * credentials from the stored login result. Every method returns the service Observable composed
 * with RxSchedulers.ioToMain, so the call runs off the main thread and results reach the presenter
 * on the main thread. No request is sent until someone subscribes. Each method reads
 * AppPreferences.getLoginResult() when it is called, so a login result must already be stored or
 * the call fails before any request is built.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.inspectimage;

import rx.Observable;

import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.entity.common.Common_Result;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseSubmitCommandNew;
import com.garbezo.sixarmscloud_app.entity.inspection.AreaAppraiseListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AreaCameraRelListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.CameraResult;
import com.garbezo.sixarmscloud_app.entity.inspection.ImageShopCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.ImageShopResult;

import java.util.List;
import java.util.Set;

public class ImageListModel implements IImageListConstract.IImageListModel {

    @Override
    public Observable<CameraResult> getCameraList(String version) {
        // Three credential fields are read from the same login result: the vToken, the user id and
        // the access token. They are passed around the version argument in the order the service
        // method expects.
        return Api.getInstance().mService.getCameraList(AppPreferences.getLoginResult().mLoginResultData.mVToken,version,AppPreferences.getLoginResult().mLoginResultData.mUserID,AppPreferences.getLoginResult().mLoginResultData.mAccessToken)
                .compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<ImageShopResult> getImageShopList(String cameraNo, String beginDate, String endDate, String recordDate, String checkdate) {
        // The command gets fixed arguments, Integer.MAX_VALUE and 1, between recordDate and
        // checkdate, so callers cannot change them through this method.
        return Api.getInstance().mService.pictureShop(AppPreferences.getLoginResult().mLoginResultData.mVToken,
                new ImageShopCommand(cameraNo,beginDate,endDate,recordDate, Integer.MAX_VALUE,1,checkdate))
                .compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<Common_Result> submitAppraise(int areaId, int appraiseId, int cameraId,
                                                       int appraiseType, String appraiseRemark, double technical, String appraiseMinio,
                                                       String appraiseAddress, String appraiseTime, String appraiseApp,
                                                       String appraiseRemarkSource,
                                                       Set <AppraiseSubmitCommandNew.ItemListBean> appraiseDescList,
                                                       List<AppraiseSubmitCommandNew.AppraiseItemFileMapListBean> appraiseImaglist) {
            // The arguments are passed in the order received, with a fixed 3 inserted before the
            // item set. Binding is by position, so the interface's appraiseId and planId arrive
            // here under the names areaId and appraiseId.
            return Api.getInstance().mService.appraiseSubmit(AppPreferences.getLoginResult().mLoginResultData.mVToken,
                new AppraiseSubmitCommandNew(areaId,appraiseId,cameraId,appraiseType,appraiseRemark,technical,
                        appraiseMinio,appraiseAddress,appraiseTime,appraiseApp,appraiseRemarkSource,
                        3,appraiseDescList,appraiseImaglist))
                .compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<AreaAppraiseListResult> getAreaAppraiseList(int areaId) {
        // Only the vToken and the int area id are sent. No paging values are passed, unlike the
        // camera relation lookup below.
        return Api.getInstance().mService.getAreaAppraiseList(AppPreferences.getLoginResult().mLoginResultData.mVToken,areaId)
                .compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<AreaCameraRelListResult> getAreaCameraRelList(String areaId) {
        // The fixed values 1 and 1000 follow the area id, so the shape of this query cannot be
        // changed through the contract.
        return Api.getInstance().mService
                .getAreaCameraRelList(AppPreferences.getLoginResult().mLoginResultData.mVToken,areaId,1,1000)
                .compose(RxSchedulers.ioToMain());
    }
}
