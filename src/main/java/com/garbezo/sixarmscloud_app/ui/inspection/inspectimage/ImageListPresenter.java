/*
 * Drives the image inspection screen by subscribing to model Observables and turning each outcome
 * into view calls. Each public method adds its subscription to rxManager, may show a loading
 * message when the subscription starts, and sends success and failure to private handlers. view,
 * model and rxManager are inherited and must be set before any method here runs. Results arrive on
 * the main thread through the model's scheduler composition.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.inspectimage;

import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.entity.common.Common_Result;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseSubmitCommandNew;
import com.garbezo.sixarmscloud_app.entity.inspection.AreaAppraiseListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AreaCameraRelListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.CameraResult;
import com.garbezo.sixarmscloud_app.entity.inspection.ImageShopResult;
import com.garbezo.sixarmscloud_app.ui.inspection.R;

import java.util.List;
import java.util.Set;

public class ImageListPresenter extends IImageListConstract.IImageListPresenter {

    /**
     * Nothing is started on attach. Requests begin only when one of the public methods below is
     * called.
     */
    @Override
    public void onAttached() {

    }

//    获取摄像机列表
    public void loadCameras(String version) {
        // doOnSubscribe runs when subscribe is called, so the loading message appears before the
        // request goes out.
        rxManager.addSubscription(model
                .getCameraList(version)
                .doOnSubscribe(() -> {
                    showLoadingCameras();
                })
                .subscribe(x -> onCameraLoaded(x), e -> onCameraError(e)));
    }

    private void showLoadingCameras() {
        view.showLoading(App.getContext().getString(R.string.loading));
    }

    /**
     * Unlike onImageShopLoaded, this handler does not call hideLoading, so the indicator is still
     * showing when showCameraList receives the result.
     */
    private void onCameraLoaded(CameraResult result) {
        view.showCameraList(result);
    }

    /**
     * The throwable is not inspected. Every camera list failure produces the same hideLoading and
     * showError sequence.
     */
    private void onCameraError(Throwable throwable) {
        view.hideLoading();
        view.showError();
    }

//    获取图位图片列表
    public void loadImageShop(String cameraId, String beginDate, String endDate, String recordDate, String checkdate) {
        // The id passed as cameraId becomes the model's cameraNo argument unchanged.
        rxManager.addSubscription(model
                .getImageShopList(cameraId, beginDate, endDate, recordDate,checkdate)
                .doOnSubscribe(() -> {
                    showLoadingImageShop();
                })
                .subscribe(x -> onImageShopLoaded(x), e -> onImageShopError(e)));
    }

    private void showLoadingImageShop() {
        view.showLoading(App.getContext().getString(R.string.loading));
    }

    private void onImageShopLoaded(ImageShopResult imageShopResult) {
        view.hideLoading();
        view.showImageShopList(imageShopResult);
    }

    /**
     * The list is cleared before the indicator is hidden, and no error message is shown for this
     * request, so a failure looks like an empty result.
     */
    private void onImageShopError(Throwable throwable) {
        view.clearList();
        view.hideLoading();

    }

//    提交数据
    public void submitAppraise(int areaId, int appraiseId, int cameraId, int appraiseType,
                               String appraiseRemark, double technical, String appraiseMinio,String appraiseAddress,
                               String appraiseTime, String appraiseApp, String appraiseRemarkSource,
                               Set<AppraiseSubmitCommandNew.ItemListBean> itemList,
                               List<AppraiseSubmitCommandNew.AppraiseItemFileMapListBean> appraiseItemFileMapList) {
        // All thirteen arguments are passed to the model in the same order. The loading text
        // switches to the submitting string while the request runs.
        rxManager.addSubscription(model.submitAppraise(areaId, appraiseId, cameraId, appraiseType, appraiseRemark,
                technical, appraiseMinio, appraiseAddress, appraiseTime, appraiseApp, appraiseRemarkSource,
                itemList, appraiseItemFileMapList)
                .doOnSubscribe(() -> showSubmitting())
                .subscribe(x -> onSubmitted(x), e -> onSubmitError(e)));
    }

    private void showSubmitting() {
        //提交数据中
        view.showLoading(App.getContext().getString(R.string.submitting));
    }

    private void onSubmitted(Common_Result common_result) {
        view.hideLoading();
        view.showSubmitResult(common_result);
    }

    /**
     * Failure hides the indicator first and then calls showSubmitError. The response body is not
     * available here.
     */
    private void onSubmitError(Throwable throwable) {
        view.hideLoading();
        view.showSubmitError();
    }

    //    区域查看结果
    public void loadAreaAppraiseList(int areaId){
        // No loading message is shown for this request, yet its error handler still calls
        // hideLoading, which also dismisses an indicator left by another request.
        rxManager.addSubscription(model.getAreaAppraiseList(areaId)
                .subscribe(x->onAreaAppraiseLoaded(x),e->onAreaAppraiseError(e)));
    }

    private void onAreaAppraiseLoaded(AreaAppraiseListResult result) {
        view.showAreaAppraiseList(result);
    }

    /**
     * This failure is reported with showCameraError, not showError, so the view can tell it apart
     * from a camera list failure.
     */
    private void onAreaAppraiseError(Throwable throwable) {
        view.hideLoading();
        view.showCameraError();
    }

//    根据区域查询摄像机信息
    public void loadAreaCameraRels(String areaId){
        // Like loadAreaAppraiseList, this runs without a loading message. Success goes straight to
        // the view.
        rxManager.addSubscription(model.getAreaCameraRelList(areaId)
            .subscribe(x->onAreaCameraRelLoaded(x),e->onAreaCameraRelError(e)));
    }

    private void onAreaCameraRelLoaded(AreaCameraRelListResult result) {
        view.showAreaCameraRelList(result);
    }

    /**
     * The failure is reported with showRelError after hiding any indicator, and the throwable is
     * ignored.
     */
    private void onAreaCameraRelError(Throwable e) {
        view.hideLoading();
        view.showRelError();
    }
}
