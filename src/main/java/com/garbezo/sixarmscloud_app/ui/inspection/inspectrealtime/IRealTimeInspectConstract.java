/*
 * Groups the three roles of the realtime inspection screen into one contract. The model interface
 * returns RxJava Observables for submitting an appraisal and for fetching cameras, area appraisal
 * lists and area-camera relations. The view interface has callbacks that report progress, results
 * and failures for each of those calls. An abstract presenter is bound to both through
 * BasePresenter's type parameters. Each model query has a matching success callback and failure
 * callback on the view, and the presenter connects one to the other.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.inspectrealtime;

import rx.Observable;

import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.PresenterView;
import com.garbezo.sixarmscloud_app.entity.common.Common_Result;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseSubmitCommandNew;
import com.garbezo.sixarmscloud_app.entity.inspection.AreaAppraiseListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AreaCameraRelListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.CameraResult;

import java.util.List;
import java.util.Set;

// 拆分为Module、Presenter、View
public interface IRealTimeInspectConstract {
    /**
     * Data side of the realtime inspection screen; every call returns an Observable stream that the
     * presenter subscribes to.
     */
    interface IRealTimeInspectModel extends BaseModel {
        /**
         * Takes every field of one appraisal submission as a separate argument, plus the image set
         * and the video file list; RealTimeInspectModel packs them into a single request object.
         */
        Observable<Common_Result> submitAppraise(int appraiseCode, int areaCode, int cameraId, int status
                , String content, double volume, String videoUrl, String checkTime, String checkUser, String checkCode
                , String checkName, Set<AppraiseSubmitCommandNew.ItemListBean> images
                , List<AppraiseSubmitCommandNew.AppraiseItemFileMapListBean> videoUrlList);

        Observable<CameraResult> getCameraList(String floorCode);

        Observable<AreaAppraiseListResult> getAreaAppraiseList(int areaId);

        Observable<AreaCameraRelListResult> getAreaCameraRelList(String shopCodes);
    }

    /**
     * Loading has two entry points, showProgress and showLoading(msg), and the presenter closes
     * either of them with the same hideLoading.
     */
    interface IRealTimeInspectView extends PresenterView {
        void showProgress();

        void showCameras(CameraResult cameraResult);

        void showCameraLoadFailed();

        void showAreaAppraiseList(AreaAppraiseListResult areaAppraiseListResult);

        void showAreaAppraiseLoadFailed();

        void showAreaCameraRelList(AreaCameraRelListResult areaCameraRelListResult);

        void showAreaCameraLoadFailed();

        void showLoading(String msg);

        void hideLoading();

        void showSubmitResult(Common_Result common_Result);

        void showSubmitFailed();
    }

    /**
     * Declares no methods, so the concrete presenter defines its own public load and submit
     * methods; the generic bounds fix which model and view types it holds.
     */
    abstract class IRealTimeInspectPresenter extends BasePresenter<IRealTimeInspectModel, IRealTimeInspectView> {

    }
}
