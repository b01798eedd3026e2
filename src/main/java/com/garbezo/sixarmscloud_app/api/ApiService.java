/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method maps one GET or POST onto
 * a path relative to the Retrofit base URL and returns an RxJava 1 Observable of the parsed
 * response entity. Arguments reach the server in three ways: @Body objects turned into the request
 * body by the registered converter, @Query pairs appended to the URL, and @Header values.
 * Multipart methods take OkHttp parts the caller has already built. The endpoint groups
 * authenticate differently: an "Auth" header, an "Authorization" header, "x-access-token" with
 * "X-Requested-With", a "company_id" header, or a token and code passed as query or body fields.
 * The interface holds no state, so every call must be given its own token and ids.
 */
package com.garbezo.sixarmscloud_app.api;

import rx.Observable;

import com.garbezo.sixarmscloud_app.entity.common.CollectListCommand;
import com.garbezo.sixarmscloud_app.entity.common.CollectStoreCommand;
import com.garbezo.sixarmscloud_app.entity.common.Common_Result;
import com.garbezo.sixarmscloud_app.entity.common.LoginCommand;
import com.garbezo.sixarmscloud_app.entity.common.LoginResult;
import com.garbezo.sixarmscloud_app.entity.common.ModifyPwdCommand;
import com.garbezo.sixarmscloud_app.entity.common.PrivacyPolicyBean;
import com.garbezo.sixarmscloud_app.entity.common.PrivacyPolicyResult;
import com.garbezo.sixarmscloud_app.entity.common.PwdCommond;
import com.garbezo.sixarmscloud_app.entity.common.UserGroupListResult;
import com.garbezo.sixarmscloud_app.entity.dailytasks.DailyTaskInfoDetailResult;
import com.garbezo.sixarmscloud_app.entity.dailytasks.DailyTaskTaskCommand;
import com.garbezo.sixarmscloud_app.entity.dailytasks.DailyTaskTaskDetail;
import com.garbezo.sixarmscloud_app.entity.dailytasks.DailyTaskTaskResult;
import com.garbezo.sixarmscloud_app.entity.dailytasks.ExceptionDetailResult;
import com.garbezo.sixarmscloud_app.entity.dailytasks.HistoryTaskDetailCommand;
import com.garbezo.sixarmscloud_app.entity.dailytasks.HistoryTaskDetailResult;
import com.garbezo.sixarmscloud_app.entity.dailytasks.HistoryTaskListCommand;
import com.garbezo.sixarmscloud_app.entity.dailytasks.HistoryTaskListResult;
import com.garbezo.sixarmscloud_app.entity.dailytasks.TaskSetCommand;
import com.garbezo.sixarmscloud_app.entity.dailytasks.TaskSetTaskListResult;
import com.garbezo.sixarmscloud_app.entity.device_manage.DeviceTotalStatusBean;
import com.garbezo.sixarmscloud_app.entity.device_manage.OrgDeviceStatusResult;
import com.garbezo.sixarmscloud_app.entity.device_manage.ShopDeviceStatusBean;
import com.garbezo.sixarmscloud_app.entity.device_manage.ShopListDeviceStatus;
import com.garbezo.sixarmscloud_app.entity.face.FiAddFaceCommond;
import com.garbezo.sixarmscloud_app.entity.face.FiAddFaceLibraryCommon;
import com.garbezo.sixarmscloud_app.entity.face.FiBaseResult;
import com.garbezo.sixarmscloud_app.entity.face.FiCustomerAnalysisResult;
import com.garbezo.sixarmscloud_app.entity.face.FiFaceGroupResult;
import com.garbezo.sixarmscloud_app.entity.face.FiLibraryResult;
import com.garbezo.sixarmscloud_app.entity.face.FiNotRecognizedFaceCommond;
import com.garbezo.sixarmscloud_app.entity.face.FiNotRecognizedFaceResult;
import com.garbezo.sixarmscloud_app.entity.face.FiPassengerContrastResult;
import com.garbezo.sixarmscloud_app.entity.face.FiPassengerRankResult;
import com.garbezo.sixarmscloud_app.entity.face.FiPassengerTrendResult;
import com.garbezo.sixarmscloud_app.entity.face.FiQueryFaceLibraryCommon;
import com.garbezo.sixarmscloud_app.entity.face.FiQueryFaceLibraryResult;
import com.garbezo.sixarmscloud_app.entity.face.FiRecognizedFaceCommond;
import com.garbezo.sixarmscloud_app.entity.face.FiRecognizedFaceResult;
import com.garbezo.sixarmscloud_app.entity.face.FiTagResult;
import com.garbezo.sixarmscloud_app.entity.face.FiUpdateFaceCommond;
import com.garbezo.sixarmscloud_app.entity.face.FiUploadPhotoResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealDeinfoResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealDetailsResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealEditProblemCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealRecordCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealRecordResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealReplyCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealSubmitCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseAvgScoreParams;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseAvgScoreResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseDetailsResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseDetailsResultNew;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseQuestionCommond;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseQuestionResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseResultInfoScoreDetail;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseResultListCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseResultListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseSubjectResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseSubmitCommandNew;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseTotalScoreParams;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseTotalScoreResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AreaAppraiseListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AreaCameraRelListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AuditDetailsCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.AuditDetailsResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AuditTaskCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.AuditTaskResult;
import com.garbezo.sixarmscloud_app.entity.inspection.BannerResult;
import com.garbezo.sixarmscloud_app.entity.inspection.CameraInfoResult;
import com.garbezo.sixarmscloud_app.entity.inspection.CameraResult;
import com.garbezo.sixarmscloud_app.entity.inspection.CheckListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.CloudControllerResult;
import com.garbezo.sixarmscloud_app.entity.inspection.ImageShopCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.ImageShopResult;
import com.garbezo.sixarmscloud_app.entity.inspection.ImproveDetailListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.ImprovedListCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.ImprovedListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.ImproveinfoDetailResult;
import com.garbezo.sixarmscloud_app.entity.inspection.ImproveinfoIndexCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.ImproveinfoIndexResult;
import com.garbezo.sixarmscloud_app.entity.inspection.ImproveinfoReviewCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.ImproveinfoReviewResult;
import com.garbezo.sixarmscloud_app.entity.inspection.MessageImprovedListCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.MessageImprovedListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.PostHistoryResult;
import com.garbezo.sixarmscloud_app.entity.inspection.QuestionNaireCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.QuestionNaireQuesInfoCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.QuestionNaireQuesInfoResult;
import com.garbezo.sixarmscloud_app.entity.inspection.QuestionNaireQuesListCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.QuestionNaireQuesListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.QuestionNaireResult;
import com.garbezo.sixarmscloud_app.entity.inspection.QuestionNaireSubjectListCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.QuestionNaireSubjectListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.QuestionNaireSubmitQuestionCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.QuestionNaireSubmitRecheckCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.RecordShopCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.RecordShopResult;
import com.garbezo.sixarmscloud_app.entity.inspection.RecordVideoCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.RecordVideoFileListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.RecordVidepResult;
import com.garbezo.sixarmscloud_app.entity.inspection.SelfCheckDetailsCommond;
import com.garbezo.sixarmscloud_app.entity.inspection.SelfCheckDetailsResult;
import com.garbezo.sixarmscloud_app.entity.inspection.SelfCheckTaskCommond;
import com.garbezo.sixarmscloud_app.entity.inspection.SelfCheckTaskResult;
import com.garbezo.sixarmscloud_app.entity.inspection.ShopRealTimeHeartCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.ShopRealTimeRecordCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.ShopRealTimeRecordResult;
import com.garbezo.sixarmscloud_app.entity.inspection.ShopRealtimeUrlResult;
import com.garbezo.sixarmscloud_app.entity.inspection.ShopRecordVideoResult;
import com.garbezo.sixarmscloud_app.entity.inspection.StoreCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.StoreResult;
import com.garbezo.sixarmscloud_app.entity.inspection.UpLoadImageResult;
import com.garbezo.sixarmscloud_app.entity.inspection.UserGroupResult;
import com.garbezo.sixarmscloud_app.entity.main.AddEvent;
import com.garbezo.sixarmscloud_app.entity.main.CommentAddMsgReply;
import com.garbezo.sixarmscloud_app.entity.main.CommentMsgReply;
import com.garbezo.sixarmscloud_app.entity.main.CommentSetMsgReplyStatus;
import com.garbezo.sixarmscloud_app.entity.main.CommentWithdrawReply;
import com.garbezo.sixarmscloud_app.entity.main.EventAddCommand;
import com.garbezo.sixarmscloud_app.entity.main.EventDetailResult;
import com.garbezo.sixarmscloud_app.entity.main.EventInfoResult;
import com.garbezo.sixarmscloud_app.entity.main.EventListResultNew;
import com.garbezo.sixarmscloud_app.entity.main.EventReformReplyCommand;
import com.garbezo.sixarmscloud_app.entity.main.MessageNotifyBean;
import com.garbezo.sixarmscloud_app.entity.main.MsgTopCommond;
import com.garbezo.sixarmscloud_app.entity.main.ReplyEvent;
import com.garbezo.sixarmscloud_app.entity.main.UpdateEvent;
import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventAnalysisResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventEquipmentAnalysisResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventEquipmentDetailAnalysisResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventIndexResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventMsgList;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventMsgListExtBean;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventPersonAnalysisResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventPersonDetailAnalysisResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventRegionAnalysisResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventRegionParams;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventRegionResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventRelListResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.LossRadeListResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.LossRateCommond;
import com.garbezo.sixarmscloud_app.entity.smartcash.LossRateIndexResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.LossRateResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.MessageDetailReportResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.MessageReportResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScEventDetailResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScEventListResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScHistoryVideoResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScLoginCommand;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScMessageCountResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScMessageResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScOverlayResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScRealTimeVideoCommand;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScRealTimeVideoResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScShopDeivceListResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScShopListResult;
import com.garbezo.sixarmscloud_app.entity.wr.WrBaseResult;
import com.garbezo.sixarmscloud_app.entity.wr.WrDeviceResult;
import com.garbezo.sixarmscloud_app.entity.wr.WrRealTimeVideoResult;
import com.garbezo.sixarmscloud_app.entity.wr.WrShopOrgResult;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation of this interface at runtime. Paths with no leading slash are
 * resolved against the base URL's path, which Retrofit requires to end with "/". A short path such
 * as "list" therefore lands under whatever directory that base URL names. Returning rx.Observable
 * only works if the Retrofit instance has an RxJava 1 call adapter, and the entity types need a
 * matching converter. Any header or query argument passed as null is left out of the request
 * rather than sent empty.
 */
