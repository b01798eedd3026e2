/*
 * Drives an image inspection screen for one shop. Through the presenter it loads cameras, area
 * appraisal groupings and area-camera relations. The user picks a camera, area, day and start/end
 * time, and the activity queries snapshots for that window and shows them in a ViewPager kept in
 * step with a thumbnail strip and a grid sheet. An embedded AppraiseFragment reports scores and
 * comments through onAppraiseSubmit, which enables submitting. appraiseImage downloads the current
 * snapshot and opens the editor. After the user confirms, onSubmitConfirmed merges scores with
 * comments, fills in unscored questions, adds parent- and first-level sums, computes totals and
 * hands everything to the presenter. Each presenter callback treats status 1000 as success and
 * 1001 as a re-login.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.inspectimage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.text.Editable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.BaseFragment;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.PopupUtils;
import com.garbezo.sixarmscloud_app.base.util.ScreenUtils;
import com.garbezo.sixarmscloud_app.base.util.ScreenshotUtils;
import com.garbezo.sixarmscloud_app.base.util.helper.SimpleTextWatcher;
import com.garbezo.sixarmscloud_app.base.util.image.RoundedCornersTransformation;
import com.garbezo.sixarmscloud_app.entity.common.CameraBean;
import com.garbezo.sixarmscloud_app.entity.common.Common_Result;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseQuestionResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseSubmitCommandNew;
import com.garbezo.sixarmscloud_app.entity.inspection.AreaAppraiseListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AreaCameraRelListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.CameraResult;
import com.garbezo.sixarmscloud_app.entity.inspection.CheckListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.CommentBean;
import com.garbezo.sixarmscloud_app.entity.inspection.ImageShopResult;
import com.garbezo.sixarmscloud_app.entity.inspection.StoreResult;
import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.garbezo.sixarmscloud_app.ui.inspection.R2;
import com.garbezo.sixarmscloud_app.ui.inspection.appraise.AppraiseFragment;
import com.garbezo.sixarmscloud_app.ui.inspection.inspectimageedit.InspectImageEdit;
import com.garbezo.sixarmscloud_app.view.DividerDecoration;
import com.garbezo.sixarmscloud_app.view.EmptyRecyclerView;
import com.garbezo.sixarmscloud_app.view.SpaceItemDecoration;
import com.garbezo.sixarmscloud_app.view.TimePickerView;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.tencent.mars.xlog.Log;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import uk.co.senab.photoview.PhotoView;

/**
 * 图像巡检 Activity
 */

@SuppressLint("NonConstantResourceId")
@Route(path = "/inspection/ImageInspectActivity")
public class ImageInspectActivity extends BaseActivity<ImageListPresenter, ImageListModel> implements BaseFragment.FragmentInteraction, IImageListConstract.IImageListView {

    private static final String TAG = "com.garbezo.sixarmscloud_app.ui.inspection.inspectimage.ImageInspectActivity";
    /**
     * timePicker is shared by the start and end time fields; the view passed to show() decides
     * which field receives the picked time. datePicker sets only the day.
     */
    private TimePickerView timePicker, datePicker;

    /**
     * Also read directly from the Intent in initView. Its mShopUUID goes into every camera,
     * relation and image query, so it must be present.
     */
    @Autowired(name = "ShopData")
    public StoreResult.DataBean.ListBean shopData;

    /**
     * Its mListID loads the area appraisal list, and the whole object is passed on to the
     * AppraiseFragment.
     */
    @Autowired(name = "shopCheckData")
    CheckListResult.DataBean checkListData;

    @BindView(R2.id.btnSubmit)
    Button mBtnSubmit;

    @BindView(R2.id.root)
    LinearLayout mRoot;

    @BindView(R2.id.tv_pic_total)
    TextView mTvPicTotal;

    @BindView(R2.id.layout_pic_total)
    RelativeLayout mLayoutPicTotal;

    @BindView(R2.id.rv_horizontal)
    EmptyRecyclerView mRV_Horizontal;

    @BindView(R2.id.loRvNoImageData)
    LinearLayout llNoImageData;

    @BindView(R2.id.rl_empty_rv)
    RelativeLayout mRl_emptyRV;

    @BindView(R2.id.fl_container_image)
    FrameLayout mFlContainerImage;

    @BindView(R2.id.tv_starttime)
    TextView mTvStartTime;

    @BindView(R2.id.tv_endtime)
    TextView mTvEndTime;

    @BindView(R2.id.vpImage)
    ViewPager mVpImage;

    @BindView(R2.id.tv_pic_list)
    TextView mTvPicList;

    @BindView(R2.id.layout_date)
    RelativeLayout mLayoutDate;

    /**
     * Updated on every page change and on thumbnail or grid taps. currentImageStartTime is later
     * sent in the camera-selection event.
     */
    public String currentImageUrl = "";
    public String currentImagePath = "";
    public String currentImageStartTime = "";

    /**
     * onAppraiseSubmit stores these three references. onSubmitConfirmed reads them, so a submit
     * can only happen after the fragment has reported non-empty scores.
     */
    private Map<String, AppraiseSubmitCommandNew.ItemListBean> itemScores;
    private Map<String, CommentBean> itemComments;
    /**
     * Replaced by each successful image query. The pager adapter, the thumbnail adapter and the
     * grid sheet all read this field.
     */
    ArrayList<ImageShopResult.DataBean.ListBean> imageList;
    private List<AppraiseSubmitCommandNew.AppraiseItemFileMapListBean> appraiseFileMaps;

