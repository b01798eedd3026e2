/*
 * Shows the details of one audit task, identified by the "taskId" intent extra. initView signs the
 * id, asks the presenter to load the details, and attaches the improvement-record adapter. The
 * presenter then answers through showLoading, hideLoading, showAuditDetails and showEmpty. A
 * successful result fills the header fields, a horizontal strip of pre-improvement images and the
 * list of improvement records. Anything else hides the top block and the list and shows the empty
 * view. Tapping any image in either strip routes to a preview screen with that strip's full list
 * and the tapped position.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.supervisoraudit.details;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.Postcard;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.garbezo.sixarmscloud_app.base.util.SignUtils;
import com.garbezo.sixarmscloud_app.entity.inspection.AuditDetailsCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.AuditDetailsResult;
import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.garbezo.sixarmscloud_app.view.EmptyRecyclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class AuditDetailsActivity extends BaseActivity<AuditDetailsPresenter, AuditDetailsModel> implements IAuditDetailsConstract.IAuditDetailsView {
    /**
     * Shared backing list of ImproveContentAdapter; showAuditDetails clears and refills it, and
     * the adapter reads its size to find the last row.
     */
    List<AuditDetailsResult.DataBean.ImproveContentlistBean> improveContentList = new ArrayList<>();
    @BindView(R.id.tvAuditPerson)
    TextView tvAuditPerson;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.recycleAuditImages)
    RecyclerView recycleAuditImages;
    /**
     * Set from each successful result; ImproveContentAdapter.convert reads its improveStatus, and
     * rows only exist after it has been assigned because the list is empty until then.
     */
    AuditDetailsResult.DataBean detailBean;
    ImproveContentAdapter adapter;
    @BindView(R.id.rl_empty)
    View emptyView;
    @BindView(R.id.rlContainerTop)
    RelativeLayout rlContainerTop;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_audit_details;
    }

    @Override
    public void initView() {
        setShowTitleBar(true, true);
        setTitleBarText(true, getString(R.string.almighty_details), -1, 0, 0, 0);
        // A missing extra yields id 0, which is still signed and requested.
        int id = getIntent().getIntExtra("taskId", 0);
        // Request token derived from the task id and the app-wide constant
        String token;
        // The token is an MD5 signature over the id text and the app's salt; if signing throws, an
        // empty token is sent instead of aborting the request.
        try {
            token = SignUtils.md5Sign(String.valueOf(id), com.garbezo.sixarmscloud_app.AppConstants.SIGN_SALT, "utf-8");
        } catch (Exception e) {
            token = "";
        }
        // The int id is widened to long through its decimal text, for example 42 becomes 42L.
        mPresenter.loadDetails(new AuditDetailsCommand(Long.parseLong(String.valueOf(id)), token));

        // The adapter wraps improveContentList itself, so refilling that list and calling
        // notifyDataSetChanged is enough to redraw rows.
        adapter = new ImproveContentAdapter(R.layout.item_audit_details, improveContentList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Hides both content areas so only the empty placeholder remains; used for a non-"0" status,
     * empty data and load errors.
     */
    private void showEmptyState() {
        rlContainerTop.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showAuditDetails(AuditDetailsResult result) {
        // Only status "0" with non-empty data is treated as success; status must be non-null
        // because equals is called on it.
        if (result.status.equals("0")) {
            if (!ObjectUtils.isEmpty(result.data)) {
                improveContentList.clear();
                detailBean = result.data;
                improveContentList.addAll(result.data.improveContentlist);
                adapter.notifyDataSetChanged();
                tvAuditPerson.setText(detailBean.auditor2Name);
                tvDate.setText(detailBean.auditTime);
                tvDescription.setText(getString(R.string.almighty_reason) + detailBean.questionnaireLoseScore);
                // The comma-separated URL field becomes the strip's items, so "a.jpg,b.jpg" gives
                // two thumbnails.
                List<String> images = Arrays.asList(detailBean.improvedBeforImage.split(","));
                recycleAuditImages.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                // A new adapter is built per result, and its click handler captures this result's
                // image list.
                recycleAuditImages.setAdapter(new CommonAdapter(mContext, R.layout.item_recheck_images, images) {
                    @Override
                    protected final void convert(ViewHolder holder, Object item, int position) {
                        ImageView image;
                        image = holder.getView(R.id.ivImage);
                        Glide.with(mContext).load((String) item).into(image);
                        image.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View v) {
                                ARouter.getInstance();
                                Postcard postcard = ARouter.getInstance().build("/main/PreviewImageActivity");
                                ArrayList<String> previewList = new ArrayList<>();
                                // The list is copied because withStringArrayList needs an
                                // ArrayList and Arrays.asList returns a fixed-size list of another
                                // class.
                                previewList.addAll(images);
                                postcard.withStringArrayList("preview", previewList);
                                // The tapped position lets the preview open on that image; for
                                // example, tapping the second thumbnail passes index 1.
                                postcard.withInt("index", position);
                                postcard.withInt("isUpload", 1);
                                postcard.withString("saveImagePath", DeviceUtil.getScreenShotDir());
                                postcard.navigation();
                            }
                        });
                    }
                });
            } else {
                showEmptyState();
            }
        } else {
            showEmptyState();
        }
    }

    @Override
    public final void showEmpty() {
        showEmptyState();
    }

    @Override
    public final void showLoading(String loadingTip) {
        showPD(loadingTip);
    }

    @Override
    public final void hideLoading() {
        dismissPD();
    }

    /**
     * An inner, non-static class, so convert can read the activity's improveContentList and
     * detailBean.
     */
    final class ImproveContentAdapter extends BaseQuickAdapter {
        public ImproveContentAdapter(int layoutResId, List<AuditDetailsResult.DataBean.ImproveContentlistBean> list) {
            super(layoutResId, list);
        }

        @Override
        protected final void convert(BaseViewHolder helper, Object item) {
            AuditDetailsResult.DataBean.ImproveContentlistBean bean = (AuditDetailsResult.DataBean.ImproveContentlistBean) item;
            LinearLayout root = helper.getView(R.id.root);
            // Only the final record gets the bottom-rounded background; with 3 records, position 2
            // is rounded and positions 0 and 1 are white.
            if (helper.getAdapterPosition() == improveContentList.size() - 1) {
                root.setBackgroundResource(R.drawable.shape_bottom_radius_bg);
            } else {
                root.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
            helper.setText(R.id.tvImprovePeople, bean.improveAuditorName);
            helper.setText(R.id.tvDate, bean.improvementDate);
            helper.setText(R.id.tvImproveExplain, getString(R.string.almighty_rectify_illustrate) + bean.improveContent);
            RelativeLayout rlRecheck = helper.getView(R.id.rlRecheck);
            // The recheck block shows only when a recheck auditor name is present; otherwise the
            // whole block is hidden.
            if (!TextUtils.isEmpty(bean.recheckAuditorName)) {
                rlRecheck.setVisibility(View.VISIBLE);
                helper.setText(R.id.tvRecheckPeople, bean.recheckAuditorName);
                helper.setText(R.id.tvRecheckDate, bean.recheckDate);
                helper.setText(R.id.tvRecheckExplain, getString(R.string.almighty_reviewing_details) + bean.auditMessage);
            } else {
                rlRecheck.setVisibility(View.GONE);
            }
            TextView tvRecheckStatus = helper.getView(R.id.tvRecheckStatus);
            // A record reads as passed only when the task's improveStatus is 4 and its count is 1;
            // for example, status 4 with count 2 shows the red not-pass label.
            if (detailBean.improveStatus == 4 && bean.count == 1) {
                tvRecheckStatus.setText(getString(R.string.almighty_pass));
                tvRecheckStatus.setTextColor(getResources().getColor(R.color.green));
            } else {
                tvRecheckStatus.setText(getString(R.string.almighty_not_pass));
                tvRecheckStatus.setTextColor(getResources().getColor(R.color.red));
            }
            RecyclerView recycleImproveImages = helper.getView(R.id.recycleImproveImages);
            // A null or empty file list hides the strip.
            if (TextUtils.isEmpty(bean.sysFilesList)) {
                recycleImproveImages.setVisibility(View.GONE);
            } else {
                recycleImproveImages.setVisibility(View.VISIBLE);
                String[] split = bean.sysFilesList.split(",");
                // A value made only of commas, such as ",,", splits to an empty array, so in that
                // case no adapter is set.
                if (split != null && split.length > 0) {
                    List<String> images = Arrays.asList(split);
                    recycleImproveImages.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    recycleImproveImages.setAdapter(new CommonAdapter(mContext, R.layout.item_recheck_images, images) {
                        @Override
                        protected final void convert(ViewHolder holder, Object item, int position) {
                            ImageView image;
                            image = holder.getView(R.id.ivImage);
                            Glide.with(mContext).load((String) item).into(image);
                            image.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public final void onClick(View v) {
                                    ARouter.getInstance();
                                    Postcard postcard = ARouter.getInstance().build("/main/PreviewImageActivity");
                                    ArrayList<String> previewList = new ArrayList<>();
                                    previewList.addAll(images);
                                    postcard.withStringArrayList("preview", previewList);
                                    postcard.withInt("index", position);
                                    postcard.withInt("isUpload", 1);
                                    postcard.withString("saveImagePath", DeviceUtil.getScreenShotDir());
                                    postcard.navigation();
                                }
                            });
                        }
                    });
                }
            }
        }
    }
}