public interface ApiService {

    //登录
    @POST("api/v1.0/user/login")
    Observable<LoginResult> login(@Body LoginCommand loginCommand);

    //退出
    @POST("api/v1.0/user/logOut")
    Observable<BaseResult> Logout(@Header("Auth") String accessToken);

    //    上传图片
    @Multipart
    @POST("improveinfo/upload")
    @Headers("Connection: keep-alive")
    Observable<UpLoadImageResult> uploadImage(@Part MultipartBody.Part file);

    //    上传视频
    @Multipart
    @POST("improveinfo/uploadvideo")
    @Headers("Connection: keep-alive")
    Observable<String> uploadVideo(@Part MultipartBody.Part file);

    //    完善信息提交
    @POST("improveinfo/index")
    Observable<ImproveinfoIndexResult> improveInfoIndex(@Body ImproveinfoIndexCommand improveinfoIndexCommand);

    //    问卷调查题目
    @POST("questionnaire/subjectlist")
    Observable<QuestionNaireSubjectListResult> questionNaireSubjectList(@Body QuestionNaireSubjectListCommand questionNaireQuesListCommand);

    //    问卷调查开始提交
    @POST("questionnaire/index")
    Observable<QuestionNaireResult> questionNaire(@Body QuestionNaireCommand questionNaireCommand);

    //    问卷调查问题详情
    @POST("questionnaire/quesinfo")
    Observable<QuestionNaireQuesInfoResult> questionNaireDetail(@Body QuestionNaireQuesInfoCommand questionNaireQuesInfoCommand);

    //    问卷调查问题列表
    @POST("questionnaire/queslist")
    Observable<QuestionNaireQuesListResult> questionNaireResultList(@Body QuestionNaireQuesListCommand questionNaireQuesListCommand);

    //    问卷调查提交问题
    @POST("questionnaire/SubmitQuestion")
    Observable<Common_Result> questionNaireSubmitQuestion(@Body QuestionNaireSubmitQuestionCommand questionNaireSubmitQuestionCommand);

    //    问卷调查提交重新审核
    @POST("questionnaire/submitrecheck")
    Observable<Common_Result> submitPatrolRecheck(@Body QuestionNaireSubmitRecheckCommand questionNaireSubmitRecheckCommand);

    //获取店铺列表
    @POST("api/patrol/v1.0/shop/index")
    Observable<StoreResult> getStore(@Header("Auth") String accessToken, @Body StoreCommand storeCommand);

    //    店铺收藏数据
    @POST("shop/collect/list")
    Observable<StoreResult> collectList(@Body CollectListCommand collectListCommand);

    //    店铺收藏
    @POST("shop/collect/add")
    Observable<Common_Result> collectStore(@Body CollectStoreCommand collectStoreCommand);
    //    app获取服务地址接口
    @GET("api/v1.0/user/checkipport")
    Observable<Common_Result> getServiceConnect(@Query("ip") String ip, @Query("port") int port);
    //    修改密码
    @POST("user/pwd/edit")
    Observable<Common_Result> modifyPwd(@Body ModifyPwdCommand modifyPwdCommand);

    //    saas修改密码
    @POST("api/v1.0/user/editPwd")
    Observable<Common_Result> saasModifyPwd(@Header("Auth") String accessToken, @Header("Lan") String lang, @Body PwdCommond pwdCommond);
    //    取消店铺收藏
    @GET("shop/collect/delete")
    Observable<Common_Result> unCollectStore(@Query("userid") String userId, @Query("shopuuid") String shopuuid, @Query("code") String code);
    //    获取校验后的图片地址
    @GET
    Observable<ResponseBody> getBitmapFromNet(@Url String url);

    /**
     * The token travels as the "Code" query parameter and the user id as "UserID". No header is
     * set, so this call carries its credentials only in the URL.
     */
    @GET("usergroup/index")
    Observable<UserGroupResult> userGroup(@Query("Code") String accessToken, @Query("UserID") String userId);

    //    获取巡检合格率详情list
    @GET("selfcheck/suploadinfo")
    Observable<AppraiseResultInfoScoreDetail> getCheckAppraiseResultInfoScoreDetail(@Query("UserID") String userId, @Query("AccessToken") String accessToken
            , @Query("ShopUUID") String shopuuid, @Query("StandardID") String standardId, @Query("StartTime") String startTime, @Query("EndTime") String endTime
            , @Query("IpStr") String ipstr, @Query("Port") String port);

    //    获取日常任务列表
    @GET("list")
    Observable<DailyTaskTaskResult> getDailyTaskList(@Query("userid") String userId, @Query("code") String code);

    /**
     * The "taskname" query narrows the set-task list. Passing null drops that parameter entirely,
     * while userid and code work the same way as in getDailyTaskList.
     */
    @GET("settasklist")
    Observable<TaskSetTaskListResult> getTaskSetTaskList(@Query("userid") String userId, @Query("code") String code, @Query("taskname") String taskname);

