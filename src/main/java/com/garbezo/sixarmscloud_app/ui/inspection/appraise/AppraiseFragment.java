/*
 * Runs the appraisal screen of an inspection: a list of top-level subjects and, for the selected
 * subject, a list of questions, each with a grid of scoring options. initView reads the arguments
 * and asks the presenter to load subjects. showResult stores them and requests every question of
 * the check list, and handleQuestions selects the first subject and calls refreshQuestions to
 * filter, sort and show its questions. Tapping an option in onItemSelected records a submit item
 * keyed by appraise ID, may add a file entry, and passes submitItems, comments and file entries to
 * interaction.onAppraiseSubmit. EventBus events bring back comments, CRM parameters and deletions,
 * and most of them resend that whole state.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraise;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.BaseFragment;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseBusBean;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseQuestionCommond;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseQuestionResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseSubjectResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseSubmitCommandNew;
import com.garbezo.sixarmscloud_app.entity.inspection.CheckListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.CommentBean;
import com.garbezo.sixarmscloud_app.entity.inspection.StoreResult;
import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.garbezo.sixarmscloud_app.ui.inspection.inspectimage.ImageInspectActivity;
import com.garbezo.sixarmscloud_app.ui.inspection.inspectrealtime.RealTimeInspectActivity;
import com.garbezo.sixarmscloud_app.ui.inspection.inspectrecord.RecordInspectActivity;
import com.garbezo.sixarmscloud_app.view.SpaceItemDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.tencent.mars.xlog.Log;

/**
 * Function：评价内容
 */
