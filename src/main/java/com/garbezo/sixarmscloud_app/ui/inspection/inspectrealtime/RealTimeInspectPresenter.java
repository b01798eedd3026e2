/*
 * Drives the realtime inspection screen by subscribing to the model's Observables and turning each
 * outcome into view callbacks. Every subscription is registered with rxManager, which comes from
 * BasePresenter along with model and view. Submitting and loading cameras show a loading state
 * from doOnSubscribe, and both clear it with hideLoading on success or error. The two area lists
 * load without any loading indicator. No error is passed on: each failure handler discards the
 * Throwable and calls the matching failed callback on the view.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.inspectrealtime;

import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.entity.common.Common_Result;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseSubmitCommandNew;
import com.garbezo.sixarmscloud_app.entity.inspection.AreaAppraiseListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AreaCameraRelListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.CameraResult;
import com.garbezo.sixarmscloud_app.ui.inspection.R;

import java.util.List;
import java.util.Set;

public class RealTimeInspectPresenter extends IRealTimeInspectConstract.IRealTimeInspectPresenter {

    /**
     * Nothing loads on attach, so the activity has to call the load methods itself.
     */
    @Override
    public void onAttached() {
    }

    public void submitAppraise(int appraiseCode
            , int areaCode, int cameraId
            , int status, String content
            , double  volume, String videoUrl
            , String checkTime, String checkUser
            , String checkCode, String checkName
            , Set<AppraiseSubmitCommandNew.ItemListBean> images
            , List<AppraiseSubmitCommandNew.AppraiseItemFileMapListBean> videoUrlList) {

        rxManager.addSubscription(model.submitAppraise(appraiseCode, areaCode, cameraId, status, content, volume, videoUrl
                , checkTime, checkUser, checkCode, checkName, images, videoUrlList)
                .doOnSubscribe(this::showSubmitLoading)
                .subscribe(this::onSubmitSuccess, this::onSubmitError));
    }

    private void showSubmitLoading() {
        view.showLoading(App.getContext().getString(R.string.loading));
    }

    private void onSubmitSuccess(Common_Result common_Result) {
        view.hideLoading();
        view.showSubmitResult(common_Result);
    }

    /**
     * The error detail is dropped: the loading state is cleared first, then the view gets only a
     * generic failure.
     */
    private void onSubmitError(Throwable throwable) {
        view.hideLoading();
        view.showSubmitFailed();
    }


    public void loadCameras(String floorCode) {

        rxManager.addSubscription(model.getCameraList(floorCode)
                .doOnSubscribe(this::showCameraLoading)
                .subscribe(this::onCamerasLoaded, this::onCamerasError));
    }

    private void showCameraLoading() {
        view.showProgress();
    }

    private void onCamerasLoaded(CameraResult cameraResult) {
        view.hideLoading();
        view.showCameras(cameraResult);
    }

    private void onCamerasError(Throwable throwable) {
        view.hideLoading();
        view.showCameraLoadFailed();
    }

    public void loadAreaAppraiseList(int areaId) {

        // There is no doOnSubscribe here, so the appraisal list loads silently and the view hears
        // only the result or the failure.
        rxManager.addSubscription(model.getAreaAppraiseList(areaId)
                .subscribe(this::onAreaAppraiseLoaded, this::onAreaAppraiseError));
    }

    private void onAreaAppraiseLoaded(AreaAppraiseListResult areaAppraiseListResult) {
        view.showAreaAppraiseList(areaAppraiseListResult);
    }

    private void onAreaAppraiseError(Throwable throwable) {
        view.showAreaAppraiseLoadFailed();
    }

    public void loadAreaCameraRelList(String shopCodes) {

        // Like the appraisal list, this load shows no indicator and reports only success or a
        // generic failure.
        rxManager.addSubscription(model.getAreaCameraRelList(shopCodes)
                .subscribe(this::onAreaCameraRelLoaded, this::onAreaCameraRelError));
    }

    private void onAreaCameraRelLoaded(AreaCameraRelListResult areaCameraRelListResult) {
        view.showAreaCameraRelList(areaCameraRelListResult);
    }

    private void onAreaCameraRelError(Throwable throwable) {
        view.showAreaCameraLoadFailed();
    }
}