    //    上报日常任务
    @POST("add")
    Observable<Common_Result> submitTask(@Body DailyTaskTaskCommand dailyTaskTaskCommand);

    //    上报设置任务
    @POST("updateset")
    Observable<Common_Result> submitTaskSet(@Body TaskSetCommand taskSetCommand);

    /**
     * This method and the "info" and "exceptiondefail" calls below share the same id/userid/code
     * triple. Because the id is a primitive int, it is always sent, and 0 goes out as "id=0"
     * rather than being omitted.
     */
    @GET("details")
    Observable<DailyTaskTaskDetail> getDailyTaskDetail(@Query("id") int id, @Query("userid") String userId, @Query("code") String code);

    /**
     * The result type is DailyTaskInfoDetailResult rather than DailyTaskTaskDetail, so this
     * returns a differently shaped view of the same task id as getDailyTaskDetail.
     */
    @GET("info")
    Observable<DailyTaskInfoDetailResult> getTaskInfoDetail(@Query("id") int id, @Query("userid") String userId, @Query("code") String code);

    /**
     * Same parameters as the two task lookups above, but it hits the "exceptiondefail" path
     * (spelled as the server expects) and parses into ExceptionDetailResult.
     */
    @GET("exceptiondefail")
    Observable<ExceptionDetailResult> getExceptionDetail(@Query("id") int id, @Query("userid") String userId, @Query("code") String code);

    /**
     * The paging and filter fields are all inside HistoryTaskListCommand, sent as the POST body,
     * so there are no query parameters to keep in step with the server.
     */
    @POST("historytasklist")
    Observable<HistoryTaskListResult> getHistoryTaskList(@Body HistoryTaskListCommand historyTaskListCommand);

    /**
     * Fetches one history task's detail. The identifiers travel inside HistoryTaskDetailCommand
     * rather than the URL, which differs from the GET detail calls above.
     */
    @POST("historytaskdefail")
    Observable<HistoryTaskDetailResult> getHistoryTaskDetail(@Body HistoryTaskDetailCommand historyTaskDetailCommand);

    @POST("closetask")
    Observable<Common_Result> closeAbNormalTask(@Query("id") int id, @Query("userid") String userId, @Query("code") String code);

    //    获取云台控制
    @GET("api/patrol/v1.0/shop/ptzcontrol")
    Observable<CloudControllerResult> cloudController(@Header("Auth") String accessToken, @Query("cmruuid") String cmruuid
            , @Query("userid") String userId, @Query("code") String code, @Query("cmdstr") String cmdstr);

    //    获取店铺实时视频
    @GET("api/patrol/v1.0/shop/realtimeurl")
    Observable<ShopRealtimeUrlResult> shopRealtimeUrl(@Header("Auth") String accessToken, @Query("cmruuid") String cmruuid, @Query("userid") String userId, @Query("code") String code, @Query("zbtype") int zbtype, @Query("subStream") String subStream);

    //    获取广告列表
    @GET("advert/advlist")
    Observable<BannerResult> getBannerList(@Query("UserID") String accessToken, @Query("Code") String code, @Query("TopSize") int topsize, @Query("AdoType") int adoType);

    //    获取设备摄像机id
    @GET("api/patrol/v1.0/shop/cmrinfo")
    Observable<CameraInfoResult> getCameraInfo(@Header("Auth") String accessToken, @Query("AppraiseInfoID") int appraiseInfoID
            , @Query("AppraiseID") String appraiseID, @Query("UserId") String userId, @Query("Code") String code);

    //    获取设备摄像机列表
    @GET("api/patrol/v1.0/shop/cameralist")
    Observable<CameraResult> getCameraList(@Header("Auth") String accessToken, @Query("ShopUUID") String shopuuid
            , @Query("UserId") String userId, @Query("Code") String code);

    //    巡检上报上传图片
    @Multipart
    @Headers("Connection: keep-alive")
    @POST("api/patrol/v1.0/improveinfo/uploadimg")
    Observable<UpLoadImageResult> uploadImage(@Header("Auth") String token, @Query
            ("ShopUUID") String ShopUUID, @Query("ipstr") String ipStr, @Part MultipartBody.Part file);

    //    获取申诉录像地址
    @POST("api/patrol/v1.0/video/apealtapeurl")
    Observable<AppealRecordResult> getAppealRecord(@Header("Auth")String header, @Body AppealRecordCommand appealRecordCommand);

    //    获取时间段内的视频文件列表
    @GET("api/patrol/v1.0/appraise/getVideoFileList")
    Observable<RecordVideoFileListResult> getVideoFileList(@Header("Auth") String token, @Query("ShopUUID") String shopuuid
            , @Query("CmrIP") String cmrip, @Query("CmrNo") String cmrno, @Query("STime") String stime, @Query("ETime") String etime, @Query("CurPage") int curpage, @Query("Size") int size);

    //    获取巡检合格率
    @GET("api/patrol/v1.0/appraise/defails")
    Observable<AppraiseDetailsResult> appraiseDefails(@Header("Auth") String accessToken, @Query("id") int id, @Query("userid") String userId, @Query("code") String code);

    /**
     * Takes only the Auth header and an id, unlike appraiseDefails above, which also sends userid
     * and code. Its response parses into AppraiseDetailsResultNew, so the two methods are not
     * interchangeable.
     */
    @GET("api/patrol/v1.0/appraise/details")
    Observable<AppraiseDetailsResultNew> appraiseDetails(@Header("Auth") String accessToken, @Query("id") int id);

    //    获取巡检提交获取题目结构结果
    @GET("api/patrol/v1.0/appraise/subject")
    Observable<AppraiseSubjectResult> appraiseSubject(@Header("Auth") String token, @Query("ListID") int listid, @Query("ShopUUID") String shopuuid, @Query("UserId") String UserId, @Query("Code") String Code);

    //    巡检上报提交我的巡检数据
    @POST("api/patrol/v1.0/appraise/submit")
    Observable<Common_Result> appraiseSubmit(@Header("Auth") String accessToken,@Body AppraiseSubmitCommandNew appraiseSubmitCommand);

    //    巡检问题
    @POST("api/patrol/v1.0/appraise/question")
    Observable<AppraiseQuestionResult> appraiseQuestion(@Header("Auth") String accessToken, @Body AppraiseQuestionCommond appraiseQuestionCommond);

    //    巡检记录列表
    @POST("api/patrol/v1.0/appraise/resultlist")
    Observable<AppraiseResultListResult> appraiseResultList(@Header("Auth") String accessToken,@Body AppraiseResultListCommand appraiseResultListCommand);

//    app巡检记录列表新接口
    @GET("api/patrol/v1.0/appraise/getAreaAppraiseList")
    Observable<AreaAppraiseListResult> getAreaAppraiseList(@Header("Auth") String accessToken,@Query("ListID") int ListID);

    //    获取检查表列表
    @GET("api/patrol/v1.0/appraise/getchecklist")
    Observable<CheckListResult> getCheckList(@Header("Auth") String accessToken, @Query("ShopUUID") String shopuuid, @Query("UserId") String userId, @Query("Code") String code);

    //    获取数据中心店铺,时间设备信息
    @GET("api/smartCash/v1.0/getusergrouplist")
    Observable<ScShopListResult> getShopListData(@Header("Auth") String accessToken, @Header("DeviceId") String deviceId, @Query("Name") String name);

    //    获取数据中心店铺设备列表
    @GET("api/smartCash/v1.0/getshopdevicelist")
    Observable<ScShopDeivceListResult> getShopDeviceList(@Header("Auth") String accessToken, @Header("DeviceId") String deviceId, @Query("GrpId") String grpId);

