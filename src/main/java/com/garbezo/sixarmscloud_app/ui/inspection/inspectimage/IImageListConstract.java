/*
 * Declares the contract between the image inspection screen's presenter, model and view. The model
 * returns RxJava Observables for cameras, per-camera image lists, appraisal submission and two
 * area lookups. IImageListPresenter ties a BasePresenter to one model and one view. The view gets
 * each result or failure through its own callback, with showLoading and hideLoading bracketing
 * requests that show progress.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.inspectimage;

import rx.Observable;

import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.PresenterView;
import com.garbezo.sixarmscloud_app.entity.common.Common_Result;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseSubmitCommandNew;
import com.garbezo.sixarmscloud_app.entity.inspection.AreaAppraiseListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AreaCameraRelListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.CameraResult;
import com.garbezo.sixarmscloud_app.entity.inspection.ImageShopResult;

import java.util.List;
import java.util.Set;

public interface IImageListConstract {
//    presenter
public abstract class IImageListPresenter
        extends BasePresenter<IImageListModel, IImageListView> {
}
//    model
    interface IImageListModel extends BaseModel {
//        获取摄像机列表
        Observable<CameraResult> getCameraList(String version);
//        获取指定摄像机图位的图片列表
        Observable<ImageShopResult> getImageShopList(String cameraNo, String beginDate, String endDate, String recordDate, String checkdate);
        //提交巡查任务
        Observable<Common_Result> submitAppraise(int appraiseId, int planId, int cameraId, int appraiseType,
                                                    String appraiseRemark, double technical, String appraiseMinio,String appraiseAddress, String appraiseTime,
                                                    String appraiseApp, String appraiseRemarkSource,
                                                    Set<AppraiseSubmitCommandNew.ItemListBean> appraiseDescList,
                                                    List<AppraiseSubmitCommandNew.AppraiseItemFileMapListBean> appraiseImaglist);
//        区域巡查图位列表
        Observable<AreaAppraiseListResult> getAreaAppraiseList(int areaId);

        /**
         * The area id is a String here, while getAreaAppraiseList takes an int, so callers must
         * supply the matching form for each lookup.
         */
        Observable<AreaCameraRelListResult> getAreaCameraRelList(String areaId);
    }

//    view
    interface IImageListView extends PresenterView {
        /**
         * Called with the raw result object, so the view decides how to read its contents and how
         * to handle an empty list.
         */
        void showCameraList(CameraResult result);

        void showImageShopList(ImageShopResult result);

        //显示提交结果
        void showSubmitResult(Common_Result result);

        void showAreaAppraiseList(AreaAppraiseListResult result);

        void showAreaCameraRelList(AreaCameraRelListResult result);

        /**
         * The text is the message shown while a request runs. ImageListPresenter passes localized
         * loading or submitting strings.
         */
        void showLoading(String text);

        void hideLoading();

        /**
         * The four error callbacks are separate so each request kind can report its failure in its
         * own way. In ImageListPresenter, showError follows a failed camera list and
         * showCameraError follows a failed area appraisal list.
         */
        void showError();

        void showCameraError();

        void showRelError();

        /**
         * Called after a failed submission, once hideLoading has already run.
         */
        void showSubmitError();

        /**
         * Called when the image list request fails, before hideLoading, so the view can drop
         * images left from an earlier query.
         */
        void clearList();


    }
}
