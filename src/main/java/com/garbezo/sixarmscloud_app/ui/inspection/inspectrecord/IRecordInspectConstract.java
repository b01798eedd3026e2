/*
 * Declares the contract for a screen that loads an area's appraisal list, its cameras, area-camera
 * relations and recorded video files, and submits an appraisal. The model returns one RxJava
 * Observable per server request, the view receives each outcome through a success and error
 * callback pair, and the abstract presenter binds the two types together. Each of the five model
 * methods has its own success and error pair on the view, while only submission and the camera
 * list also have loading hooks.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.inspectrecord;

import rx.Observable;

import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.PresenterView;
import com.garbezo.sixarmscloud_app.entity.common.Common_Result;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseSubmitCommandNew;
import com.garbezo.sixarmscloud_app.entity.inspection.AreaAppraiseListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AreaCameraRelListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.CameraResult;
import com.garbezo.sixarmscloud_app.entity.inspection.RecordVideoFileListResult;

import java.util.List;
import java.util.Set;

/** 巡查记录契约 */
public interface IRecordInspectConstract {

  interface IRecordInspectModel extends BaseModel {

    Observable<AreaAppraiseListResult> getAreaAppraiseList(int areaId);

    /**
     * Takes the appraisal fields one by one; the implementation packs them into a single
     * AppraiseSubmitCommandNew, with the items as a Set and the files as a List.
     */
    Observable<Common_Result> appraiseSubmit(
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
            List<AppraiseSubmitCommandNew.AppraiseItemFileMapListBean> fileMapList);

    Observable<CameraResult> getCameraList(String areaId);

    Observable<AreaCameraRelListResult> getAreaCameraRelList(String shopId);

    Observable<RecordVideoFileListResult> getVideoFileList(
            String cameraID, String ip, String sTime, String eTime, String cameraType);
  }

  /**
   * The presenter calls these callbacks: showLoading and dismissLoading frame submission,
   * onCameraListStart opens the camera request, and the other requests report only success or
   * error.
   */
  interface IRecordInspectView extends PresenterView {


    void dismissLoading();

    void onAppraiseSubmitError();

    void onCameraListError();

    void showLoading(String msg);

    void onAppraiseSubmitSuccess(Common_Result common_result);

    void onAreaAppraiseListSuccess(AreaAppraiseListResult appraiseListResult);

    void onCameraListStart();

    void onAreaAppraiseListError();

    void onCameraListSuccess(CameraResult cameraResult);


    void onAreaCameraRelListSuccess(AreaCameraRelListResult mAreaCameraRelListResult);

    void onVideoFileListSuccess(RecordVideoFileListResult videoListResult);

    /** 获取区域关联的探头列表失败 */
    void onAreaCameraRelListError();

    /** 获取录像文件列表失败 */
    void onVideoFileListError();

  }

  /**
   * Ties the model and view types together so subclasses get typed model and view fields.
   */
  abstract class IRecordInspectPresenter
      extends BasePresenter<IRecordInspectModel, IRecordInspectView> {
  }
}