    //    获取数据中心视频播放
    @GET("api/smartCash/v1.0/playrealtime")
    Observable<ScRealTimeVideoResult> getRealTimeVidel(@Header("Auth") String accessToken, @Header("DeviceId") String deviceId
            , @Query("CmrUUId") String cmruuid, @Query("ZbType") int zbtype, @Query("SubStream") int subStream);

    //    数据中心视频播放心跳
    @POST("api/smartCash/v1.0/playheartbeat")
    Observable<BaseResult> sendHeartBeat(@Header("Auth") String accessToken, @Header("DeviceId") String deviceId, @Body ScRealTimeVideoCommand scRealTimeVideoCommand);

    /**
     * Playback of recorded video under the smartCash path. It has the same parameter shape as
     * shopRecordVideo on the patrol path. IsEvent is sent as "true" or "false", and TaskId is a
     * primitive int, so it is always present even when isEvent is false.
     */
    @GET("api/smartCash/v1.0/playordinary")
    Observable<ScHistoryVideoResult> getHistoryVideo(@Header("Auth") String accessToken, @Header("DeviceId") String deviceId, @Query("CmrUUId") String cmruuid,
                                                        @Query("ZbType") int zbtype, @Query("SubStream") int subStream, @Query("STime") String stime, @Query("ETime") String etime,
                                                        @Query("IsEvent") boolean isEvent, @Query("TaskId") int taskId);

    /**
     * Overloaded with the Authorization-header addEvent further down. This version sets no header
     * and sends only EventAddCommand to "event/add", so overload resolution by argument types
     * picks the endpoint.
     */
    @POST("event/add")
    Observable<Common_Result> addEvent(@Body EventAddCommand eventAddCommand);

    /**
     * Posts a reform reply to "event/addmsg". No auth header is attached, so any identity must be
     * carried inside EventReformReplyCommand.
     */
    @POST("event/addmsg")
    Observable<Common_Result> reformReplyEvent(@Body EventReformReplyCommand eventReformReplyCommand);

    /**
     * The path is "event/defail". The access token goes as the "AccessToken" query parameter, and
     * ServerIP/ServerPort are passed as plain queries. The int EventId and ServerPort are always
     * included.
     */
    @GET("event/defail")
    Observable<EventDetailResult> getEventDetail(@Query("UserID") String userId, @Query("AccessToken") String accessToken, @Query("EventId") int eventId, @Query("ServerIP") String serverip, @Query("ServerPort") int serverPort);

    /**
     * Mixes string ids (EventId, InfoId) with int flags. AppMsgId, IsRelated, CurPage, Size and
     * IsPage are primitives and always appear in the URL, so a caller cannot leave them out. The
     * two strings drop out when null.
     */
    @GET("api/smartCash/v1.0/getEventInfo")
    Observable<EventInfoResult> getEventInfo(@Header("Auth") String access_token, @Query("EventId") String event_id,@Query("InfoId") String info_id,@Query("AppMsgId") int appMsgId,
                                                @Query("IsRelated") int IsRelated,@Query("EventType") String EventType,@Query("CurPage") int CurPage,@Query("Size") int Size,@Query("IsPage") int IsPage);
    /**
     * Each element of fileList becomes its own multipart part. An empty list leaves the body with
     * no parts, which OkHttp's multipart builder rejects when the request is built. The user id
     * and token ride as query parameters.
     */
    @Multipart
    @POST("event/mulupload")
    @Headers("Connection: keep-alive")
    Observable<Common_Result> uploadMulImages(@Query("UserId") String userid, @Query("AccessToken") String accessToken, @Part List<MultipartBody.Part> fileList);

    /**
     * Recording list request with everything inside RecordShopCommand. The response is
     * RecordShopResult, whose entries presumably feed getHistoryPath, though only the types are
     * visible here.
     */
    @POST("video/tapelist")
    Observable<RecordShopResult> getRecordList(@Body RecordShopCommand recordShopCommand);

    /**
     * Posts a RecordVideoCommand to "video/historytapeurl" and parses RecordVidepResult. That is a
     * different path and type pair from the Auth-header shopRecordVideo playback call.
     */
    @POST("video/historytapeurl")
    Observable<RecordVidepResult> getHistoryPath(@Body RecordVideoCommand recordVideoCommand);

    //    店铺录像回放
    @GET("api/patrol/v1.0/shop/playOrdinary")
    Observable<ShopRecordVideoResult> shopRecordVideo(@Header("Auth") String token
            , @Header("DeviceId") String deviceId, @Query("CmrUUId") String cmruuid
            , @Query("ZbType") int zbtype, @Query("SubStream") int subStream
            , @Query("STime") String timeBegin, @Query("ETime") String timeEnd, @Query("IsEvent") boolean isEvent, @Query("TaskId") int taskId);

    //    店铺实时播放心跳
    @POST("api/patrol/v1.0/shop/playHeartbeat")
    Observable<Common_Result> postPlayShopRealTimeHeart(@Header("Auth") String accessToken, @Body ShopRealTimeHeartCommand shopRealTimeHeartCommand);

    //    关闭店铺实时播放
    @POST("api/patrol/v1.0/shop/closePlayTask")
    Observable<Common_Result> postCloseShopRealTimeHeart(@Header("Auth") String accessToken, @Body ShopRealTimeHeartCommand shopRealTimeHeartCommand);

    //    通知店铺录像
    @POST("api/patrol/v1.0/shop/cmdmenual")
    Observable<ShopRealTimeRecordResult> notifyShopRecord(@Header("Auth") String accessToken, @Body ShopRealTimeRecordCommand shopRealTimeRecordCommand);

    //    店铺抓图
    @POST("api/patrol/v1.0/shop/pictureshop")
    Observable<ImageShopResult> pictureShop(@Header("Auth") String accessToken, @Body ImageShopCommand imageShopCommand);

    //    获取整改信息
    @POST("api/patrol/v1.0/improveinfo/norectify")
    Observable<MessageImprovedListResult> getNeedImproveList(@Header("Auth") String accessToken, @Body MessageImprovedListCommand improvedListCommand);

    //    APP获取整改信息
    @POST("api/patrol/v1.0/improveinfo/evaynorectify")
    Observable<ImprovedListResult> getNeedImprovedList(@Header("Auth") String accessToken, @Body ImprovedListCommand improvedListCommand);

    //    获取整改信息明细
    @GET("api/patrol/v1.0/improveinfo/getDetailList")
    Observable<ImproveDetailListResult> getDetailList(@Header("Auth") String accessToken, @Query("Id") int id, @Query("CurPage") int CurPage, @Query("Size") int Size);

    //    整改完成提交
    @POST("api/patrol/v1.0/improveinfo/review")
    Observable<ImproveinfoReviewResult> improveInfoReview(@Header("Auth") String accessToken, @Body ImproveinfoReviewCommand improveinfoReviewCommand);

    //    整改信息详情
    @GET("api/patrol/v1.0/improveinfo/details")
    Observable<ImproveinfoDetailResult> improveInfoDetails(@Header("Auth") String accessToken, @Query("id") int id, @Query("userid") String userId, @Query("code") String code);

    //    MESSage已整改列表
    @POST("api/patrol/v1.0/improveinfo/alreadyrectify")
    Observable<MessageImprovedListResult> getImprovedList(@Header("Auth") String accessToken, @Body MessageImprovedListCommand improvedListCommand);

    //APP已整改列表
    @POST("api/patrol/v1.0/improveinfo/evayalreadyrectify")
    Observable<ImprovedListResult> getImprovedList(@Header("Auth") String accessToken, @Body ImprovedListCommand improvedListCommand);

    //    申诉开始申诉
    @GET("api/patrol/v1.0/appeal/details")
    Observable<AppealDetailsResult> appealDetails(@Header("Auth") String accessToken, @Query("AppealID") int appealID, @Query("AppraiseID") String appraiseID, @Query("UserId") String userId, @Query("Code") String code);

