package com.garbezo.sixarmscloud_app.ui.inspection.almighty;

import rx.Observable;

import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.PresenterView;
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

import java.util.List;
import java.util.Set;

/**
 * Contract for the all-purpose inspection screen: the view callbacks, the model requests, and the
 * abstract presenter base type that ties the two together.
 */
public interface IAlmightyInspectConstract {

    /**
     * Only the submit, camera, recorded-video and realtime-video flows call hideLoading. The list,
     * subject and question errors come without it, so implementations should not expect a matching
     * hideLoading for those.
     */
    interface IAlmightyInspectView extends PresenterView {
        /**
         * 显示加载摄像头数据动画
         */
        void showCameraLoading();

        /**
         * 显示数据返回的结果
         *
         * @param data 返回的结果
         */
        void showSubmitResult(Common_Result data);

        /**
         * 显示提交失败的错误
         */
        void showSubmitError();

        /**
         * 显示测评项目List
         *
         * @param data 返回的List
         */
        void showAppraiseSubjects(AppraiseSubjectResult data);

        /**
         * 显示测评选择项目List
         *
         * @param data 返回的List
         */
        void showAppraiseQuestions(AppraiseQuestionResult data);

        /**
         * 显示录制视频List
         *
         * @param data 返回的List
         */
        void showRecordVideo(ShopRecordVideoResult data);

        /**
         * 录制视频返回错误的显示
         */
        void showRecordVideoError(Throwable exception);

        /**
         * 实时视频返回错误的显示
         */
        void showRealtimeUrlError(Throwable exception);

        /**
         * 实时视频返回结果
         *
         * @param data 返回的URL
         */
        void showRealtimeUrl(ShopRealtimeUrlResult data);

        /**
         * 摄像头数据返回
         *
         * @param data 摄像头数据
         */
        void showCamera(CameraResult data);

        /**
         * 摄像头数据返回错误的处理
         */
        void showCameraError();

        /**
         * 区域测评列表返回结果
         *
         * @param data 区域测评列表
         */
        void showAreaAppraises(AreaAppraiseListResult data);


        /**
         * 显示测评载入错误
         */
        void showAreaAppraiseError();

        /**
         * 显示区域摄像头List返回结果
         *
         * @param data 区域摄像头List
         */
        void showAreaCameras(AreaCameraRelListResult data);

        /**
         * 摄像头List返回错误
         */
        void showAreaCameraError();

        /**
         * 项目数据返回错误
         */
        void showSubjectError();

        /**
         * 问题数据返回错误
         */
        void showQuestionError();

        /**
         * 隐藏动画
         */
        void hideLoading();

        /**
         * 显示提交加载的动画
         *
         * @param message 加载显示内容
         */
        void showLoadingMessage(String message);
    }

    /**
     * Each method returns an Observable that the presenter chains and adds to its RxManager. Only
     * getAppraiseQuestions gets its schedulers set in the presenter.
     */
    interface IAlmightyInspectModel extends BaseModel {

        /**
         * 提交测评数据
         *
         * @param appraiseID              表ID
         * @param areaID                  区域ID
         * @param shopID                  商铺ID
         * @param appraiseSubjectID       表数据ID
         * @param userID                  操作者ID
         * @param intScore                打分
         * @param strName                 被评分人名字
         * @param strImage                图片
         * @param strVideo                视频
         * @param strAddress              坐标
         * @param strSuggest              意见管理
         * @param setItemList             打分项
         * @param appraiseItemFileMapList 测评项
         */
        Observable<Common_Result> submitAppraise(int appraiseID, int areaID, int shopID,
                                                    int appraiseSubjectID, String userID, double intScore,
                                                    String strName, String strImage, String strVideo,
                                                    String strAddress, String strSuggest,
                                                    Set<AppraiseSubmitCommandNew.ItemListBean> setItemList,
                                                    List<AppraiseSubmitCommandNew.AppraiseItemFileMapListBean> appraiseItemFileMapList);

        /**
         * 加载测评项目数据
         *
         * @param appraiseType 测评类型
         * @param appraiseId   测评id
         */
        Observable<AppraiseSubjectResult> getAppraiseSubject(int appraiseType, String appraiseId);

        /**
         * 加载测评问题数据
         *
         * @param appraiseQuestionCommond 请求对象
         */
        Observable<AppraiseQuestionResult> getAppraiseQuestions(AppraiseQuestionCommond appraiseQuestionCommond);

        /**
         * 获取录制视频
         *
         * @param cameraID   摄像头编号
         * @param recordtype 录制类型
         * @param starttime  开始时间
         * @param endtime    结束时间
         * @param index      页码
         */
        Observable<ShopRecordVideoResult> getShopRecordVideo(String cameraID, int recordtype, String starttime, String endtime, int index);

        /**
         * 获取实时视频
         *
         * @param cameraID   摄像头编号
         * @param streamtype 码流类型
         */
        Observable<ShopRealtimeUrlResult> getShopRealtimeUrl(String cameraID, String streamtype);


        /**
         * 获取摄像头信息
         *
         * @param ID 摄像头ID
         */
        Observable<CameraResult> getCameraInfo(String ID);


        /**
         * 获取当前区域下的测评列表
         *
         * @param areaId 区域id
         */
        Observable<AreaAppraiseListResult> getAreaAppraiseList(int areaId);


        /**
         * 获取当前区域下的摄像头列表
         *
         * @param areaId 区域id
         */
        Observable<AreaCameraRelListResult> getAreaCameraRelList(String areaId);

    }

    /**
     * Extends BasePresenter with this contract's model and view types; AlmightyInspectPresenter
     * uses these as model and view.
     */
    abstract class IAlmightyInspectPresenter extends BasePresenter<IAlmightyInspectModel, IAlmightyInspectView> {
    }
}
