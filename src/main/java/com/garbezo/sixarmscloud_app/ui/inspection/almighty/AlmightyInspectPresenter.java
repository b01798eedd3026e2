/*
 * Submitting an appraisal, loading one camera and loading recorded or live video show a loading
 * indicator when the subscription starts and clear it with hideLoading on both success and error.
 * The area appraisal list, area camera list and subject loaders show and clear no indicator. The
 * question loader is the only one that also writes its result to AppPreferences before the view
 * sees it. Only the two video error callbacks pass the Throwable itself on to the view; the others
 * report just that the request failed.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.almighty;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.entity.common.Common_Result;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseQuestionCommond;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseQuestionResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseSubjectResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseSubmitCommandNew;
import com.garbezo.sixarmscloud_app.entity.inspection.AreaAppraiseListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AreaCameraRelListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.CameraResult;
import com.garbezo.sixarmscloud_app.entity.inspection.ShopRealtimeUrlResult;
import com.garbezo.sixarmscloud_app.entity.inspection.ShopRecordVideoResult;
import com.garbezo.sixarmscloud_app.ui.inspection.R;

import java.util.List;
import java.util.Set;

/**
 * Presenter for the all-purpose inspection screen. Each public load method hands one model request
 * to its RxManager and routes its result to a success callback and its error to an error callback on
 * the view.
 */
public class AlmightyInspectPresenter extends IAlmightyInspectConstract.IAlmightyInspectPresenter {


    /**
     * Left empty, so nothing is requested on attach; each load starts only when the screen calls
     * one of the public methods.
     */
    @Override
    public final void onAttached() {

    }

    /**
     * 提交测评数据
     *
     * @param appraiseID                        表ID
     * @param areaId                            区域ID
     * @param shopID                            商铺ID
     * @param appraiseSubjectID                 表数据ID
     * @param userID                            操作者ID
     * @param intScore                          打分
     * @param strName                           被评分人名字
     * @param strImage                          图片
     * @param strVideo                          视频
     * @param strAddress                        坐标
     * @param strSuggest                        意见管理
     * @param setItemList                       打分项
     * @param appraiseItemFileMapList           测评项
     */
    public final void submitAppraise(int appraiseID,int areaId ,int shopID,
                                     int appraiseSubjectID, String userID, double intScore,
                                     String strName, String strImage, String strVideo,
                                     String strAddress, String strSuggest,
                                     Set<AppraiseSubmitCommandNew.ItemListBean> setItemList,
                                     List<AppraiseSubmitCommandNew.AppraiseItemFileMapListBean> appraiseItemFileMapList) {

        // All thirteen arguments go to the model in the same order. doOnSubscribe shows the
        // loading message once subscription starts, and both callbacks end it with hideLoading.
        rxManager.addSubscription(model.submitAppraise(appraiseID,
                areaId,
                shopID,
                appraiseSubjectID,
                userID,
                intScore,
                strName,
                strImage,
                strVideo,
                strAddress,
                strSuggest,
                setItemList,
                appraiseItemFileMapList
                )
                .doOnSubscribe(() -> showSubmitLoading())
                .subscribe(result -> onSubmitSuccess(result),error -> onSubmitError(error)));
    }

    /**
     * 显示加载提交动画
     */
    private void showSubmitLoading() {
        // This uses App.getInstance(), while the video loaders use App.getContext(); both read
        // the same R.string.loading text.
        view.showLoadingMessage(App.getInstance().getString(R.string.loading));
    }

    /**
     * 提交测评之后返回的数据
     */
    private void onSubmitSuccess(Common_Result data) {
        view.hideLoading();
        view.showSubmitResult(data);
    }


    /**
     * 错误之后的回调
     */
    private void onSubmitError(Throwable exception) {
        // The Throwable is dropped, so the view learns only that the submit failed, not why.
        view.hideLoading();
        view.showSubmitError();
    }


    /**
     * 加载摄像头数据
     *
     * @param ID 摄像头ID
     */
    public final void loadCamera(String ID) {
        // Unlike the submit and video loaders, this uses the view's own camera indicator rather
        // than a text message, but both callbacks still end it through hideLoading.
        rxManager.addSubscription(model.getCameraInfo(ID)
                .doOnSubscribe(() -> showCameraLoading())
                .subscribe(result -> onCameraLoaded(result), error -> onCameraError(error)));
    }

    /**
     * 显示加载摄像头数据动画
     */
    private void showCameraLoading() {
        view.showCameraLoading();
    }

    /**
     * 摄像头数据返回成功后回调
     */
    private void onCameraLoaded(CameraResult data) {
        view.hideLoading();
        view.showCamera(data);
    }


    /**
     * 加载摄像头错误之后的回调
     */
    private void onCameraError(Throwable exception) {
        view.hideLoading();
        view.showCameraError();
    }


    /**
     * 加载测评列表
     */
    public final void loadAreaAppraiseList(int areaId) {
        // There is no doOnSubscribe step and no hideLoading, so this list loads without any
        // indicator, and its callbacks only forward the data or an error flag.
        rxManager.addSubscription(model.getAreaAppraiseList(areaId)
                        .subscribe(result -> onAreaAppraiseLoaded(result), error -> onAreaAppraiseError(error))
        );
    }

    /**
     * 区域下的测评列表返回成功后回调
     */
    private void onAreaAppraiseLoaded(AreaAppraiseListResult data) {
        view.showAreaAppraises(data);
    }


    /**
     * 区域下的测评列表错误之后的回调
     */
    private void onAreaAppraiseError(Throwable exception) {
        view.showAreaAppraiseError();
    }


