/*
 * Implements the model by building each request on the shared Api service. Every request passes
 * the stored login token as its first argument and is composed with RxSchedulers.ioToMain. Nothing
 * is sent until a caller subscribes, and the presenter does that. Every method dereferences the
 * login result from AppPreferences directly, so a login result must be stored before any call.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.inspectrecord;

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
import com.garbezo.sixarmscloud_app.entity.inspection.RecordVideoFileListResult;

import java.util.List;
import java.util.Set;

public class RecordInspectModel implements IRecordInspectConstract.IRecordInspectModel {

  @Override
  public final Observable<AreaAppraiseListResult> getAreaAppraiseList(int areaId) {
    // Only the area id is added to the token; the response is typed as AreaAppraiseListResult.
    return Api.getInstance()
        .mService
        .getAreaAppraiseList(AppPreferences.getLoginResult().mLoginResultData.mVToken, areaId)
        .compose(RxSchedulers.ioToMain());
  }

  @Override
  public final Observable<Common_Result> appraiseSubmit(
          int id,
          int shopId,
          int checkId,
          int score,
          String appraiseSubject,
          double appraiseSubjectCost,
          String appraiseSubjectNo,
          String discoverContent,
          String discoverTime,
          String photoSrc,
          String type,
          Set<AppraiseSubmitCommandNew.ItemListBean> appraiseItemList,
          List<AppraiseSubmitCommandNew.AppraiseItemFileMapListBean> fileMapList) {
    // The separate fields are packed into one AppraiseSubmitCommandNew body, and a fixed 1 is
    // inserted between type and the item set. The command's constructor therefore takes one more
    // argument than this method.
    return Api.getInstance()
        .mService
        .appraiseSubmit(
            AppPreferences.getLoginResult().mLoginResultData.mVToken,
            new AppraiseSubmitCommandNew(
                id,
                shopId,
                checkId,
                score,
                appraiseSubject,
                appraiseSubjectCost,
                appraiseSubjectNo,
                discoverContent,
                discoverTime,
                photoSrc,
                type,
                1,
                appraiseItemList,
                fileMapList))
        .compose(RxSchedulers.ioToMain());
  }

  @Override
  public final Observable<CameraResult> getCameraList(String areaId) {
    // Read once for the access token and user id; the token argument below is fetched again from
    // AppPreferences, not from this local.
    LoginResult.LoginResultData loginResultData = AppPreferences.getLoginResult().mLoginResultData;
    String accessToken = loginResultData.mAccessToken;
    String userId = loginResultData.mUserID;
    // Arguments go in this order: token, area id, user id, access token.
    return Api.getInstance()
        .mService
        .getCameraList(AppPreferences.getLoginResult().mLoginResultData.mVToken, areaId, userId, accessToken)
        .compose(RxSchedulers.ioToMain());
  }

  @Override
  public final Observable<AreaCameraRelListResult> getAreaCameraRelList(String streetId) {
    // The id arrives as streetId, although the interface names it shopId; the fixed values 1 and
    // 1000 follow it in the call.
    return Api.getInstance()
        .mService
        .getAreaCameraRelList(AppPreferences.getLoginResult().mLoginResultData.mVToken, streetId, 1, 1000)
        .compose(RxSchedulers.ioToMain());
  }

  @Override
  public final Observable<RecordVideoFileListResult> getVideoFileList(String cameraID, String ip, String sTime, String eTime, String cameraType) {
    // The five filters are passed through unchanged and followed by the fixed values 1 and 9999.
    return Api.getInstance()
        .mService
        .getVideoFileList(AppPreferences.getLoginResult().mLoginResultData.mVToken, cameraID, ip, sTime, eTime, cameraType, 1, 9999)
        .compose(RxSchedulers.ioToMain());
  }
}