    //    申诉列表
    @GET("api/patrol/v1.0/appeal/appealList")
    Observable<AppealListResult> appealList(@Header("Auth") String accessToken, @Query("Id") int id, @Query("ItemId") String itemId, @Query("CurPage") int curPage, @Query("Size") int size);

    //    编辑问题描述
    @POST("api/patrol/v1.0/appeal/editproblemdes")
    Observable<Common_Result> appealEditProblemDes(@Header("Auth") String accessToken, @Body AppealEditProblemCommand appealEditProblemCommand);

    //    获取区域摄像机关联列表
    @GET("api/v1.0/shop/getAreaCameraRelList")
    Observable<AreaCameraRelListResult> getAreaCameraRelList(@Header("Auth") String accessToken, @Query("ShopUUId") String shopuuid, @Query("CurPage") int curpage, @Query("Size") int size);

    //    申诉提交
    @POST("api/patrol/v1.0/appeal/submitapply")
    Observable<BaseResult> appealSubmit(@Header("Auth") String accessToken, @Body AppealSubmitCommand appealSubmitCommand);

    //    获取申诉信息
    @GET("api/patrol/v1.0/appeal/deinfo")
    Observable<AppealDeinfoResult> appealDeinfo(@Header("Auth") String accessToken, @Query("AppraiseInfoID") int appraiseInfoID, @Query("AppraiseID") String appraiseID, @Query("UserId") String userId, @Query("Code") String code);

    //    审核模块任务列表
    @POST("infomanage360-web/patrolSystemController/findEvaluationDataForApp")
    Observable<AuditTaskResult> getAuditTaskData(@Header("company_id") String CompanyId, @Body AuditTaskCommand auditTaskCommand);

    //    审核模块任务详情
    @POST("infomanage360-web/patrolSystemController/findDetailedInfo")
    Observable<AuditDetailsResult> getAuditDetails(@Header("company_id") String CompanyId, @Body AuditDetailsCommand auditDetailsCommand);

    //    自检任务
    @POST("fsrmanage/saasController/getDataByExcuteInfoId")
    Observable<SelfCheckTaskResult> getSelfCheckTask(@Header("company_id") String CompanyId, @Body SelfCheckTaskCommond selfCheckTaskCommond);

    //    自检详情
    @POST("fsrmanage/saasController/getTourShopData")
    Observable<SelfCheckDetailsResult> getSelfCheckDetails(@Header("company_id") String CompanyId, @Body SelfCheckDetailsCommond selfCheckDetailsCommond);

    //    停止录像回放
    @GET("video/endtape")
    Observable<PostHistoryResult> postHistoryStop(@Query("m_SessionID") String sessionId, @Query("nSubCmd") int subCmd, @Query("UserId") String userId, @Query("Code") String code);

    /**
     * Event index for one shop. The Tab string selects the view and is dropped if null, while
     * CurPage and Size are primitives and always sent.
     */
    @GET("api/smartCash/v1.0/getEventIndex")
    Observable<EventIndexResult> getEventIndex(@Header("Auth") String accessToken, @Header("DeviceId") String deviceId, @Query("ShopUUId") String ShopUUId, @Query("Tab") String Tab, @Query("CurPage") int CurPage, @Query("Size") int Size);

    /**
     * Sends the "Lan" header in addition to Auth and DeviceId, which getMessageList does not.
     * AlarmLevel, DataType and IsRead are strings, so null omits that filter, but MsgStatus is an
     * int and is always applied.
     */
    @GET("api/smartCash/v1.0/getMessageCount")
    Observable<ScMessageCountResult> getMessageCount(@Header("Auth") String accessToken, @Header("DeviceId") String deviceId, @Header("Lan") String language
            , @Query("CurPage") int curPage, @Query("Size") int size, @Query("MsgStatus") int msgStatus, @Query("AlarmLevel") String alarmLevel
            , @Query("DataType") String dataType, @Query("IsRead") String isRead);

    /**
     * The content argument is sent under the key "Search". Otherwise the filters match
     * getMessageCount, so the count and the list can be driven by the same values, minus the Lan
     * header.
     */
    @GET("api/smartCash/v1.0/getMessageList")
    Observable<ScMessageResult> getMessageList(@Header("Auth") String accessToken, @Header("DeviceId") String deviceId
            , @Query("CurPage") int curPage, @Query("Size") int size, @Query("Search") String content, @Query("MsgStatus") int msgStatus
            , @Query("AlarmLevel") String alarmLevel, @Query("DataType") String dataType, @Query("IsRead") String isRead);

    /**
     * Reply thread for one message, keyed by InfoID. Only the Auth header is sent, and no
     * DeviceId, unlike most smartCash calls.
     */
    @GET("api/smartCash/v1.0/event/getMsgReplyList")
    Observable<CommentMsgReply> getMsgReplyList(@Header("Auth") String accessToken, @Query("InfoID") String infoId, @Query("CurPage") int CurPage, @Query("Size") int size);

    /**
     * Plain paged event list. Only CurPage and Size go in the query, both primitives, so page 0 or
     * size 0 is sent as is.
     */
    @GET("api/smartCash/v1.0/getEventList")
    Observable<ScEventListResult> getScEventList(@Header("Auth") String accessToken, @Header("DeviceId") String deviceId, @Query("CurPage") int curPage, @Query("Size") int size);

    /**
     * Looks up one event by both a string InfoId and an int EventId. The int is always present,
     * while a null InfoId drops out of the URL.
     */
    @GET("api/smartCash/v1.0/getEventDetail")
    Observable<ScEventDetailResult> getScEventDetail(@Header("Auth") String accessToken, @Header("DeviceId") String deviceId, @Query("InfoId") String infoId, @Query("EventId") int eventId);

    /**
     * Takes a "Lan" header in place of DeviceId. AppMsgId is a String here, whereas getEventInfo
     * sends AppMsgId as an int, so callers convert accordingly.
     */
    @GET("api/smartCash/v1.0/getEventRelList")
    Observable<EventRelListResult> getEventRelList(@Header("Auth") String token, @Header("Lan") String Lan, @Query("EventId") String EventId, @Query("InfoId") String infoId,
                                                      @Query("AppMsgId") String appMsgId, @Query("CurPage") int CurPage, @Query("Size") int Size);

    /**
     * First page of the frequency analysis from "getFreAlsIndex". getLoadMoreEventAnalysis below
     * takes identical arguments and parses the same EventAnalysisResult, but reads from
     * "getFreAlsList".
     */
    @GET("api/smartCash/v1.0/report/getFreAlsIndex")
    Observable<EventAnalysisResult> getEventAnalysis(@Header("Auth") String token, @Header("DeviceId") String deviceId, @Query("ShopUUId") String ShopUUId,
                                                        @Query("STime") String STime, @Query("ETime") String ETime, @Query("CurPage") int CurPage, @Query("Size") int Size);

    /**
     * Used for later pages of the same analysis. Only the path differs from getEventAnalysis, so
     * the STime/ETime window and ShopUUId should be kept the same while CurPage advances.
     */
    @GET("api/smartCash/v1.0/report/getFreAlsList")
    Observable<EventAnalysisResult> getLoadMoreEventAnalysis(@Header("Auth") String token, @Header("DeviceId") String deviceId, @Query("ShopUUId") String ShopUUId,
                                                                @Query("STime") String STime, @Query("ETime") String ETime, @Query("CurPage") int CurPage, @Query("Size") int Size);

    /**
     * Store frequency index. Unlike the neighbouring report calls, all filters travel in the
     * EventRegionParams POST body instead of queries.
     */
    @POST("api/smartCash/v1.0/report/getStoreFreAlsIndex")
    Observable<EventRegionResult> getStoreFreAlsIndex(@Header("Auth") String token, @Header("DeviceId") String deviceId, @Body EventRegionParams regionParams);

