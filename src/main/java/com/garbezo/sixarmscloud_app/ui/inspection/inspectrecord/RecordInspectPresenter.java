package com.garbezo.sixarmscloud_app.ui.inspection.inspectrecord;

import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.entity.common.Common_Result;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseSubmitCommandNew;
import com.garbezo.sixarmscloud_app.entity.inspection.AreaAppraiseListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AreaCameraRelListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.CameraResult;
import com.garbezo.sixarmscloud_app.entity.inspection.RecordVideoFileListResult;
import com.garbezo.sixarmscloud_app.ui.inspection.R;

import java.util.List;
import java.util.Set;

/**
 * Each request is registered with mRxManager so it can be disposed with the presenter.
 */
public class RecordInspectPresenter extends IRecordInspectConstract.IRecordInspectPresenter {

  @Override
  public final void onAttached() {}

  public final void appraiseSubmit(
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
    // The start hook shows a loading message before the request; both outcomes dismiss it before
    // telling the view.
    mRxManager.a(
        model
            .appraiseSubmit(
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
                appraiseItemList,
                fileMapList)
            .a(this::onSubmitStart)
            .a(this::onSubmitSuccess, this::onSubmitError));
  }

  private void onSubmitStart() {
    mView.showLoading(App.f().getString(R.string.submitting));
  }

  private void onSubmitSuccess(Common_Result data) {
    mView.dismissLoading();
    mView.onAppraiseSubmitSuccess(data);
  }

  private void onSubmitError(Throwable error) {
    mView.dismissLoading();
    mView.onAppraiseSubmitError();
  }


  /**
   * No loading message is shown here; onCameraListStart leaves that to the view, yet success and
   * error still call dismissLoading.
   */
  public final void getCameraList(String areaId) {
    mRxManager.a(
        model
            .getCameraList(areaId)
            .a(this::onCameraStart)
            .a(this::onCameraSuccess, this::onCameraError));
  }

  private void onCameraStart() {
    mView.onCameraListStart();
  }

  private void onCameraSuccess(CameraResult data) {
    mView.dismissLoading();
    mView.onCameraListSuccess(data);
  }

  private void onCameraError(Throwable error) {
    mView.dismissLoading();
    mView.onCameraListError();
  }


  /**
   * These three requests report only success or error, with no start hook or loading calls.
   */
  public final void getAreaAppraiseList(int areaId) {
    mRxManager.a(
        model
            .getAreaAppraiseList(areaId)
            .a(this::onAreaAppraiseSuccess, this::onAreaAppraiseError));
  }

  private void onAreaAppraiseSuccess(AreaAppraiseListResult data) {
    mView.onAreaAppraiseListSuccess(data);
  }

  /**
   * The throwable is dropped; the view only learns that the request failed.
   */
  private void onAreaAppraiseError(Throwable error) {
    mView.onAreaAppraiseListError();
  }

  public final void getAreaCameraRelList(String streetId){
    mRxManager.a(
            model
                    .getAreaCameraRelList(streetId)
                    .a(this::onAreaCameraRelSuccess, this::onAreaCameraRelError));
  }

    private void onAreaCameraRelSuccess(AreaCameraRelListResult data){
        mView.onAreaCameraRelListSuccess(data);
    }

    private void onAreaCameraRelError(Throwable error){
        mView.onAreaCameraRelListError();
    }


  public final void getVideoFileList(String cameraID, String ip, String sTime, String eTime, String cameraType){
      mRxManager.a(
              model
                      .getVideoFileList(cameraID, ip, sTime, eTime, cameraType)
                      .a(this::onVideoFileListSuccess, this::onVideoFileListError));
  }

    private void onVideoFileListSuccess(RecordVideoFileListResult data){
        mView.onVideoFileListSuccess(data);
    }

    private void onVideoFileListError(Throwable error){
        mView.onVideoFileListError();
    }
}