    @BindView(R2.id.tvDate)
    TextView tvDate;
    /**
     * Built on the first title tap and reused afterwards; later taps only refresh its list and
     * show it again.
     */
    AlertDialog cameraDialog;
    /**
     * Yesterday in yyyy-MM-dd, found by subtracting 1000*60*60*24 = 86,400,000 ms (24 hours) from
     * the current time. It is the day prefix for every start/end query string.
     */
    String selectedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() - 1000 * 60 * 60 * 24));

    /**
     * Replaced by the server list with an "all" entry of Id "0" inserted at index 0. The right
     * title popup opens only when this list is non-empty.
     */
    List<AreaAppraiseListResult.DataBean.AreaListBean> areaList = new ArrayList<>();
    private List<AreaCameraRelListResult.DataBean.ListBean> areaCameraRels = new ArrayList<>();
    /**
     * allCameras keeps the full server list. filteredCameras stays null until the camera list
     * arrives, and both filter methods return early while it is null.
     */
    private ArrayList<CameraResult.DataBean> allCameras = new ArrayList<>();
    ArrayList<CameraResult.DataBean> filteredCameras = null;
    /**
     * Holds what the camera popup shows; filterCamerasByName rebuilds it in place.
     */
    List<CameraBean> cameraBeans = new ArrayList<>();
    /**
     * The current camera, used by image queries and by the editor launch in appraiseImage.
     */
    public String cameraNo;
    public String cameraIp;

    /**
     * Both adapters are recreated on each successful image query.
     */
    HorizontalImageAdapter thumbnailAdapter;
    public ImagePagerAdapter imagePagerAdapter;
    public boolean hasImages;

    private AppraiseFragment appraiseFragment;
    /**
     * Kept so filterAppraisalsByArea can read RelList. It is set in the same branch that fills
     * areaList, so it exists whenever the area popup can open.
     */
    private AreaAppraiseListResult.DataBean appraiseData;

    //标题栏主标题字体大小
    int titleTextSize = 16;
    //标题栏主标题字体大小单位
    int titleTextUnit = TypedValue.COMPLEX_UNIT_DIP;
    //标题栏主标题下拉图标位置
    int titleGravity = 4;
    //标题栏右标题字体大小
    int rightTextSize = 14;
    //标题栏右标题字体大小单位
    int rightTextUnit = TypedValue.COMPLEX_UNIT_DIP;
    //标题栏右标题下拉图标位置
    int rightGravity = 4;

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_inspect;
    }

    @Override
    public void initView() {
        // Shows the title bar with its main and right titles. The main title opens the camera
        // picker and the right title opens the area picker.
        setShowTitleBar(true, true);

        //选择摄像头列表
        getTitleBarTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rebuilds cameraBeans from filteredCameras before the popup opens. If that leaves
                // the list empty, nothing is shown.
                filterCamerasByName("");
                if (cameraBeans != null && cameraBeans.size() > 0) {

                    if (cameraDialog == null) {
                        cameraDialog = PopupUtils.showCameraPopup(ImageInspectActivity.this, cameraBeans, cameraBeans.size(), new PopupUtils.OnCameraSelectListener() {
                            @Override
                            public void onCameraSelected(CameraBean cameraBean) {
                                // Picking a camera updates the title and then calls selectCamera,
                                // which posts the selection event and queries images.
                                setTitleBarText(true, cameraBean.mCmrName, titleTextUnit, R.drawable.ic_vetor_down, titleGravity, titleTextSize);
                                selectCamera(cameraBean);
                            }

                            // Typing in the popup filters cameraBeans in place and redraws the
                            // same dialog.
                            @Override
                            public void onSearchTextChanged(String text) {
                                //摄像头筛选
                                filterCamerasByName(text);
                                //刷新列表
                                PopupUtils.refreshCameraList(cameraBeans);
                            }
                        });
                    } else {
                        //刷新列表
                        PopupUtils.refreshCameraList(cameraBeans);
                        cameraDialog.show();
                    }
                }
            }
        });
        //选择测评团队列表
        setTitleBarRightText(true, getString(R.string.allArea), rightTextUnit, R.drawable.ic_vetor_down, rightGravity, rightTextSize);
        getTitleBarRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The area popup only opens after showAreaAppraiseList has loaded at least one
                // area.
                if (areaList != null && areaList.size() > 0) {
                    PopupUtils.showAreaPopup(ImageInspectActivity.this, areaList, new PopupUtils.OnAreaSelectListener() {
                        @Override
                        public void onClick(AreaAppraiseListResult.DataBean.AreaListBean areaBean) {
                            //设置选中
                            filterAppraisalsByArea(areaBean);
                            //摄像头筛选
                            filterCamerasByArea(areaBean);
                            //设置选中团队
                            setTitleBarRightText(true, areaBean.Name, rightTextUnit, R.drawable.ic_vetor_down, rightGravity, rightTextSize);
                            // After area filtering, the first matching camera is selected and
                            // queried automatically. With no match, the title is hidden, the image
                            // list is emptied and the no-data view is shown.
                            if (filteredCameras != null && filteredCameras.size() > 0) {
                                //设置选中摄像头
                                setTitleBarText(true, filteredCameras.get(0).mCmrName, titleTextUnit, R.drawable.ic_vetor_down, titleGravity, titleTextSize);
                                cameraNo = filteredCameras.get(0).mCmrNo;
                                selectCamera(new CameraBean(filteredCameras.get(0).mCmrUUID, filteredCameras.get(0).mShopUUID, filteredCameras.get(0).mCmrNo, filteredCameras.get(0).mCmrIP, filteredCameras.get(0).mCmrName));
                            } else {
                                hasImages = false;
                                setTitleBarText(false, "", titleTextUnit, R.drawable.ic_vetor_down, titleGravity, titleTextSize);
                                if (imageList != null) {
                                    imageList.clear();
                                }
                                updateImageVisibility();
                                if (thumbnailAdapter != null) {
                                    thumbnailAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    });
                }
            }
        });

        // tvDate starts at yesterday, the same value used by the first query.
        tvDate.setText(selectedDate);

        // Reads the same extras as the ARouter injector. Both must be present, because the loads
        // below dereference them at once. Their results arrive in showCameraList,
        // showAreaAppraiseList and showAreaCameraRelList.
        shopData = getIntent().getParcelableExtra("ShopData");
        checkListData = (CheckListResult.DataBean) getIntent().getSerializableExtra("shopCheckData");
        //加载摄像头列表
        mPresenter.loadCameras(shopData.mShopUUID);
        //加载测评图像指标等级属性
        mPresenter.loadAreaAppraiseList(checkListData.mListID);
        //获取团队-测评摄像头关联
        mPresenter.loadAreaCameraRels(shopData.mShopUUID);

        //初始化缩略图 list
        mRV_Horizontal.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Spaces the horizontal thumbnails with a transparent 36-unit divider.
        mRV_Horizontal.addItemDecoration(new DividerDecoration(LinearLayoutManager.HORIZONTAL)
                .setColor(getColor(R.color.transparent))
                .setDividerSize(36.0F));

        //日期选择控件
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 is January in both range bounds.
        startDate.set(2015, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 0, 1);

        // The type flags enable only year, month and day. A confirmed pick goes to onDatePicked,
        // which re-queries.
        TimePickerView.TimePickerBuilder timePickerBuilder = new TimePickerView.TimePickerBuilder(this, (date, v) -> onDatePicked(date, v))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setCenterLabel()
                .setSubmitColor(Color.parseColor("#FF9742"))
                .setCancelColor(Color.parseColor("#FF9742"))
                .setTitleBgColor(R.color.colorBlue)
                .setDialog()
                .setDate(selectedDate)
                .setRangeDate(startDate, endDate);

        // The builder's decorView is cleared before the picker is built, and the same is done for the
        // time picker below.
        timePickerBuilder.decorView = null;
        // decorView is cleared on the builder before building; the time picker below does the
        // same.
        datePicker = timePickerBuilder.build();


        Calendar selectedTime = Calendar.getInstance();//系统当前时间
        Calendar startTime = Calendar.getInstance();
        startTime.set(2015, 0, 1);
        Calendar endTime = Calendar.getInstance();
        endTime.set(2030, 0, 1);

        // The type flags enable only hour and minute. onTimePicked writes the result into
        // whichever TextView the picker was shown for.
        TimePickerView.TimePickerBuilder timePickerBuilder2 = new TimePickerView.TimePickerBuilder(this, (date, v) -> onTimePicked(date, v))
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("", "", "", getString(R.string.hours), getString(R.string.min), "")
                .setCenterLabel()
                .setSubmitColor(Color.parseColor("#FF9742"))
                .setCancelColor(Color.parseColor("#FF9742"))
                .setTitleBgColor(R.color.colorBlue)
                .setDialog()
                .setDate(selectedTime)
                .setRangeDate(startTime, endTime);

        timePickerBuilder2.decorView = null;
        timePicker = timePickerBuilder2.build();

        // The fragment is told the appraisal type is IMAGE_INSP and receives the same shop and
        // check list data. Later code reads its dotCount, selectedIndexes and checkData and calls
        // setSelectedIds on it.
        appraiseFragment = new AppraiseFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fl_container_image, appraiseFragment);

        Bundle bundle = new Bundle();
        bundle.putString("AppraiseType", "IMAGE_INSP");
        bundle.putParcelable("ShopData", shopData);
        bundle.putSerializable("shopCheckData", checkListData);
        appraiseFragment.setArguments(bundle);
        // FragmentTransaction.commit is asynchronous, so the fragment is attached later on the
        // main thread, not within this call.
        fragmentTransaction.commit();

        // "HH:mm" strings are zero-padded, so a plain string compare orders them by time: "09:30"
        // compares below "10:00". Any text change, including one made by the picker, re-queries
        // the range when start is not after end.
        mTvStartTime.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().compareTo(mTvEndTime.getText().toString()) > 0) {
                    showToast(getString(R.string.strTimeInterval));
                } else {
                    showToast(ImageInspectActivity.this.selectedDate + "(" + editable.toString() + " - " + mTvEndTime.getText().toString() + ")");
                    queryImages(cameraNo, shopData.mShopUUID, ImageInspectActivity.this.selectedDate + " " + editable.toString(), ImageInspectActivity.this.selectedDate + " " + mTvEndTime.getText().toString(), cameraIp);
                }
            }
        });

        // Same check as the start watcher but driven by the end field. An end earlier than the
        // start shows a toast and skips the query.
        mTvEndTime.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (mTvStartTime.getText().toString().compareTo(editable.toString()) > 0) {
                    showToast(getString(R.string.strTimeInterval));
                } else {
                    showToast(ImageInspectActivity.this.selectedDate + "(" + mTvStartTime.getText().toString() + " - " + editable.toString() + ")");
                    queryImages(cameraNo, shopData.mShopUUID, ImageInspectActivity.this.selectedDate + " " + mTvStartTime.getText().toString(), ImageInspectActivity.this.selectedDate + " " + editable.toString(), cameraIp);
                }
            }
        });


        // Keeps the current-image fields and the highlighted thumbnail in step with the pager.
        // thumbnailAdapter exists here because showImageShopList creates it before it installs the
        // pager adapter.
        mVpImage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int pos) {
                super.onPageSelected(pos);
                currentImageStartTime = imageList.get(pos).mStartTime;
                currentImageUrl = imageList.get(pos).mVideoImgUrl;
                // Joins mPath2 and mFileName with a backslash separator.
                currentImagePath = imageList.get(pos).mPath2 + "\\" + imageList.get(pos).mFileName;

                mRV_Horizontal.scrollToPosition(pos);
                thumbnailAdapter.setSelectedPosition(pos);
            }
        });

    }

    /**
     * Clears the result first, so a null filteredCameras leaves the popup list empty. Matching
     * uses String.contains and is case-sensitive: with "Gate" typed, "Front Gate" is kept and
     * "gate 2" is dropped.
     */
    public final void filterCamerasByName(String str) {
        cameraBeans.clear();
        if (filteredCameras == null) {
            return;
        }
        for (int i = 0; i < filteredCameras.size(); i++) {
            if (filteredCameras.get(i).mCmrName.contains(str)) {
                cameraBeans.add(new CameraBean(filteredCameras.get(i).mCmrUUID, filteredCameras.get(i).mShopUUID, filteredCameras.get(i).mCmrNo, filteredCameras.get(i).mCmrIP, filteredCameras.get(i).mCmrName));
            }
        }
    }


    /**
     * Id "0" is the "all" entry added in showAreaAppraiseList and restores every camera. Other
     * areas keep the cameras whose shop UUID, IP and DGSerialNum all equal those of a relation for
     * that area.
     */
    public final void filterCamerasByArea(AreaAppraiseListResult.DataBean.AreaListBean areaBean) {

        List<AreaCameraRelListResult.DataBean.ListBean> tmpListBean = new ArrayList<>();
        if (filteredCameras == null) {
            return;
        }
        // filteredCameras is a separate list copied in showCameraList, so clearing it leaves
        // allCameras intact.
        filteredCameras.clear();
        if (areaBean.Id.equals("0")) {
            filteredCameras.addAll(allCameras);
        } else {
            if (areaCameraRels != null && areaCameraRels.size() > 0) {
                for (AreaCameraRelListResult.DataBean.ListBean bean : areaCameraRels) {
                    if (bean.AreaId.equals(areaBean.Id)) {
                        tmpListBean.add(bean);
                    }
                }
            }
            if (tmpListBean.size() > 0 && allCameras != null && allCameras.size() > 0) {

                // Nested scan over relations × cameras. A camera matched by two relations of the
                // same area is added twice.
                for (int i = 0; i < tmpListBean.size(); i++) {
                    for (int j = 0; j < allCameras.size(); j++) {
                        if (tmpListBean.get(i).ShopUUID.equals(allCameras.get(j).mShopUUID) && tmpListBean.get(i).CmrIP.equals(allCameras.get(j).mCmrIP) && tmpListBean.get(i).DGSerialNum.equals(allCameras.get(j).DGSerialNum)) {
                            filteredCameras.add(allCameras.get(j));
                        }
                    }
                }
            }
        }
    }

    /**
     * The "all" entry (Id "0") sends an empty id list to the fragment. Any other area sends the
     * union of ArsIds from every RelList entry with that AreaId; duplicates are kept.
     */
    public final void filterAppraisalsByArea(AreaAppraiseListResult.DataBean.AreaListBean areaBean) {

        List<String> selectedIds = new ArrayList<>();
        if (areaBean.Id.equals("0")) {
            appraiseFragment.setSelectedIds(selectedIds);
        } else {
            if (appraiseData.RelList != null && appraiseData.RelList.size() > 0) {
                for (AreaAppraiseListResult.DataBean.RelListBean bean : appraiseData.RelList) {
                    if (bean.AreaId.equals(areaBean.Id)) {
                        selectedIds.addAll(bean.ArsIds);
                    }
                }
            }
            //设置已选中指标
            appraiseFragment.setSelectedIds(selectedIds);
        }
    }

    /**
     * One handler for the start time, end time, date, submit and grid-sheet views, told apart by
     * view id.
     */
    @OnClick({R2.id.tv_starttime, R2.id.tv_endtime, R2.id.btnSubmit, R2.id.tvDate, R2.id.tv_pic_list})
    public void onClick(View view) {
        int id = view.getId();
        //开始时间
        if (id == R.id.tv_starttime) {
            // Presets the picker to the field's current "HH:mm" value. If the text does not parse,
            // the stack trace is printed and the picker is not shown.
            try {
                Calendar cal = Calendar.getInstance();
                SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                Date date = format.parse(mTvStartTime.getText().toString());
                cal.setTime(date);
                if (timePicker != null) {
                    timePicker.setDate(cal);
                    timePicker.show(mTvStartTime);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else if (id == R.id.tv_endtime) {
            try {
                Calendar cal = Calendar.getInstance();
                SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                Date date = format.parse(mTvEndTime.getText().toString());
                cal.setTime(date);
                if (timePicker != null) {
                    timePicker.setDate(cal);
                    timePicker.show(mTvEndTime);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else if (id == R.id.tvDate) {
            if (datePicker != null) {
                datePicker.show();
            }

        } else if (id == R.id.btnSubmit) {
            // The confirmation opens only when scores exist and moreThanOneAppraised accepts them.
            // The fragment's dotCount picks the message: 0 gives submitNow, anything else gives
            // unfinishedSubmitNow.
            if (!ObjectUtils.isEmpty(itemScores) && moreThanOneAppraised(itemScores)) {
                int count = appraiseFragment.dotCount;
                int msg = (count == 0) ? R.string.submitNow : R.string.unfinishedSubmitNow;

                AlertDialog.Builder builder = new AlertDialog.Builder(this)
                        .setTitle(R.string.tiShi)
                        .setMessage(msg)
                        .setPositiveButton(R.string.submit, (di, which) -> onSubmitConfirmed(di, which))
                        .setNegativeButton(R.string.back, null);

                builder.create().show();
            }
            //查看图片缩略图
        } else if (id == R.id.tv_pic_list) {
            // The sheet spans the full screen width.
            int width = ScreenUtils.getScreenWidth(this);
            // The dialog height is the screen height minus the pager, the title bar and the status
            // bar, and minus the navigation bar when ScreenUtils.hasNavigationBar reports one. This lets the
            // sheet fill the space below the pager.
            int height = ScreenUtils.getScreenHeight(this) - mVpImage.getLayoutParams().height - getTitleBarView().getLayoutParams().height - ScreenUtils.getStatusBarHeight(this);
            if (ScreenUtils.hasNavigationBar(ImageInspectActivity.this)) {
                height -= ScreenUtils.getNavigationBarHeight(this);
            }
            Log.i("ImageInspectActivity", "mLayoutDate height = " + mLayoutDate.getLayoutParams().height);
            Log.i("ImageInspectActivity", "mVpImage height = " + mVpImage.getLayoutParams().height);
            Log.i("ImageInspectActivity", "getTitleBarView() height = " + getTitleBarView().getLayoutParams().height);
            Log.i("ImageInspectActivity", "getStatusBarHeight height = " + ScreenUtils.getStatusBarHeight(this));
            Log.i("ImageInspectActivity", "Dialog width = " + width + " height = " + height);

            // Bottom sheet that lists every image of the current query in a grid.
            QMUIBottomSheet dialog = new QMUIBottomSheet(this, R.style.videoListBottomSheetStyle);
            View popPicList = LayoutInflater.from(this).inflate(R.layout.layout_pic_list, null);
            dialog.setContentView(popPicList);
            View parent = dialog.getContentView();
            // The content view's layout params are overwritten with the computed size so the sheet
            // fills the space below the pager.
            ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            parent.setLayoutParams(layoutParams);
            ImageView ivClose = parent.findViewById(com.garbezo.sixarmscloud_app.R.id.iv_close);
            RecyclerView recyclerViewPicList = parent.findViewById(com.garbezo.sixarmscloud_app.R.id.recycler_view_pic_list);

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });

            // Four-column grid over the same imageList, with the pager's current item preselected.
            recyclerViewPicList.setLayoutManager(new GridLayoutManager(this, 4));
            recyclerViewPicList.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(5.0F), Color.WHITE));
            ImagePicAdapter adapter = new ImagePicAdapter(com.garbezo.sixarmscloud_app.R.layout.item_pic_list, imageList);
            recyclerViewPicList.setAdapter(adapter);
            adapter.setSelectedPosition(mVpImage.getCurrentItem());

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                    // A tap jumps the pager without animation. onPageSelected then updates the
                    // rest of the current-image fields and the thumbnail highlight, and the sheet
                    // closes.
                    cameraNo = imageList.get(position).mCmrNo;
                    currentImageStartTime = imageList.get(position).mStartTime;
                    mVpImage.setCurrentItem(position, false);
                    adapter.setSelectedPosition(position);
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });

            dialog.show();
        }
    }


    /**
     * Shows the no-data layout when imageList is null or empty and hides the pager; otherwise the
     * reverse.
     */
    final void updateImageVisibility() {
        if (imageList == null || imageList.size() <= 0) {
            llNoImageData.setVisibility(View.VISIBLE);
            mVpImage.setVisibility(View.GONE);
        } else {
            llNoImageData.setVisibility(View.GONE);
            mVpImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing until at least one camera has loaded. It posts a four-string event (shop UUID,
     * camera IP, camera number, start time of the last shown image) and then queries
     * selectedDate's start-to-end window.
     */
    private void selectCamera(CameraBean cameraBean) {
        if (ObjectUtils.isNotEmpty(allCameras)) {
            cameraNo = cameraBean.mCmrNo;
            cameraIp = cameraBean.mCmrIP;
            EventBus.getDefault().post(new String[]{shopData.mShopUUID, cameraBean.mCmrIP, String.valueOf(cameraNo), currentImageStartTime});
            queryImages(cameraNo, shopData.mShopUUID, selectedDate + " " + mTvStartTime.getText().toString(), selectedDate + " " + mTvEndTime.getText().toString(), cameraIp);
        }
    }

    /**
     * Stores the picked day as yyyy-MM-dd, shows it, and re-queries with the current start and end
     * times, for example selectedDate + " 08:00" through selectedDate + " 18:00".
     */
    private void onDatePicked(Date date, View v) {
        selectedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
        tvDate.setText(selectedDate);
        selectedDate.substring(selectedDate.length() - 2, selectedDate.length());
        showToast(selectedDate + "(" + mTvStartTime.getText().toString() + " - " + mTvEndTime.getText().toString() + ")");
        queryImages(cameraNo, shopData.mShopUUID, selectedDate + " " + mTvStartTime.getText().toString(), selectedDate + " " + mTvEndTime.getText().toString(), cameraIp);
    }

    /**
     * Static because it only formats the Date as "HH:mm" into the given view. That text change
     * fires the field's watcher, which runs the query.
     */
    private static void onTimePicked(Date date, View v) {
        ((TextView) v).setText(new SimpleDateFormat("HH:mm", Locale.CHINA).format(date));
    }

    /**
     * The presenter answers through showImageShopList on success or clearList on failure.
     */
    public final void queryImages(String cameraNo, String shopUUID, String startTime, String endTime, String cameraIP) {
        mPresenter.loadImageShop(cameraNo, shopUUID, startTime, endTime, cameraIP);
    }

    //实现监听方法
    @Override
    public final void showImageShopList(ImageShopResult mImageShopResult) {
        // On success the adapters are rebuilt around the new list. With 12 results, the total
        // label is formatted with 12 and the first image's camera number and start time become
        // current.
        if (AppPreferences.getInterfaceStatus(mImageShopResult.mMessage) == 1000) {
            imageList = mImageShopResult.mData.mList;
            updateImageVisibility();
            if (ObjectUtils.isNotEmpty(imageList)) {
                hasImages = true;
                cameraNo = imageList.get(0).mCmrNo;
                currentImageStartTime = imageList.get(0).mStartTime;
                mLayoutPicTotal.setVisibility(View.VISIBLE);
                mTvPicTotal.setText(String.format(getString(R.string.image_inspect_select_pic), imageList.size()));
            } else {
                hasImages = false;
                //隐藏该一个占位元素
                mLayoutPicTotal.setVisibility(View.GONE);
            }
            // The empty view makes the strip show mRl_emptyRV when the adapter has no items.
            mRV_Horizontal.setEmptyView(mRl_emptyRV);
            thumbnailAdapter = new HorizontalImageAdapter(R.layout.item_inspect_image, imageList);
            //缩略图点击事件
            thumbnailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A thumbnail tap moves the pager without animation; the page listener then
                    // updates the highlight and path.
                    cameraNo = imageList.get(position).mCmrNo;
                    currentImageStartTime = imageList.get(position).mStartTime;
                    mVpImage.setCurrentItem(position, false);
                }
            });
            mRV_Horizontal.setAdapter(thumbnailAdapter);

            //设置页边尺寸
            mVpImage.setPageMargin((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
            // A fresh pager adapter drops views recycled by the previous one. It reads imageList
            // through the outer instance, so getCount reflects the new list.
            imagePagerAdapter = new ImagePagerAdapter(this);
            mVpImage.setAdapter(imagePagerAdapter);
        } else if (AppPreferences.getInterfaceStatus(mImageShopResult.mMessage) == 1001) {
            reLogin();
        } else {
            //隐藏该一个占位元素
            mLayoutPicTotal.setVisibility(View.GONE);
            showToast(AppPreferences.getInterfaceMessage(mImageShopResult.mMessage));
        }
    }

    @Override
    public final void clearList() {
        //隐藏该一个占位元素
        mLayoutPicTotal.setVisibility(View.GONE);
        showToast(getString(R.string.requestFail));
    }

    @Override
    public final void showLoading(String title) {
        showPD(title);
    }

    @Override
    public final void hideLoading() {
        dismissPD();
    }

    /**
     * On success the full list is kept and also copied into filteredCameras. If the list is empty,
     * the strip and title are hidden; otherwise the first camera is shown in the title and
     * selected, which starts the first image query.
     */
    @Override
    public final void showCameraList(CameraResult cameraResult) {
        if (AppPreferences.getInterfaceStatus(cameraResult.mMessage) == 1000) {
            allCameras = cameraResult.mData;
            filteredCameras = new ArrayList<>();
            filteredCameras.addAll(cameraResult.mData);
            if (ObjectUtils.isEmpty(allCameras)) {
                showToast(getString(R.string.noCamera));
                mRV_Horizontal.setVisibility(View.GONE);
                mRl_emptyRV.setVisibility(View.VISIBLE);
                setTitleBarText(false, "", titleTextUnit, R.drawable.ic_vetor_down, titleGravity, titleTextSize);
            } else {

                cameraNo = allCameras.get(0).mCmrNo;
                // The name array is built in full, but only index 0 is read.
                String[] cameraNames = new String[allCameras.size()];
                for (int i = 0; i < allCameras.size(); i++) {
                    cameraNames[i] = allCameras.get(i).mCmrName;
                }
                setTitleBarText(true, cameraNames[0], titleTextUnit, R.drawable.ic_vetor_down, titleGravity, titleTextSize);

                selectCamera(new CameraBean(allCameras.get(0).mCmrUUID, allCameras.get(0).mShopUUID, allCameras.get(0).mCmrNo, allCameras.get(0).mCmrIP, allCameras.get(0).mCmrName));

            }
        } else if (AppPreferences.getInterfaceStatus(cameraResult.mMessage) == 1001) {
            reLogin();
        } else
            showToast(AppPreferences.getInterfaceMessage(cameraResult.mMessage));
    }

    @Override
    public final void showError() {
        showToast(getString(R.string.requestFail));
    }

    @Override
    public final void showAreaAppraiseList(AreaAppraiseListResult result) {
        // The "all" entry is inserted at index 0 with Id "0", which both area filter methods check
        // for. If Data is null, the previous areaList and appraiseData are kept.
        if (AppPreferences.getInterfaceStatus(result.Message) == 1000) {
            if (result.Data != null) {
                appraiseData = result.Data;
                areaList = result.Data.AreaList;
                //增加全部选项
                areaList.add(0, new AreaAppraiseListResult.DataBean.AreaListBean("0", getString(R.string.allArea)));
            }
        } else if (AppPreferences.getInterfaceStatus(result.Message) == 1001) {
            reLogin();
        } else
            showToast(AppPreferences.getInterfaceMessage(result.Message));
    }

    @Override
    public final void showCameraError() {
        showToast(getString(R.string.requestFail));
    }

    @Override
    public final void showAreaCameraRelList(AreaCameraRelListResult result) {
        if (AppPreferences.getInterfaceStatus(result.Message) == 1000) {
            if (result.Data != null) {
                // If Data is null, the previous relations are kept.
                areaCameraRels = result.Data.List;
            }
        } else if (AppPreferences.getInterfaceStatus(result.Message) == 1001) {
            reLogin();
        } else
            showToast(AppPreferences.getInterfaceMessage(result.Message));
    }

    @Override
    public final void showRelError() {
        showToast(getString(R.string.requestFail));
    }

    @Override
    public final void showSubmitError() {
        showToast(getString(R.string.submitFail));
    }

    /**
     * A successful submit clears the screenshot album and closes the screen. Status 1001 forces a
     * re-login, and any other status shows the server message.
     */
    @Override
    public final void showSubmitResult(Common_Result mResult) {
        if (AppPreferences.getInterfaceStatus(mResult.mMessage) == 1000) {
            showToast(getString(R.string.submitSuccess));
            ScreenshotUtils.clearScreenshotAlbum();
            finish();
        } else if (AppPreferences.getInterfaceStatus(mResult.mMessage) == 1001) {
            reLogin();
        } else
            showToast(AppPreferences.getInterfaceMessage(mResult.mMessage));
    }

    /**
     * Callback from the fragment. It stores the three references and toggles the submit button's
     * background and clickability by the same test the submit click uses.
     */
    @Override
    public final void onAppraiseSubmit(Map<String, AppraiseSubmitCommandNew.ItemListBean> itemScores, Map<String, CommentBean> itemComments, List<AppraiseSubmitCommandNew.AppraiseItemFileMapListBean> appraiseFileMaps) {
        this.itemScores = itemScores;
        this.itemComments = itemComments;
        this.appraiseFileMaps = appraiseFileMaps;

        if (!ObjectUtils.isEmpty(this.itemScores) && moreThanOneAppraised(this.itemScores)) {
            mBtnSubmit.setBackground(getDrawable(R.drawable.custom_dialog_negative));
            mBtnSubmit.setClickable(true);
        } else {
            mBtnSubmit.setBackground(getDrawable(R.drawable.bg_dcdcdc));
            mBtnSubmit.setClickable(false);
        }
    }

    /**
     * Needs a pager with attached children and a non-empty image list. It downloads the current
     * page's image off the main thread, saves it, and opens InspectImageEdit with the saved path.
     * The AppraiseType argument is sent as the "appraiseID" extra, while the "AppraiseType" extra
     * is always IMAGE_INSP.
     */
    public final void appraiseImage(String AppraiseType, CommentBean comment) {

        if (mVpImage.getChildCount() > 0) {
            if (imageList != null && imageList.size() > 0) {
                ImageShopResult.DataBean.ListBean tempImageShop = imageList.get(mVpImage.getCurrentItem());
                // The network call and saveResponseImage run on the IO scheduler; the subscriber
                // runs on the main thread.
                Api.getInstance().mService.getBitmapFromNet(tempImageShop.mVideoImgUrl).subscribeOn(Schedulers.io()).map(body -> {
                    return saveResponseImage(body);
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(file -> {
                            // A null file means the save failed, so a download-failure toast is
                            // shown instead of opening the editor.
                            if (file != null) {
                                Intent intent = new Intent(ImageInspectActivity.this, InspectImageEdit.class);
                                intent.putExtra("AppraiseType", "IMAGE_INSP");
                                intent.putExtra("shopUUID", shopData.mShopUUID);
                                intent.putExtra("crmIP", cameraIp);
                                intent.putExtra("crmNO", cameraNo);
                                intent.putExtra("appraiseID", AppraiseType);
                                intent.putExtra("image", (Parcelable) tempImageShop);
                                intent.putExtra("oldImagePath", file.getAbsolutePath());
                                intent.putExtra("comment", comment);
                                startActivity(intent);
                                overridePendingTransition(R.anim.activity_in_enter, R.anim.activity_in_exit);

                            } else {
                                showToast(getString(R.string.downloadPictureFail));
                            }
                        }
                        , throwable -> {
                            onAppraiseError(throwable);
                        });
            } else {
                showToast(getString(R.string.noPicCanotAppraise));
            }
        } else {
            showToast(getString(R.string.noPicCanotAppraise));
        }
    }

    /**
     * Any error from download or save ends in the generic request-failure toast.
     */
    private void onAppraiseError(Throwable throwable) {
        showToast(getString(R.string.requestFail));
    }

    @Override
    public void onBackPressed() {

        // If the fragment has selected indexes, the user must confirm before leaving. "Continue"
        // only closes the dialog, and "give up" clears the screenshot album and goes back.
        AppraiseFragment fragment = (AppraiseFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container_image);
        if (fragment == null || fragment.selectedIndexes.size() == 0) {
            super.onBackPressed();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setTitle(R.string.tiShi)
                    .setMessage(R.string.appraising_GiveUp)
                    .setPositiveButton(R.string.continueAppraise, null)
                    .setNegativeButton(R.string.giveUpAppraise, (di, which) -> onGiveUpConfirmed(di, which));

            builder.create().show();
        }
    }

    private void onGiveUpConfirmed(DialogInterface di, int which) {
        ScreenshotUtils.clearScreenshotAlbum();
        super.onBackPressed();
    }

    /**
     * Reads the whole body into memory and writes it to DCIM/EDT_ScreenShot/<current millis>.jpg
     * under external storage. It returns null when the write reports failure or an IOException
     * occurs.
     */
    private File saveResponseImage(ResponseBody body) {
        try {
            byte[] bytes = body.bytes();
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "EDT_ScreenShot", System.currentTimeMillis() + ".jpg");

            //把获取到的图片资源写入本地
            if (FileIOUtils.writeFileFromBytesByStream(file, bytes)) {
                return file;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 提交评分结果
     */
    private void onSubmitConfirmed(DialogInterface di, int which) {
        // Builds the final item set and totals on the main thread while the progress dialog is
        // shown.
        showPD(getString(R.string.uploading));

        //重构提交数据 合并评分 + 标注的最终版
        Set<String> itemScoresSet = itemScores.keySet();
        Iterator<String> itemScoresIterator = itemScoresSet.iterator();
        Set<String> itemCommentsSet = itemComments.keySet();

        // Starts from every scored item. Items that also have a comment are swapped for a merged
        // bean, and the rest are re-added with empty comment fields.
        Set<AppraiseSubmitCommandNew.ItemListBean> finalScore = new HashSet<>(itemScores.values());
        while (itemScoresIterator.hasNext()) {
            String key = itemScoresIterator.next();
            //如果key相同, 表示既有评分又有备注, 取评分,取备注
            if (itemCommentsSet.contains(key)) {
                // The removal only drops an existing entry if ItemListBean's equals matches this
                // rebuilt bean with null comment fields.
                finalScore.remove(new AppraiseSubmitCommandNew.ItemListBean(key, itemScores.get(key).mAppraiseValue, itemScores.get(key).mAppraiseResult, itemScores.get(key).mAppraiseScore, null, null, itemScores.get(key).mParentID, itemScores.get(key).mFirstID, ""));
                AppraiseSubmitCommandNew.ItemListBean itemListBean = new AppraiseSubmitCommandNew.ItemListBean(key, itemScores.get(key).mAppraiseValue, itemScores.get(key).mAppraiseResult, itemScores.get(key).mAppraiseScore, itemComments.get(key).mComment, itemComments.get(key).mImageUri, itemScores.get(key).mParentID, itemScores.get(key).mFirstID, itemComments.get(key).mVoiceUrl, itemComments.get(key).mVFNo, itemComments.get(key).mRecordUrl);
                finalScore.add(itemListBean);
            } else {
                AppraiseSubmitCommandNew.ItemListBean itemListBean = new AppraiseSubmitCommandNew.ItemListBean(key, itemScores.get(key).mAppraiseValue, itemScores.get(key).mAppraiseResult, itemScores.get(key).mAppraiseScore, "", "", itemScores.get(key).mParentID, itemScores.get(key).mFirstID,"");
                finalScore.add(itemListBean);
            }
        }

        Set<AppraiseSubmitCommandNew.ItemListBean> refix = new HashSet<>();

        //获取父级的分数, 汇总到list中, 再进行分数汇总
        ArrayList<AppraiseQuestionResult.DataBean> questionList = AppPreferences.getAllQuestion().mData;
        //找出还没有评分的指标
        ArrayList<String> tempIDList = new ArrayList<String>();
        for (AppraiseSubmitCommandNew.ItemListBean item : finalScore) {
            tempIDList.add(item.mAppraiseID);
        }
        refix.addAll(finalScore);
        for (int i = 0; i < questionList.size(); i++) {
            String tempAppraiseID = questionList.get(i).mAppraiseID;
            if (!tempIDList.contains(tempAppraiseID)) {
                AppraiseSubmitCommandNew.ItemListBean itemListBean = new AppraiseSubmitCommandNew.ItemListBean(tempAppraiseID, questionList.get(i).mAppraiseValue, 0, null, "", "", questionList.get(i).mParentId, questionList.get(i).mFirstID, "");
                refix.add(itemListBean);
            }
        }

        //ParentID 的list
        HashSet<String> parentIDList = new HashSet<>();
        //FirstID 的list
        HashSet<String> firstIDList = new HashSet<>();

        // Collects the distinct parent and first-level ids over all questions.
        for (int a = 0; a < questionList.size(); a++) {
            String tempParentID = questionList.get(a).mParentId;
            String tempFirstID = questionList.get(a).mFirstID;
            parentIDList.add(tempParentID);
            firstIDList.add(tempFirstID);
        }

        //对 ParentID 进行遍历
        for (String parentID : parentIDList) {
            List<AppraiseSubmitCommandNew.ItemListBean> parentResults = new ArrayList<>();
            //获取二级指标list
            for (AppraiseSubmitCommandNew.ItemListBean item : refix) {
                if (item.mParentID.equals(parentID)) {
                    parentResults.add(item);
                }
            }
            //重置
            Double tempScore = 0.0;
            int tempAppraiseValue = 0;

            //获取二级指标分数总和
            for (int x = 0; x < parentResults.size(); x++) {
                if (parentResults.get(x).mAppraiseScore != null) {
                    tempAppraiseValue += parentResults.get(x).mAppraiseValue;
                    tempScore += parentResults.get(x).mAppraiseScore;
                }
            }
            //添加二级指标到总数据中
            AppraiseSubmitCommandNew.ItemListBean itemListBean = new AppraiseSubmitCommandNew.ItemListBean(parentID, tempAppraiseValue, 0, tempScore, null, null, "0", "0", "");
            refix.add(itemListBean);
        }

        //对 FirstID 进行遍历
        for (String firstID : firstIDList) {
            List<AppraiseSubmitCommandNew.ItemListBean> firstResults = new ArrayList<>();
            //获取一级指标list
            for (AppraiseSubmitCommandNew.ItemListBean item : refix) {
                if (item.mFirstID.equals(firstID)) {
                    firstResults.add(item);
                }
            }
            Double tempScore = 0.0;
            int tempAppraiseValue = 0;

            //获取一级指标分数总和
            for (int y = 0; y < firstResults.size(); y++) {
                if (firstResults.get(y).mAppraiseScore != null) {
                    tempAppraiseValue += firstResults.get(y).mAppraiseValue;
                    tempScore += firstResults.get(y).mAppraiseScore;
                }
            }
            //添加一级指标分数到总数据中
            AppraiseSubmitCommandNew.ItemListBean itemListBean = new AppraiseSubmitCommandNew.ItemListBean(firstID, tempAppraiseValue, 0, tempScore, null, null, "0", "0", "");
            refix.add(itemListBean);
        }

        //遍历所有指标分数,进行总结
        int t = 0;//最终总数
        int countLowerThan80 = 0;//统计低于80%的个数
        int submitCount = 0;
        double TotalScore = 0;
        for (AppraiseSubmitCommandNew.ItemListBean score : finalScore) {
            if (score.mAppraiseResult != 0) {
                submitCount++;
                // A "NULL" rate submits no score; the item is counted but adds no score or value.
                if (score.mAppraiseScore == null) {
                    continue;
                }
                TotalScore += score.mAppraiseScore;
                t += score.mAppraiseValue;
                // Percentage per item: a score of 7 out of value 10 gives 70, which counts toward
                // countLowerThan80.
                Double tempScore = score.mAppraiseScore * 100 / score.mAppraiseValue;
                if (score.mAppraiseScore != null && tempScore < 80) {
                    countLowerThan80++;
                }
            }
        }
        // Overall percentage of the summed scores over the summed values. TotalScore 45 over t 50
        // gives 90.0, which "#.##" formats as "90%"; 88.888 becomes "88.89%".
        Double total = 100 * TotalScore / t;
        String totalScoreStr = String.valueOf(total);
        DecimalFormat df = new DecimalFormat("#.##");
        double totalScores = Double.parseDouble(totalScoreStr);
        String finalTotalScore = df.format(totalScores) + "%"; //综合得分


        // The merged and aggregated refix set is submitted together with the totals, the
        // fragment's check list id and the file maps.
        mPresenter.submitAppraise(t, countLowerThan80, submitCount, appraiseFragment.checkData.mListID, shopData.mShopUUID, TotalScore, finalTotalScore, "", "", "", "", refix, appraiseFileMaps);
    }

    /**
     * Pager over the outer imageList that reuses page views removed by destroyItem instead of
     * inflating new ones.
     */
    public final class ImagePagerAdapter extends PagerAdapter {
        private Context context;
        private LinkedList<View> recycledViews;
        private LayoutInflater inflater;

        ImagePagerAdapter(Context _context) {
            this.context = _context;
            inflater = LayoutInflater.from(context);
            recycledViews = new LinkedList<>();
        }

        @SuppressLint("InflateParams")
        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            ImageViewHolder holder;
            View view;
            // Inflates a new page and stores its holder as the tag only when no recycled view is
            // waiting; otherwise the oldest recycled view is reused.
            if (recycledViews.size() == 0) {
                holder = new ImageViewHolder();
                view = inflater.inflate(R.layout.item_viewpager_image, null);
                holder.imageView = (ImageView) view.findViewById(R.id.iv_viewpager);
                holder.timeText = (TextView) view.findViewById(R.id.imageTime);
                view.setTag(holder);
            } else {
                view = recycledViews.removeFirst();
                holder = (ImageViewHolder) view.getTag();
            }
            // Binds the start time and loads the image with Glide, using rounded corners and an
            // error drawable.
            holder.timeText.setText(ImageInspectActivity.this.imageList.get(position).mStartTime);
            Glide.with(context).load(ImageInspectActivity.this.imageList.get(position).mVideoImgUrl).apply(new RequestOptions().error(R.drawable.error).transform(new RoundedCornersTransformation())).into(holder.imageView);
            holder.imageView.setOnClickListener((v) -> showLargeImage(position, v));
            container.addView(view);
            return view;
        }

        /**
         * Opens a focusable full-screen popup (-1 is MATCH_PARENT) with a zoomable PhotoView of
         * the same image and hides the status bar. A photo tap dismisses it, and dismissal shows
         * the status bar again.
         */
        private void showLargeImage(int position, View v) {
            // The tapped view, already attached to the window, serves as the anchor for
            // showAtLocation.
            View parentView = v;
            View view = LayoutInflater.from(ImageInspectActivity.this).inflate(R.layout.pop_see_larage_image, null);
            PopupWindow popupWindow = new PopupWindow(view, -1, -1, true);
            popupWindow.setAnimationStyle(R.style.PopWindowAnimStyleAlphaIn);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            PhotoView image = (PhotoView) view.findViewById(R.id.see_image);

            Glide.with(ImageInspectActivity.this).load(ImageInspectActivity.this.imageList.get(position).mVideoImgUrl).apply(new RequestOptions().error(R.drawable.error).transform(new RoundedCornersTransformation())).into(image);

            //设置显示的视图
            popupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
            //隐藏状态栏
            BarUtils.setStatusBarVisibility(ImageInspectActivity.this, false);

            //设置Popupwindow的点击事件,点击就取消Popupwindow

            image.setOnPhotoTapListener((view1, x, y) -> dismissOnTap(popupWindow, view1, x, y));
            //设置回显状态栏
            popupWindow.setOnDismissListener(() -> restoreStatusBar());
        }

        /**
         * Static because it only dismisses the popup; the tap coordinates are ignored.
         */
        private static void dismissOnTap(PopupWindow popupWindow, View v1, float x, float y) {

            popupWindow.dismiss();
        }

        private void restoreStatusBar() {
            BarUtils.setStatusBarVisibility(ImageInspectActivity.this, true);
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the page and queues it for reuse by the next instantiateItem.
            View view = (View) object;
            container.removeView(view);
            recycledViews.add(view);
        }


        @Override
        public final int getCount() {
            // Zero pages while no query has filled imageList.
            return ImageInspectActivity.this.imageList == null ? 0 : ImageInspectActivity.this.imageList.size();
        }

        /**
         * instantiateItem returns the page view itself as the key, so identity comparison is
         * enough.
         */
        @Override
        public final boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Cached on each page view through setTag so recycled pages skip findViewById.
         */
        final class ImageViewHolder {
            ImageView imageView;
            TextView timeText;

        }
    }

}