@SuppressLint("NonConstantResourceId")
public class AppraiseFragment extends
        BaseFragment<AppraisePresenter, AppraiseModel> implements IAppraiseConstract.IAppraiseView {
    /**
     * All questions of the check list from the question request; refreshQuestions filters it by
     * subject without changing the list, though it does set isShowDot on its elements.
     */
    public List<AppraiseQuestionResult.DataBean> questions;
    @BindView(R.id.rv_subject_appraise)
    RecyclerView mRvSubjectAppraise;
    @BindView(R.id.lv_question_appraise)
    ListView mLvQuestionAppraise;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    /**
     * Maps an appraise ID to the index of the option last tapped in that question's grid; a later
     * tap on the same question overwrites the entry, and the map is handed to every row's option
     * adapter.
     */
    public TreeMap<String, Integer> selectedIndexes = new TreeMap<>();
    RecyclerView itemRecyclerView;
    /**
     * Built in handleQuestions over the displayedQuestions list itself, so rows are updated by
     * refilling that list and notifying.
     */
    QuestionAdapter questionAdapter;
    AppraiseSubjectAdapter subjectAdapter;
    /**
     * Reassigned for every bound question row, so it refers only to the option adapter of the row
     * bound last.
     */
    AppraiseQuestionAdapter itemAdapter;
    /**
     * 考评类型
     */
    private String appraiseType;
    /**
     * Check list from the fragment arguments; its mListID keys both the subject and the question
     * requests.
     */
    public CheckListResult.DataBean checkData;
    private String shopUuid = "";
    private String shopId = "";
    /**
     * 当前商店
     */
    private StoreResult.DataBean.ListBean storeData;
    /**
     * 评论集合
     */
    private Map<String, CommentBean> comments = new HashMap<>();
    /**
     * 考评项目集合
     */
    private Map<String, AppraiseSubmitCommandNew.ItemListBean> submitItems = new HashMap<>();
    /**
     * 考评项的文件信息集合
     */
    Map<String, AppraiseSubmitCommandNew.AppraiseItemFileMapListBean> itemFileMap = new HashMap<>();
    /**
     * 一级考评题目大类
     */
    AppraiseSubjectResult.DataBean currentSubject;
    /**
     * 订阅对象
     */
    private Subscription subscription;
    /**
     * 服务器的一级考评题目大类列表
     */
    private List<AppraiseSubjectResult.DataBean> subjects = new ArrayList<>();
    /**
     * 服务器IP地址
     */
    private String crmIp = "";
    /**
     * 文件序号
     */
    private String crmNo = "";
    /**
     * Set by a four-part CRM event or, in image inspection, to the current image start time in
     * openAppraise; copied into file entries.
     */
    private String crmKey = "";
    /**
     * Never reassigned in this class; fills the last slot of file entries built from three-part
     * events outside real-time and all-around types.
     */
    private String defaultValue = "";
    /**
     * 当前选择的有效考评项ID集合
     */
    private List<String> selectedIds = new ArrayList<>();
    /**
     * 辅助排序的题目列表，此列表为动态变化，随着大题板块不同变化而变化
     */
    public List<AppraiseQuestionResult.DataBean> visibleQuestions = new ArrayList<>();

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_appraise;
    }

    /**
     * Function：加载一级考评选项数据
     */
    @Override
    public final void showResult(AppraiseSubjectResult result) {
        // Status 1000 takes the success path, 1001 sends the user to log in again, and any other
        // status shows the server's message.
        if (AppPreferences.getInterfaceStatus(result.mMessage) == 1000) {
            subjects = result.mData;
            // Every subject starts with a dot; handleQuestions then re-checks only the first
            // subject's dot.
            for (int i = 0; i < subjects.size(); i++) {
                subjects.get(i).isShowDot = true;
            }
            subjectAdapter.setNewData(subjects);
            // Requests the questions of all subjects in one call, with "-1" as the third command
            // argument, and keeps the subscription so onDestroy can cancel it.
            subscription = Api
                    .getInstance()
                    .mService
                    .appraiseQuestion(AppPreferences.getLoginResult().mLoginResultData.mVToken, new AppraiseQuestionCommond(
                            checkData.mListID, shopUuid, "-1", AppPreferences.getLoginResult().mLoginResultData.mUserID,
                            AppPreferences.getLoginResult().mLoginResultData.mAccessToken))
                    .compose(RxSchedulers.ioToMain())
                    .observeOn(Schedulers.io())
                    .doOnNext(AppPreferences::setAllQuestion)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(r -> handleQuestions(r), e -> handleError(e));
        } else if (AppPreferences.getInterfaceStatus(result.mMessage) == 1001) {
            activity.reLogin();
        } else {
            showToast(AppPreferences.getInterfaceMessage(result.mMessage));
        }
    }

    private void handleQuestions(AppraiseQuestionResult r) {
        // The progress dialog is closed whatever the status.
        activity.dismissPD();
        if (AppPreferences.getInterfaceStatus(r.mMessage) == 1000) {
            questions = r.mData;
            if (ObjectUtils.isNotEmpty(subjects)) {
                // Starts on the first subject.
                currentPosition = 0;
                currentSubject = subjects.get(0);
                // The adapter holds displayedQuestions, which refreshQuestions clears and refills
                // in place.
                questionAdapter = new QuestionAdapter(getActivity(), R.layout.item_appraise_question, displayedQuestions);
                mLvQuestionAppraise.setAdapter(questionAdapter);
                List<AppraiseQuestionResult.DataBean> lstCurrentDPoints = new ArrayList<>();
                List<AppraiseQuestionResult.DataBean> lstAllSubDPoints = new ArrayList<>();
                for (int i1 = 0; i1 < questions.size(); i1++) {
                    if (questions.get(i1).mFirstID.equals(currentSubject.mAppraiseID)) {
                        lstCurrentDPoints.add(questions.get(i1));
                    }
                }
                // The first subject keeps its dot only if some question has its mAppraiseID as
                // mFirstID; with no such question the dot is removed.
                if (ObjectUtils.isEmpty(lstCurrentDPoints)) {
                    subjects.get(currentPosition).isShowDot = false;
                    subjectAdapter.notifyDataSetChanged();
                } else {
                    subjects.get(currentPosition).isShowDot = true;
                    subjectAdapter.notifyDataSetChanged();
                }
                // 刷新题目
                refreshQuestions();
            }
        } else if (AppPreferences.getInterfaceStatus(r.mMessage) == 1001) {
            activity.reLogin();
        } else {
            showToast(AppPreferences.getInterfaceMessage(r.mMessage));
        }
    }

    /**
     * Any error from the question request ends here; only a fixed message is logged, not the
     * exception.
     */
    private void handleError(Throwable e) {
        activity.dismissPD();
        showToast(activity.getString(R.string.requestFail));
        Logger.t("AppraiseFragment").d((Object) "测试连接异常");
    }

    /**
     * 根据父项更新所有的题目
     */
    final void refreshQuestions() {
        // Runs after questions load, on a subject change and when selected IDs change; with no
        // questions loaded it returns before touching any list or view.
        if (ObjectUtils.isEmpty(questions)) {
            Logger.d((Object) "没有考评题目");
            return;
        }
        displayedQuestions.clear();
        List<AppraiseQuestionResult.DataBean> lstCurrentDPoints = new ArrayList<>();
        // visibleQuestions first holds the whole subject so the selectedIds filter below can
        // search it.
        visibleQuestions.clear();
        for (int i = 0; i < questions.size(); i++) {
            if (questions.get(i).mFirstID.equals(currentSubject.mAppraiseID)) {
                lstCurrentDPoints.add(questions.get(i));
            }
        }
        visibleQuestions.addAll(lstCurrentDPoints);
        // 有选中的考评项时只保留这些考评项
        if (!ObjectUtils.isEmpty(selectedIds)) {
            lstCurrentDPoints.clear();
            for (int i = 0; i < selectedIds.size(); i++) {
                for (int j = 0; j < visibleQuestions.size(); j++) {
                    if (selectedIds.get(i).equals(visibleQuestions.get(j).mAppraiseID)) {
                        lstCurrentDPoints.add(visibleQuestions.get(j));
                    }
                }
            }
        }
        // A question loses its dot once an option has been chosen for it: any ID already in
        // submitItems shows no dot, so this state survives switching subjects.
        Set<String> keys = submitItems.keySet();
        for (int i = 0; i < lstCurrentDPoints.size(); i++) {
            AppraiseQuestionResult.DataBean bean = lstCurrentDPoints.get(i);
            if (keys.size() > 0 && keys.contains(bean.mAppraiseID)) {
                bean.isShowDot = false;
            } else {
                bean.isShowDot = true;
            }
        }
        // 题目排序
        Collections.sort(lstCurrentDPoints);
        displayedQuestions.addAll(lstCurrentDPoints);
        visibleQuestions.clear();
        visibleQuestions.addAll(lstCurrentDPoints);
        // The sorted list is stored under the current subject position; onItemSelected replaces
        // that same entry.
        questionsByPage.put(currentPosition, lstCurrentDPoints);
        if (displayedQuestions != null && displayedQuestions.size() > 0) {
            llEmpty.setVisibility(View.GONE);
            mLvQuestionAppraise.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            mLvQuestionAppraise.setVisibility(View.GONE);
        }
        subjectAdapter.notifyDataSetChanged();
        questionAdapter.notifyDataSetChanged();
    }

    /**
     * Function：记住已经选择的考评项
     *
     * @param selectedIds 传過来已经选择的重点考评项的ID
     */
    public final void setSelectedIds(List<String> selectedIds) {
        // The IDs are copied into the field's own list, and an empty list lifts the restriction.
        this.selectedIds.clear();
        this.selectedIds.addAll(selectedIds);
        // 刷新题目
        refreshQuestions();
    }

    /**
     * 统计当前仍显示红点的题目数量
     */
    private int countDots() {
        // Counts only displayedQuestions, the current subject after filtering.
        int count = 0;
        for (AppraiseQuestionResult.DataBean bean : displayedQuestions) {
            if (bean.isShowDot) {
                count++;
            }
        }
        return count;
    }

    /**
     * Function：考评题目列表适配器
     */
    final class QuestionAdapter extends CommonAdapter {
        public QuestionAdapter(Context context, int itemDescription, List<AppraiseQuestionResult.DataBean> imageItems) {
            super(context, itemDescription, imageItems);
        }

        @Override
        public final void convert(final ViewHolder holder,
                                final Object item, final int position) {
            // Rows are bound from displayedQuestions, so position is the index onItemSelected uses
            // there.
            final AppraiseQuestionResult.DataBean bean = (AppraiseQuestionResult.DataBean) item;
            // Numbers titles from 1, e.g. "3.Name" for position 2.
            holder.setText(R.id.tv_appraise_title, (position + 1) + "." + bean.mAppraiseName);
            final TextView tvRedDot = (TextView) holder.getView(R.id.tvRedDot);
            // The record button opens the comment page without choosing a score; record inspection
            // first requires videoChanged, as in onItemSelected.
            holder.setOnClickListener(R.id.tvRecord, v -> {
                if (activity instanceof RecordInspectActivity) {
                    if (!((RecordInspectActivity) activity).videoChanged) {
                        showToast(activity.getString(R.string.selectPlayAppraise));
                        return;
                    }
                }
                openAppraise(bean);
            });
            if (bean.isShowDot) {
                tvRedDot.setVisibility(View.VISIBLE);
            } else {
                tvRedDot.setVisibility(View.GONE);
            }
            // The list recycles row views, so the inner grid's layout manager and adapter are set
            // again on every bind.
            itemRecyclerView = (RecyclerView) holder.getView(R.id.rv_raise_item);
            itemRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
            // The count check keeps a recycled grid from gaining another 10dp spacing decoration
            // on each rebind.
            if (itemRecyclerView.getItemDecorationCount() <= 0) {
                itemRecyclerView.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(10.0F), 0));
            }
            // Template values are pipe-separated option lists, e.g. "A|B|C" gives three options; a
            // question whose mTemplateID maps to nothing or to an empty string falls back to the
            // entry under key "9".
            Map<String, String> template = AppPreferences.getAppraiseTemplate();
            String templateId = template.get(bean.mTemplateID + "");
            String[] templateId2 = null;
            if (!TextUtils.isEmpty(templateId)) {
                templateId2 = templateId.split("\\|");
            } else {
                templateId2 = template.get("9").split("\\|");
            }
            // The option adapter gets this row's bean and the shared selectedIndexes map; the
            // tapped index pos is later used on the score and item ID arrays.
            itemAdapter = new AppraiseQuestionAdapter(activity, Arrays.asList(templateId2), selectedIndexes, bean);
            itemRecyclerView.setAdapter(itemAdapter);
            itemAdapter.setOnItemClickListener((parent, view, pos, id) -> onItemSelected(bean, position, parent, view, pos, id));
        }

        /**
         * Handles a tap on option pos of the question at row position: checks that the hosting
         * activity allows scoring, clears dots, records the choice and sends the whole state to
         * the host.
         */
        private void onItemSelected(AppraiseQuestionResult.DataBean bean, int position,
                                    AdapterView<?> p, View v, int pos, long id) {
            // Each mode has its own precondition: real-time must be recording, and a tap then sets
            // isLive; record mode needs videoChanged; image mode needs images. Other hosts skip
            // these checks.
            if (activity instanceof RealTimeInspectActivity) {
                if (((RealTimeInspectActivity) activity).isNotRecording) {
                    showToast(activity.getString(R.string.clickStartAppraise));
                    return;
                } else {
                    ((RealTimeInspectActivity) activity).isLive = true;
                }
            } else if (activity instanceof RecordInspectActivity) {
                if (!((RecordInspectActivity) activity).videoChanged) {
                    showToast(activity.getString(R.string.selectPlayAppraise));
                    return;
                }
            } else if (activity instanceof ImageInspectActivity) {
                if (!((ImageInspectActivity) activity).hasImages) {
                    showToast(activity.getString(R.string.noPicCanotAppraise));
                    return;
                }
            }
            displayedQuestions.get(position).isShowDot = false;
            List<AppraiseQuestionResult.DataBean> tempList = new ArrayList<>();
            tempList.addAll(displayedQuestions);
            // A copy is stored so that a later clear of displayedQuestions in refreshQuestions
            // cannot empty this saved entry.
            questionsByPage.put(currentPosition, tempList);
            questionAdapter.notifyDataSetChanged();
            dotCount = countDots();
            // When no displayed question keeps a dot, the selected subject's dot is cleared too.
            if (dotCount == 0) {
                List<AppraiseSubjectResult.DataBean> data = subjectAdapter.getData();
                data.get(subjectAdapter.getSelectedPosition()).isShowDot = false;
                subjectAdapter.replaceData(data);
            }
            // mItemsRate and mItemsID are parallel pipe-separated lists indexed by pos, so each
            // needs at least as many parts as the grid shows options. A rate of "NULL" or exactly
            // 1 only records the choice; any other rate also opens the comment page.
            String[] scores = bean.mItemsRate.split("\\|");
            String[] itemsId = bean.mItemsID.split("\\|");
            if (!scores[pos].equals("NULL") && Double.valueOf(scores[pos]) != 1) {
                openAppraise(bean);
            }
            // 提交考评项
            Double realVal = null;
            // The score is rate times mAppraiseValue, rounded half-up to two places; e.g. rate 0.5
            // and value 3 give 1.5. A "NULL" rate submits a null score.
            if (!scores[pos].equals("NULL")) {
                realVal = Double.valueOf(new BigDecimal(Double.valueOf(scores[pos]) * bean.mAppraiseValue).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
            }
            AppraiseSubmitCommandNew.ItemListBean itemListBean = new AppraiseSubmitCommandNew.ItemListBean(
                    bean.mStandDDJH,
                    bean.mTaskID,
                    bean.mAppraiseID,
                    bean.mAppraiseValue,
                    Integer.parseInt(itemsId[pos]),
                    realVal,
                    null, null, bean.mParentId, bean.mFirstID, null);
            // Both maps are keyed by appraise ID, so picking another option of the same question
            // replaces the earlier entry.
            selectedIndexes.put(itemListBean.mAppraiseID, pos);
            submitItems.put(itemListBean.mAppraiseID, itemListBean);
            // File entries are only kept once crmNo is set: a score other than full or "NULL" adds
            // one with the current shop and CRM values, and a full or "NULL" score removes any
            // earlier entry for this question.
            if (!TextUtils.isEmpty(crmNo)) {
                if (!scores[pos].equals("NULL") && Double.valueOf(scores[pos]) != 1) {
                    itemFileMap.put(bean.mAppraiseID, new AppraiseSubmitCommandNew.AppraiseItemFileMapListBean(
                            bean.mAppraiseID,
                            shopUuid,
                            crmNo,
                            crmKey,
                            crmKey));
                } else {
                    itemFileMap.remove(bean.mAppraiseID);
                }
            }
            // The host receives every current choice, comment and file entry each time, not just
            // this tap.
            if (submitItems.size() > 0) {
                interaction.onAppraiseSubmit(
                        submitItems,
                        comments,
                        new ArrayList<>(itemFileMap.values()));
            }
        }

    }

    /**
     * Function：打开考评页面
     */
    private void openAppraise(AppraiseQuestionResult.DataBean questionResult) {
        // Image inspection scores the current image in its own activity and takes the camera
        // number and image start time as crmNo and crmKey, so file entries built afterwards carry
        // them.
        if (activity instanceof ImageInspectActivity) {
            // 以图查店的考评项不一样
            ImageInspectActivity imageInspectActivity = (ImageInspectActivity) activity;
            crmNo = "" + ((ImageInspectActivity) activity).cameraNo;
            crmKey = ((ImageInspectActivity) activity).currentImageStartTime;
            CommentBean bean = null;
            // Passes this question's earlier comment when one exists, otherwise null.
            if (comments.size() > 0) {
                bean = comments.get(questionResult.mAppraiseID);
            }
            imageInspectActivity.appraiseImage(questionResult.mAppraiseID, bean);
        } else {
            // Other modes open the camera page by route with type, shop, CRM and appraise ID
            // extras; record mode adds the current video and uses the shop alias when mShopID is
            // empty.
            Postcard withString = ARouter.getInstance().build("/main/OpenCameraActivity");
            withString.withString("AppraiseType", appraiseType);
            withString.withString("shopUUID", shopUuid);
            withString.withString("crmIP", crmIp);
            withString.withString("crmNO", crmNo);
            withString.withString("appraiseID", questionResult.mAppraiseID);
            if (activity instanceof RecordInspectActivity) {
                withString.withSerializable("recordBean", ((RecordInspectActivity) activity).getCurrentVideo());
                withString.withString("intentKeyShopId", TextUtils.isEmpty(storeData.mShopID) ? storeData.mShopAlias : storeData.mShopID);
                withString.withString("intentKeyModuleName", "远程巡店");
            }
            // The comment extra can still be null when comments exist but none belongs to this
            // question.
            if (comments.size() > 0) {
                withString.withParcelable("comment", comments.get(questionResult.mAppraiseID));
            }
            withString.navigation();
        }
    }

    @Override
    public final void showRetry() {
        showToast(activity.getString(R.string.requestFail));
    }

    @Override
    public final void showMessage(String msg) {
        activity.showPD(msg);
    }

    @Override
    public final void dismissLoading() {
        activity.dismissPD();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run more than once, so the check stops a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Cancels a pending question request so its callbacks cannot reach the views of a
        // destroyed fragment.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDeleteAppraiseData(AppraiseBusBean bean) {
        if (comments != null && comments.get(bean.getAppraiseId()) != null) {
            // Only runs when comments holds an entry for this ID; fields are blanked
            // before removal in case the bean is also referenced elsewhere.
            CommentBean commentBean = comments.get(bean.getAppraiseId());
            commentBean.mComment = "";
            commentBean.mImageAbsolutePath = "";
            commentBean.mVoiceUrl = "";
            commentBean.mImageUri = "";
            commentBean.mRecordUrl = "";
            commentBean.mVoiceFilePath = "";
            commentBean.mVFNo = "";
            comments.remove(bean.getAppraiseId());
        }
        // The remaining state is resent so the host receives comments without the deleted entry.
        if (submitItems.size() > 0) {
            interaction.onAppraiseSubmit(submitItems, comments, new ArrayList<>(itemFileMap.values()));
        }
    }

    /**
     * Function：接收评论数据
     *
     * @param event 传递过来的评论数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventComment(CommentBean event) {
        // Keyed by appraise ID; a newer comment for the same question replaces the older one.
        comments.put(event.mAppraiseID, event);
    }

    /**
     * Function：回到考评页面的时候获取IP和文件序号等参数
     *
     * @param ips 参数集合
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCrmIP(final String[] ips) {
        // The array length selects the meaning: four parts set shop UUID, CRM IP, number and key;
        // three parts add a file entry for item ips[0]; five parts add one only in image and
        // record inspection; any other length is ignored.
        if (ips.length == 4) {
            this.shopUuid = ips[0];
            this.crmIp = ips[1];
            this.crmNo = ips[2];
            this.crmKey = ips[3];
        } else if (ips.length == 3) {
            // ips[1] fills the slot that onItemSelected fills with crmNo; real-time and all-around
            // types put ips[2] in both key slots, other types use the stored crmKey and
            // defaultValue instead.
            String itemId = ips[0];
            if ("REALTIME_INSP".equals(appraiseType)
                    || "ALL_AROUND_PATROL".equals(appraiseType)) {
                itemFileMap.put(itemId, new AppraiseSubmitCommandNew.AppraiseItemFileMapListBean(
                        itemId,
                        shopUuid,
                        ips[1],
                        ips[2],
                        ips[2]));
            } else {
                itemFileMap.put(itemId, new AppraiseSubmitCommandNew.AppraiseItemFileMapListBean(
                        itemId,
                        shopUuid,
                        ips[1],
                        crmKey,
                        defaultValue));
            }
            if (submitItems.size() > 0) {
                interaction.onAppraiseSubmit(
                        submitItems,
                        comments,
                        new ArrayList<>(itemFileMap.values()));
            }

        } else if (ips.length == 5) {
            if ("IMAGE_INSP".equals(appraiseType)
                    || "RECORD_INSP".equals(appraiseType)) {
                // ips[0] is the item ID and ips[1] to ips[3] fill the remaining slots in order.
                itemFileMap.put(ips[0], new AppraiseSubmitCommandNew.AppraiseItemFileMapListBean(
                        ips[0],
                        shopUuid,
                        ips[1],
                        ips[2],
                        ips[3]));
            }
            if (submitItems.size() > 0) {
                interaction.onAppraiseSubmit(
                        submitItems,
                        comments,
                        new ArrayList<>(itemFileMap.values()));
            }
        }
    }

    /**
     * 当前考评选中的位置索引
     */
    int currentPosition = 0;
    /**
     * 当前显示的考评题目
     */
    List<AppraiseQuestionResult.DataBean> displayedQuestions = new ArrayList<>();
    /**
     * 当前仍显示红点的题目数量
     */
    public int dotCount = 0;
    /**
     * 记录历史分页数据
     */
    private Map<Integer, List<AppraiseQuestionResult.DataBean>> questionsByPage = new HashMap<>();

    /**
     * Function：对界面进行初始化
     */
    @Override
    protected final void initView() {
        // 底部加一个占位布局
        LinearLayout foot = new LinearLayout(activity);
        // Two 200px spacers pad the ends of both lists; each needs its parent's layout params
        // type, RecyclerView for the subject footer and AbsListView for the ListView footer.
        LinearLayout foot2 = new LinearLayout(activity);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200);
        foot.setLayoutParams(params);
        AbsListView.LayoutParams llp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200);
        foot2.setLayoutParams(llp);
        mRvSubjectAppraise.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        subjectAdapter = new AppraiseSubjectAdapter(R.layout.item_appraise, subjects);
        mRvSubjectAppraise.setAdapter(subjectAdapter);
        // 点击切换考评大类
        subjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Updates the index used as the questionsByPage key and the highlighted row before
                // filtering again.
                currentPosition = position;
                subjectAdapter.setSelectedPosition(position);
                Log.d("AppraiseFragment", "position = " + position
                        + " count = " + subjectAdapter.getData().size());
                AppraiseSubjectResult.DataBean subject = (AppraiseSubjectResult.DataBean) adapter.getData().get(position);
                currentSubject = subject;
                refreshQuestions();
            }
        });
        subjectAdapter.addFooterView(foot);
        mLvQuestionAppraise.addFooterView(foot2);
        Bundle arguments = getArguments();
        if (arguments != null) {
            appraiseType = getArguments().getString("AppraiseType");
            storeData = arguments.getParcelable("ShopData");
            checkData = (CheckListResult.DataBean) arguments.getSerializable("shopCheckData");
            // Loading starts only when both shop and check data were passed; otherwise no request
            // is made.
            if (storeData != null && checkData != null) {
                shopUuid = storeData.mShopUUID;
                shopId = storeData.mShopID;
                presenter.loadAppraise(checkData.mListID, shopUuid);
            }
        }
    }
}