    @POST("api/smartCash/v1.0/report/getSglRgnlAlsIndex")
    Observable<EventRegionAnalysisResult> getEventRegionAnalysis(@Header("Auth") String token, @Header("DeviceId") String deviceId, @Query("EventId") int EventId,
                                                                    @Query("GrpId") String GrpId, @Query("STime") String STime, @Query("ETime") String ETime, @Query("CurPage") int CurPage, @Query("Size") int Size);

    /**
     * The longest filter set here. MinMoney and MaxMoney are boxed Integer, so null omits them,
     * and every String filter drops out when null. CurPage and Size are primitives and always
     * sent.
     */
    @GET("api/smartCash/v1.0/getEventMsgList")
    Observable<EventMsgList> getEventMsgList(@Header("Auth") String accessToken, @Header("DeviceId") String deviceId, @Query("ShopUUId") String ShopUUId,
                                                @Query("STime") String STime, @Query("ETime") String ETime, @Query("MenuId") String MenuId, @Query("EventId") String EventId, @Query("DevId") String DevId,
                                                @Query("OperatorId") String OperatorId, @Query("Operator") String Operator, @Query("Search") String Search, @Query("MinMoney") Integer MinMoney,
                                                 @Query("MaxMoney") Integer MaxMoney, @Query("DevName") String DevName,@Query("DeviceType") String DeviceType,
                                                @Query("CurPage") int CurPage, @Query("Size") int Size);

    /**
     * Returns the same EventMsgList as getEventMsgList, but the filters come from one
     * EventMsgListExtBean body. Code that reads the result can therefore serve both calls.
     */
    @POST("api/smartCash/v1.0/getEventMsgListExt")
    Observable<EventMsgList> getEventMsgListExt(@Header("Auth") String accessToken, @Header("DeviceId") String deviceId, @Body EventMsgListExtBean eventMsgListExtBean);

    /**
     * Here "Lan" is a query parameter, not a header. The camera key is sent exactly as spelled,
     * "CrmUUId", so renaming it changes what the server receives.
     */
    @GET("api/smartCash/v1.0/getOverlayList")
    Observable<ScOverlayResult> getOverlayList(@Header("Auth") String Auth, @Header("DeviceId") String DeviceId, @Query("CrmUUId") String CrmUUId,
                                                  @Query("STime") String STime, @Query("ETime") String ETime,@Query("Lan") String Lan,
                                                  @Query("CurPage") int CurPage, @Query("Size") int Size);

    /**
     * Per-person analysis for a shop over STime to ETime. getEventPersonDetailAnalysis narrows
     * this to one OperatorId with the same window.
     */
    @GET("api/smartCash/v1.0/report/getPsnlAlsIndex")
    Observable<EventPersonAnalysisResult> getEventPersonAnalysis(@Header("Auth") String accessToken, @Header("DeviceId") String deviceId, @Query("ShopUUId") String ShopUUId,
                                                                    @Query("STime") String STime, @Query("ETime") String ETime, @Query("CurPage") int CurPage, @Query("Size") int Size);

    /**
     * The Operator parameter sits after Size in the signature, so positional callers must pass it
     * last. A null OperatorId or Operator is omitted from the query.
     */
    @GET("api/smartCash/v1.0/report/getPsnDetlAlsIndex")
    Observable<EventPersonDetailAnalysisResult> getEventPersonDetailAnalysis(@Header("Auth") String accessToken, @Header("DeviceId") String deviceId, @Query("ShopUUId") String ShopUUId,
                                                                                @Query("OperatorId") String OperatorId, @Query("STime") String STime, @Query("ETime") String ETime
                                                                                , @Query("CurPage") int CurPage, @Query("Size") int Size, @Query("Operator") String operator);

    /**
     * Per-device analysis with the same ShopUUId, window and paging as the person report. The
     * detail call below adds DeviceIP and DeviceType.
     */
    @GET("api/smartCash/v1.0/report/getDevAlsIndex")
    Observable<EventEquipmentAnalysisResult> getEventEquipmentAnalysis(@Header("Auth") String accessToken, @Header("DeviceId") String deviceId, @Query("ShopUUId") String ShopUUId,
                                                                          @Query("STime") String STime, @Query("ETime") String ETime, @Query("CurPage") int CurPage, @Query("Size") int Size);

    /**
     * Identifies one device by the DeviceIP and DeviceType strings instead of an id. Either one
     * drops out of the URL when null.
     */
    @GET("api/smartCash/v1.0/report/getDevDetlAlsIndex")
    Observable<EventEquipmentDetailAnalysisResult> getEventEquipmentDetailAnalysis(@Header("Auth") String accessToken, @Header("DeviceId") String deviceId, @Query("ShopUUId") String ShopUUId,
                                                                                      @Query("DeviceIP") String DeviceIP, @Query("DeviceType") String DeviceType, @Query("STime") String STime
            , @Query("ETime") String ETime, @Query("CurPage") int CurPage, @Query("Size") int Size);

    /**
     * Loss rate for one shop on one date, given as the ItDate string. It uses the Lan header and
     * no DeviceId.
     */
    @GET("api/smartCash/v1.0/getShopLossRate")
    Observable<LossRateResult> getShopLossRate(@Header("Auth") String Auth, @Header("Lan") String Lan, @Query("ShopUUID") String ShopUUID, @Query("ItDate") String ItDate);

    /**
     * Paged loss-rate index across shops for ItDate. It has the same header pair as
     * getShopLossRate, and getShopLsRateList below has identical parameters.
     */
    @GET("api/smartCash/v1.0/report/getShopLsRateIndex")
    Observable<LossRateIndexResult> getShopLsRateIndex(@Header("Auth") String token, @Header("Lan") String Lan,@Query("ItDate") String ItDate, @Query("CurPage") int CurPage, @Query("Size") int Size);

    /**
     * Writes a loss rate. All values are in LossRateCommond, and the result is the generic
     * BaseResult rather than a loss-rate entity.
     */
    @POST("api/smartCash/v1.0/commitShopLossRate")
    Observable<BaseResult> commitShopLossRate(@Header("Auth") String Auth, @Header("Lan") String Lan,@Body LossRateCommond lossRateCommond);

    /**
     * Same arguments as getShopLsRateIndex, but a different path and the LossRadeListResult type,
     * so the two responses need separate parsing.
     */
    @GET("api/smartCash/v1.0/report/getShopLsRateList")
    Observable<LossRadeListResult> getShopLsRateList(@Header("Auth") String Auth, @Header("Lan") String Lan, @Query("ItDate") String ItDate, @Query("CurPage") int CurPage, @Query("Size") int Size);

    /**
     * IsMsg goes out as "true" or "false". This call and getMessageDetailReport take identical
     * arguments and differ only in path and result type.
     */
    @GET("api/smartCash/v1.0/report/getAppMsgStatReport")
    Observable<MessageReportResult> getMessageReport(@Header("Auth") String Auth, @Header("DeviceId") String deviceid, @Query("Id") int Id
            , @Query("CurPage") int CurPage, @Query("Size") int Size, @Query("IsMsg") boolean isMsg);

    /**
     * Detail level of the message report, keyed by the same int Id and IsMsg flag as
     * getMessageReport.
     */
    @GET("api/smartCash/v1.0/report/getAppMsgDetailReport")
    Observable<MessageDetailReportResult> getMessageDetailReport(@Header("Auth") String Auth, @Header("DeviceId") String deviceid, @Query("Id") int Id
            , @Query("CurPage") int CurPage, @Query("Size") int Size, @Query("IsMsg") boolean isMsg);

    /**
     * Withdraws a reply described by CommentWithdrawReply. Like addMsgReply and setMsgReplyStatus,
     * it sends only the Auth header.
     */
    @POST("api/smartCash/v1.0/event/withdrawEventReply")
    Observable<BaseResult> withdrawEventReply(@Header("Auth") String token, @Body CommentWithdrawReply commentWithdrawReply);