    /**
     * 加载区域摄像头列表
     */
    public final void loadAreaCameraRelList(String strAreaID) {
        // Takes the area id as a String, while loadAreaAppraiseList takes an int. The loading and
        // error handling is the same as that list's.
        rxManager.addSubscription(model.getAreaCameraRelList(strAreaID)
                        .subscribe(result -> onAreaCameraRelLoaded(result), error -> onAreaCameraRelError(error))
        );
    }

    /**
     * 区域下的摄像头列表返回成功后回调
     */
    private void onAreaCameraRelLoaded(AreaCameraRelListResult data) {
        view.showAreaCameras(data);
    }


    /**
     * 区域下的摄像头列表错误之后的回调
     */
    private void onAreaCameraRelError(Throwable exception) {
        view.showAreaCameraError();
    }


    /**
     * 加载测评项目数据
     *
     * @param appraiseType 测评类型
     * @param appraiseId   测评id
     */
    public final void loadAppraiseSubject(int appraiseType, String appraiseId) {
        // Both arguments reach the model unchanged, and, as with the area lists, this request
        // shows no loading indicator.
        rxManager.addSubscription(model.getAppraiseSubject(appraiseType, appraiseId)
                        .subscribe(result -> onAppraiseSubjectLoaded(result), error -> onAppraiseSubjectError(error))
        );
    }

    /**
     * 测评项目数据返回成功后回调
     */
    private void onAppraiseSubjectLoaded(AppraiseSubjectResult data) {
        view.showAppraiseSubjects(data);
    }


    /**
     * 测评项目数据错误之后的回调
     */
    private void onAppraiseSubjectError(Throwable exception) {
        view.showSubjectError();
    }


    /**
     * 加载问题列表数据
     */
    public final void submitAppraiseQuestion(AppraiseQuestionCommond appraiseQuestionCommond) {
        // After ioToMain, observeOn(io) moves AppPreferences.setAllQuestion onto an io thread,
        // then observeOn(mainThread) moves delivery back so the view callbacks run on the UI
        // thread. Because doOnNext runs before the subscriber's onNext, the questions are stored
        // before showAppraiseQuestions receives them. An exception thrown while saving ends up in
        // onAppraiseQuestionError instead.
        rxManager.addSubscription(model.getAppraiseQuestions(appraiseQuestionCommond)
                        .compose(RxSchedulers.ioToMain())
                        .observeOn(Schedulers.io())
                        .doOnNext((Action1<AppraiseQuestionResult>) AppPreferences::setAllQuestion)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> onAppraiseQuestionLoaded(data), error -> onAppraiseQuestionError(error))
        );
    }

    /**
     * 问题列表数据返回成功后回调
     */
    private void onAppraiseQuestionLoaded(AppraiseQuestionResult data) {
        view.showAppraiseQuestions(data);
    }


    /**
     * 问题列表数据错误之后的回调
     */
    private void onAppraiseQuestionError(Throwable exception) {
        // The error is discarded, and nothing needs hiding because this request never showed an
        // indicator.
        view.showQuestionError();
    }


    /**
     * 加载录制的视频列表
     *
     * @param cameraID   摄像头编号
     * @param recordType 录制类型
     * @param startTime  开始时间
     * @param endTime    结束时间
     * @param pageIndex  页码
     */
    public final void loadShopRecordVideo(String cameraID, int recordType, String startTime, String endTime, int pageIndex) {
        // The five values pass through unchanged. The presenter keeps no page counter, so the
        // caller supplies pageIndex on every call.
        rxManager.addSubscription(model.getShopRecordVideo(cameraID, recordType, startTime, endTime, pageIndex)
                        .doOnSubscribe(() -> showShopVideoLoading())
                        .subscribe(result -> onShopRecordVideoLoaded(result), error -> onShopRecordVideoError(error))
        );
    }

    /**
     * 显示商铺视频加载的动画
     */
    private void showShopVideoLoading() {
        view.showLoadingMessage(App.getContext().getString(R.string.loading));
    }

    /**
     * 录制视频返回成功后回调
     */
    private void onShopRecordVideoLoaded(ShopRecordVideoResult data) {
        view.hideLoading();
        view.showRecordVideo(data);
    }


    /**
     * 录制视频返回数据错误之后的回调
     */
    private void onShopRecordVideoError(Throwable exception) {
        view.hideLoading();
        // Unlike the submit and camera errors, the Throwable itself goes to the view, so the view
        // receives the cause of the failure.
        view.showRecordVideoError(exception);
    }


    /**
     * 获取实时视频
     *
     * @param cameraID   摄像头编号
     * @param streamtype 码流类型
     */
    public final void loadShopRealtimeUrl(String cameraID, String streamtype) {
        // Follows loadShopRecordVideo: a text loading message on subscribe, hideLoading on both
        // outcomes, and the error's Throwable forwarded to the view.
        rxManager.addSubscription(model.getShopRealtimeUrl(cameraID, streamtype)
                .doOnSubscribe(() -> showShopRealtimeLoading())
                .subscribe(result -> onShopRealtimeUrlLoaded(result), error -> onShopRealtimeUrlError(error))
        );
    }

    /**
     * 显示实时视频的加载动画
     */
    private void showShopRealtimeLoading() {
        view.showLoadingMessage(App.getContext().getString(R.string.loading));
    }


    /**
     * 实时视频返回成功后回调
     */
    private void onShopRealtimeUrlLoaded(ShopRealtimeUrlResult data) {
        view.hideLoading();
        view.showRealtimeUrl(data);
    }


    /**
     * 实时视频返回数据错误之后的回调
     */
    private void onShopRealtimeUrlError(Throwable exception) {
        view.hideLoading();
        view.showRealtimeUrlError(exception);
    }

}
