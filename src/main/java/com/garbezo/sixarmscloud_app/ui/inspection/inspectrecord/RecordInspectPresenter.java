/*
 * Drives the screen's requests. Each public method asks the model for an Observable, registers the
 * subscription with rxManager, and turns the emitted result or error into a call on the view.
 * Submission and the camera list use doOnSubscribe to signal loading before the request starts,
 * and they call dismissLoading on both success and error. The appraisal list, area-camera
 * relations and video files report only the outcome. Each error becomes a no-argument view
 * callback, so the Throwable itself is not passed on.
 */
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
 * Each request is registered with rxManager so it can be disposed with the presenter.
 */
public class RecordInspectPresenter extends IRecordInspectConstract.IRecordInspectPresenter {

  /**
   * Does nothing on attach, so the view must call the load methods itself.
   */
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
    // doOnSubscribe runs onSubmitStart when the subscription begins, so the loading text appears
    // before the request goes out.
    rxManager.addSubscription(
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
            .doOnSubscribe(this::onSubmitStart)
            .subscribe(this::onSubmitSuccess, this::onSubmitError));
  }

  private void onSubmitStart() {
    // The loading text comes from the submitting string resource through the application context,
    // not from the view.
    view.showLoading(App.getContext().getString(R.string.submitting));
  }

  private void onSubmitSuccess(Common_Result data) {
    // dismissLoading comes first, so the loading state is gone before the view reacts to the
    // result.
    view.dismissLoading();
    view.onAppraiseSubmitSuccess(data);
  }

  private void onSubmitError(Throwable error) {
    // Loading is dismissed on failure too; otherwise the loading display would stay up after an
    // error.
    view.dismissLoading();
    view.onAppraiseSubmitError();
  }


  public final void getCameraList(String areaId) {
    rxManager.addSubscription(
        model
            .getCameraList(areaId)
            .doOnSubscribe(this::onCameraStart)
            .subscribe(this::onCameraSuccess, this::onCameraError));
  }

  /**
   * Signals the start through onCameraListStart instead of showLoading, while success and error
   * still call dismissLoading.
   */
  private void onCameraStart() {
    view.onCameraListStart();
  }

  private void onCameraSuccess(CameraResult data) {
    view.dismissLoading();
    view.onCameraListSuccess(data);
  }

  private void onCameraError(Throwable error) {
    view.dismissLoading();
    view.onCameraListError();
  }


  /**
   * No loading hook here; the view learns only of success or error.
   */
  public final void getAreaAppraiseList(int areaId) {
    rxManager.addSubscription(
        model
            .getAreaAppraiseList(areaId)
            .subscribe(this::onAreaAppraiseSuccess, this::onAreaAppraiseError));
  }

  private void onAreaAppraiseSuccess(AreaAppraiseListResult data) {
    view.onAreaAppraiseListSuccess(data);
  }

  private void onAreaAppraiseError(Throwable error) {
    view.onAreaAppraiseListError();
  }

  /**
   * Like the appraisal list, this passes the id straight through and has no loading hook.
   */
  public final void getAreaCameraRelList(String streetId){
    rxManager.addSubscription(
            model
                    .getAreaCameraRelList(streetId)
                    .subscribe(this::onAreaCameraRelSuccess, this::onAreaCameraRelError));
  }

    private void onAreaCameraRelSuccess(AreaCameraRelListResult data){
        view.onAreaCameraRelListSuccess(data);
    }

    private void onAreaCameraRelError(Throwable error){
        view.onAreaCameraRelListError();
    }


  /**
   * The five values reach the model unchanged, and no loading callback fires, so the view handles
   * any progress display itself.
   */
  public final void getVideoFileList(String cameraID, String ip, String sTime, String eTime, String cameraType){
      rxManager.addSubscription(
              model
                      .getVideoFileList(cameraID, ip, sTime, eTime, cameraType)
                      .subscribe(this::onVideoFileListSuccess, this::onVideoFileListError));
  }

    private void onVideoFileListSuccess(RecordVideoFileListResult data){
        view.onVideoFileListSuccess(data);
    }

    private void onVideoFileListError(Throwable error){
        view.onVideoFileListError();
    }
}