    /**
     * Adds a reply to a message thread. The new reply can be read back through getMsgReplyList
     * with the same InfoID.
     */
    @POST("api/smartCash/v1.0/event/addMsgReply")
    Observable<BaseResult> addMsgReply(@Header("Auth") String token, @Body CommentAddMsgReply commentAddMsgReply);

    /**
     * Changes a reply's status from the CommentSetMsgReplyStatus body and returns BaseResult.
     */
    @POST("api/smartCash/v1.0/event/setMsgReplyStatus")
    Observable<BaseResult> setMsgReplyStatus(@Header("Auth") String token, @Body CommentSetMsgReplyStatus commentSetMsgReplyStatus);

    /**
     * Closes a playback task. It takes the same ScRealTimeVideoCommand body as sendHeartBeat, so
     * the object built for heartbeats can be passed here.
     */
    @POST("api/smartCash/v1.0/closeplaytask")
    Observable<BaseResult> stopVideo(@Header("Auth") String token, @Header("DeviceId") String deviceId,
                                        @Body ScRealTimeVideoCommand scRealTimeVideoCommand);

    /**
     * Saves notification settings from MessageNotifyBean, using the Auth header.
     */
    @POST("api/v1.0/user/setMsgNotify")
    Observable<BaseResult> setMsgNotify(@Header("Auth") String token, @Body MessageNotifyBean messageNotifyBean);

    /**
     * Posts to the same "api/v1.0/user/login" path as login, but with a ScLoginCommand body. Both
     * parse into LoginResult, so the server must accept either body shape there.
     */
    @POST("api/v1.0/user/login")
    Observable<LoginResult> smartCashLogin(@Body ScLoginCommand scLoginCommand);

    /**
     * Appeal reply under the patrol path. It returns BaseResult, while most other patrol writes
     * return Common_Result.
     */
    @POST("api/patrol/v1.0/appeal/reply")
    Observable<BaseResult> appealReply(@Header("Auth") String token, @Body AppealReplyCommand appealReplyCommand);

    /**
     * Pins or unpins a message as described by MsgTopCommond, using the Auth header only.
     */
    @POST("api/smartCash/v1.0/event/setMsgTop")
    Observable<BaseResult> setMsgTop(@Header("Auth") String token, @Body MsgTopCommond topCommond);

    /**
     * Average-score report. All filters are inside AppraiseAvgScoreParams in the POST body.
     */
    @POST("api/patrol/v1.0/report/appraise/getAvgScoreReport")
    Observable<AppraiseAvgScoreResult> getAvgScoreReport(@Header("Auth") String token, @Body AppraiseAvgScoreParams appraiseAvgScoreParams);

    /**
     * Total-score counterpart of getAvgScoreReport, with its own params body and result type.
     */
    @POST("api/patrol/v1.0/report/appraise/getTtlScoreReport")
    Observable<AppraiseTotalScoreResult> getTtlScoreReport(@Header("Auth") String token, @Body AppraiseTotalScoreParams appraiseTotalScoreParams);

    /**
     * Uses the "X-Requested-With" and "x-access-token" header pair that every face-controller and
     * data-analysis call below repeats. Name and data are optional queries.
     */
    @GET("faceGroupController/queryFaceGroup")
    Observable<FiFaceGroupResult> queryFaceGroup(@Header("X-Requested-With") String requestedWith, @Header("x-access-token") String xAccessToken
            , @Query("name") String name, @Query("data") String data);
    /**
     * Paged alarm configuration for one shop. pageNumber, pageSize and shopId are all ints, so
     * each is always present.
     */
    @GET("frAlarmConfigController/queryFrAlarmConfig")
    Observable<FiLibraryResult> queryFrAlarmConfig(@Header("X-Requested-With") String requestedWith, @Header("x-access-token") String xAccessToken
                                                      ,@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("shopId") int shopId);

    /**
     * Trend, rank and contrast take identical arguments. startHour and endHour are strings that
     * drop out when null, and queryType is an int that is always sent.
     */
    @GET("dataAnalysisController/queryPassengerFlowTrends")
    Observable<FiPassengerTrendResult> getPassengerTrendData(@Header("X-Requested-With") String requestedWith, @Header("x-access-token") String xAccessToken
            , @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("startHour") String startHour, @Query("endHour") String endHour, @Query("shopIds") String shopIds, @Query("queryType") int queryType);

    /**
     * Rank data over the same window as getPassengerTrendData. Only the path and result type
     * change.
     */
    @GET("dataAnalysisController/queryPassengerFlowAnalysisData")
    Observable<FiPassengerRankResult> getPassengerRankData(@Header("X-Requested-With") String requestedWith, @Header("x-access-token") String xAccessToken
            , @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("startHour") String startHour, @Query("endHour") String endHour, @Query("shopIds") String shopIds, @Query("queryType") int queryType);

    /**
     * Comparison data. Reusing the trend call's argument values keeps the three charts on one
     * window.
     */
    @GET("dataAnalysisController/queryPassengerFlowComparison")
    Observable<FiPassengerContrastResult> getPassengerContrastData(@Header("X-Requested-With") String requestedWith, @Header("x-access-token") String xAccessToken
            , @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("startHour") String startHour, @Query("endHour") String endHour, @Query("shopIds") String shopIds, @Query("queryType") int queryType);

    /**
     * Drops the hour bounds that the passenger calls have, so this filters only by date range,
     * shopIds and queryType.
     */
    @GET("dataAnalysisController/queryDataAnalysis")
    Observable<FiCustomerAnalysisResult> getCustomerAnalysisData(@Header("X-Requested-With") String requestedWith, @Header("x-access-token") String xAccessToken
            , @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("shopIds") String shopIds, @Query("queryType") int queryType);

    /**
     * Unrecognized faces, with filters and paging carried in FiNotRecognizedFaceCommond.
     */
    @POST("faceController/queryNotRecognizedFace")
    Observable<FiNotRecognizedFaceResult> queryNotRecognizedFace(@Header("X-Requested-With") String requestedWith, @Header("x-access-token") String xAccessToken
            , @Body FiNotRecognizedFaceCommond fiNotRecognizedFaceCommond);

    /**
     * Recognized faces, using the same header pair and its own command body.
     */
    @POST("faceController/queryRecognizedFace")
    Observable<FiRecognizedFaceResult> queryRecognizedFace(@Header("X-Requested-With") String requestedWith, @Header("x-access-token") String xAccessToken
            , @Body FiRecognizedFaceCommond fiRecognizedFaceCommond);

    /**
     * Deletes through a GET. ids is a single int, so one call removes by one id value.
     */
    @GET("faceController/delFaceForNotSnapshotRecord")
    Observable<FiBaseResult> delFaceForNotSnapshotRecord(@Header("X-Requested-With") String requestedWith, @Header("x-access-token") String xAccessToken
            , @Query("ids") int ids);

    /**
     * Searches the face library using FiQueryFaceLibraryCommon as the POST body.
     */
    @POST("faceController/queryFace")
    Observable<FiQueryFaceLibraryResult> queryFace(@Header("X-Requested-With") String requestedWith, @Header("x-access-token") String xAccessToken
            , @Body FiQueryFaceLibraryCommon fiQueryFaceLibraryCommon);

    /**
     * The response is converted straight into a List of FiTagResult rather than a wrapper object.
     * enumType selects which enum is returned.
     */
    @GET("frBasicEnumController/queryFrBasicEnum")
    Observable<List<FiTagResult>> queryFrBasicEnum(@Header("X-Requested-With") String requestedWith, @Header("x-access-token") String xAccessToken,
                                                      @Query("enumType") String enumType);

    /**
     * Adds a face from FiAddFaceCommond and returns FiBaseResult.
     */
    @POST("faceController/addFace")
    Observable<FiBaseResult> addFace(@Header("X-Requested-With") String requestedWith, @Header("x-access-token") String xAccessToken,
                                        @Body FiAddFaceCommond fiAddFaceCommond);

    /**
     * Adds a face feature library, with its own FiAddFaceLibraryCommon body.
     */
    @POST("faceController/addFaceFeatureLibrary")
    Observable<FiBaseResult> addFaceFeatureLibrary(@Header("X-Requested-With") String requestedWith, @Header("x-access-token") String xAccessToken,
                                        @Body FiAddFaceLibraryCommon fiAddFaceLibraryCommon);

    /**
     * Updates an existing face from FiUpdateFaceCommond.
     */
    @POST("faceController/updateFace")
    Observable<FiBaseResult> updateFace(@Header("X-Requested-With") String requestedWith, @Header("x-access-token") String xAccessToken,
                                        @Body FiUpdateFaceCommond fiUpdateFaceCommond);
    /**
     * An int responseStatus header is sent alongside Authorization. Retrofit writes the int as its
     * decimal string, and being a primitive it is never omitted.
     */
    @GET("api/outService/getOrgData")
    Observable<WrShopOrgResult> getShopOrg(@Header("responseStatus") int responseStatus, @Header("Authorization") String Authorization,
                                              @Query("companyId") String companyId, @Query("userId") String userId, @Query("orgType") int orgType,
                                              @Query("shopParam") String shopParam, @Query("moduleId") int moduleId);

    /**
     * Checks module access for companyId, moduleId and userId. It uses the same header pair as
     * getShopOrg and getDeviceData.
     */
    @GET("api/outService/verifyModuleAuth")
    Observable<WrBaseResult> verifyModuleAuth(@Header("responseStatus") int responseStatus, @Header("Authorization") String Authorization,
                                                 @Query("companyId") String companyId, @Query("moduleId") int moduleId, @Query("userId") String userId);

    /**
     * Device data for one org. subStream and moduleId are ints and always sent.
     */
    @GET("api/outService/getDeviceData")
    Observable<WrDeviceResult> getDeviceData(@Header("responseStatus") int responseStatus, @Header("Authorization") String Authorization,
                                                @Query("companyId") String companyId, @Query("userId") String userId,
                                                @Query("orgId") String orgId, @Query("subStream") int subStream, @Query("moduleId") int moduleId);

    /**
     * Has no userId or moduleId, unlike getDeviceData. The camera is named by the cmrUuid query.
     */
    @GET("api/outService/getRealTimeVideoData")
    Observable<WrRealTimeVideoResult> getRealTimeVideoData(@Header("responseStatus") int responseStatus, @Header("Authorization") String Authorization,
                                                      @Query("companyId") String companyId, @Query("cmrUuid") String cmrUuid,
                                                      @Query("subStream") int subStream);

    /**
     * A POST with query parameters only and no body. It also lacks the responseStatus header the
     * other outService calls send.
     */
    @POST("api/outService/closePlayTask")
    Observable<WrBaseResult> wrCloseHeartbeat(@Header("Authorization") String Authorization,
                                                 @Query("companyId") String companyId, @Query("taskId") String taskId);

    /**
     * Same shape as wrCloseHeartbeat. The taskId passed to this heartbeat is the value later given
     * to the close call.
     */
    @POST("api/outService/playHeartbeat")
    Observable<WrBaseResult> wrPlayHeartbeat(@Header("Authorization") String Authorization,
                                                 @Query("companyId") String companyId, @Query("taskId") String taskId);

    /**
     * Sends a "reqOrigin" header with Authorization, which is the scheme shared by the app-yw
     * calls below.
     */
    @GET("api/app-yw/dev/statistics")
    Observable<DeviceTotalStatusBean> getDeviceTotalStatus(@Header("reqOrigin") String reqOrigin, @Header("Authorization") String Authorization,
                                                 @Query("userId") String userId, @Query("companyId") String companyId);

    /**
     * Same parameters as getShopListDeviceStatus. shopNameOrId filters by either one in a single
     * string and is dropped when null.
     */
    @GET("api/app-yw/org/query/all")
    Observable<OrgDeviceStatusResult> getOrgDeviceStatus(@Header("reqOrigin") String reqOrigin, @Header("Authorization") String Authorization,
                                                 @Query("userId") String userId, @Query("companyId") String companyId, @Query("shopNameOrId") String shopNameOrId);

    /**
     * Shop-level list counterpart of getOrgDeviceStatus, on its own path and result type.
     */
    @GET("api/app-yw/org/query/shop/list")
    Observable<ShopListDeviceStatus> getShopListDeviceStatus(@Header("reqOrigin") String reqOrigin, @Header("Authorization") String Authorization,
                                                 @Query("userId") String userId, @Query("companyId") String companyId, @Query("shopNameOrId") String shopNameOrId);

    /**
     * Device status for one shop by shopUuid. Unlike its siblings, it sends no userId or
     * companyId.
     */
    @GET("api/app-yw/org/query/shop/dg-nvr-ipc")
    Observable<ShopDeviceStatusBean> getShopDeviceStatus(@Header("reqOrigin") String reqOrigin, @Header("Authorization") String Authorization,@Query("shopUuid") String shopUuid);

    /**
     * Paged with pageNo and pageSize, unlike the CurPage and Size keys elsewhere. operateStatus is
     * an optional string filter.
     */
    @GET("work/event/list")
    Observable<EventListResultNew> getEventList(@Header("Authorization")  String Authorization,
                                                   @Query("operateStatus") String operateStatus,
                                                   @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Overloads addEvent with an Authorization header and an AddEvent body on "work/event/add".
     * The argument types decide which of the two endpoints is called.
     */
    @POST("work/event/add")
    Observable<BaseResult> addEvent(@Header("Authorization")  String Authorization, @Body AddEvent addEvent);

    /**
     * Parses into StoreResult, the same type as getStore and collectList, so the existing
     * store-list handling can read it.
     */
    @GET("work/base/shop/info")
    Observable<StoreResult> getWorkCircleShopInfo(@Header("Authorization")  String Authorization, @Query("shopIdOrName")String shopIdOrName);


    /**
     * Takes the same shopIdOrName filter as getWorkCircleShopInfo, but returns UserGroupListResult
     * like getUserGroupList.
     */
    @GET("work/base/org/info")
    Observable<UserGroupListResult> getWorkCircleOrgInfo(@Header("Authorization")  String Authorization, @Query("shopIdOrName")String shopIdOrName);

    /**
     * Posts a reply to a work event with the ReplyEvent body.
     */
    @POST("work/event/reply")
    Observable<BaseResult> replyEventReply(@Header("Authorization")  String Authorization, @Body ReplyEvent replyEvent);

    /**
     * Updates a work event from the UpdateEvent body.
     */
    @POST("work/event/update")
    Observable<BaseResult> updateEvent(@Header("Authorization")  String Authorization, @Body UpdateEvent updateEvent);

    @Headers("Connection: keep-alive")
    @Multipart
    @POST("otherController/addPhotoAddress")
    Observable<FiUploadPhotoResult> uploadFaceImage(@Part MultipartBody.Part file);
    /**
     * IsCamera is sent as "true" or "false", and IsShop is an int flag. Both are primitives and
     * always appear, while Name and SysName drop out when null.
     */
    @GET("api/v1.0/usergroup/getUserGroupList")
    Observable<UserGroupListResult> getUserGroupList(@Header("Auth") String access_token, @Query("Name") String name, @Query("SysName") String SysName,
                                                        @Query("IsCamera") boolean IsCamera, @Query("IsShop") int IsShop);

    /**
     * No auth header is sent, which matches the "noAuth" path. Only the PrivacyPolicyBean body
     * identifies what content to return.
     */
    @POST("noAuth/getProContent")
    Observable<PrivacyPolicyResult> getProContent(@Body PrivacyPolicyBean privacyPolicyBean);
}
