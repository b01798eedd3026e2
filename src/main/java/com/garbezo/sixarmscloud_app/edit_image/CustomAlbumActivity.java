/*
 * Shows the photos and videos saved under a local album directory as a four-column grid. The user
 * can filter them by module folder, select them, preview or play them, and then delete them or
 * hand them back as the chosen set. getAllFiles walks the directory tree into mAllAlbumList, which
 * is the one place selection flags live; notifyItemData then rebuilds the displayed list from it,
 * with a take-photo tile in front when that applies. Selections are mirrored to shared preferences
 * as JSON, and results from the capture, edit and delete screens come back through EventBus
 * subscribers that rescan or patch the list and refresh the grid.
 */
package com.garbezo.sixarmscloud_app.edit_image;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;
import com.garbezo.sixarmscloud_app.base.album.AlbumHelper;
import com.garbezo.sixarmscloud_app.base.util.SpUtils;
import com.garbezo.sixarmscloud_app.base.util.ToastUtil;
import com.garbezo.sixarmscloud_app.custom_album.R;
import com.garbezo.sixarmscloud_app.custom_album.R2;
import com.garbezo.sixarmscloud_app.entity.custom_album.AlbumBean;
import com.garbezo.sixarmscloud_app.entity.custom_album.DeletePicEvent;
import com.garbezo.sixarmscloud_app.entity.custom_album.EditPicEvent;
import com.garbezo.sixarmscloud_app.entity.custom_album.RefreshPicEvent;
import com.garbezo.sixarmscloud_app.entity.custom_album.TakePhotoEvent;
import com.garbezo.sixarmscloud_app.entity.smartcash.MessageEvent;
import com.garbezo.sixarmscloud_app.view.CommonDialog;
import com.garbezo.sixarmscloud_app.view.SpaceItemDecoration;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIListPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered under this router path so other screens can open it through ARouter with the intent
 * extras read in initView.
 */
@Route(path = "/customAlbum/CustomAlbumActivity")
public class CustomAlbumActivity extends BaseActivity {
    private static final String TAG = "CustomAlbumActivity";
    /**
     * Filled once by the static initializer and reused for every onClick join point of the
     * activity.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    @BindView(R2.id.layout_album_bottom)
    RelativeLayout layoutAlbumBottom;
    @BindView(R2.id.rv_album)
    RecyclerView rvAlbum;
    @BindView(R2.id.tv_preview_photo)
    TextView tvPreviewPhoto;
    @BindView(R2.id.tv_delete_photo)
    TextView tvDeletePhoto;

    /**
     * True when the caller asked to pick a video; it removes the .jpg-only scan filter and makes
     * the take-photo tile open the recorder in its video type.
     */
    private boolean mIsSelectVideo;
    /**
     * Folder name the grid is filtered on; notifyItemData keeps only beans whose module name
     * equals it, while an empty value or the all-folders name shows everything.
     */
    private String mModuleName;
    /**
     * Folder name the screen was opened with; the take-photo tile shows only while the filter
     * still equals it, unless mIsHome is set.
     */
    private String mTempModuleName;
    /**
     * Suffix key for getAllFiles: "img" limits the scan to .jpg files, while an empty value
     * accepts every file.
     */
    private String mFileType = "";
    /**
     * Upper bound on selected photos in apply mode, 3 when the extra is absent.
     */
    private int mMaxSelectPhoto;
    /**
     * Passed on to the capture and edit screens and carried in the RefreshPicEvent posted by
     * applyPhoto.
     */
    private int mRequestCode;
    /**
     * 0 makes the bottom action a delete, 1 makes it apply and switches selection to the limited
     * apply rules; any other value, -1 by default, hides the action.
     */
    private int mAlbumType;
    private boolean mIsHome;
    private String mShopId;
    private boolean mIsFragment;
    private CustomAlbumAdapter mAlbumAdapter;
    /**
     * Every scanned file across all folders, newest first; it holds the selection flags and is
     * only ever cleared and refilled, never replaced, so counts and filters read one list.
     */
    private List<AlbumBean> mAllAlbumList;
    /**
     * Beans chosen in apply mode, kept in step with the select flags in mAllAlbumList and
     * serialized to preferences after each change; applyPhoto refuses to post when its size
     * differs from the selected count.
     */
    private List<AlbumBean> mApplyAlbumList;
    /**
     * Reused buffer for the beans handed to the image edit screen through preferences.
     */
    private List<AlbumBean> mPreviewPhotoList;
    private QMUIListPopup mAlbumListPopup;
    /**
     * JSON list of previously chosen beans; each scan marks every file whose name matches one in
     * it as selected.
     */
    private String mApplyPhotoInfo;

    static {
        initStaticParts();
    }

    // Join point description used by the click aspect
    private static void initStaticParts() {
        Factory factory = new Factory("CustomAlbumActivity.java", CustomAlbumActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.garbezo.sixarmscloud_app.edit_image.CustomAlbumActivity", "android.view.View", "view", "",
                "void"), 548);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_album;
    }

    @Override
    public void initView() {
        // Registered first so the @Subscribe handlers below get results from the screens launched
        // here; onDestroy unregisters.
        EventBus.getDefault().register(this);

        // A non-empty saved selection both pre-marks files during the scan and, below, resets the
        // filter to all folders so every marked file is visible.
        mApplyPhotoInfo = (String) SpUtils.getSpValue(this, "spKeyApplyPhotoData", "");
        mShopId = getIntent().getStringExtra("intentKeyShopId");
        mModuleName = getIntent().getStringExtra("intentKeyModuleName");
        mMaxSelectPhoto = getIntent().getIntExtra("intentKeyMaxSelectPhoto", 3);
        mIsHome = getIntent().getBooleanExtra("intentKeyIsHome", false);
        mAlbumType = getIntent().getIntExtra("intentKeyIsUse", -1);
        mRequestCode = getIntent().getIntExtra("intentKeyRequestCode", -1);
        mIsFragment = getIntent().getBooleanExtra("intentKeyIsFragment", false);
        mIsSelectVideo = getIntent().getBooleanExtra("intentKeyIsSelectVideo", false);
        // Kept before that override so addTakePicData can compare the live filter with the folder
        // the screen was opened for.
        mTempModuleName = mModuleName;
        if (!TextUtils.isEmpty(mApplyPhotoInfo)) {
            mModuleName = "全部";
        }
        // An empty type puts no suffix filter on the scan, so videos and every other file are
        // listed together.
        if (mIsSelectVideo) {
            mFileType = "";
        } else {
            mFileType = "img";
        }

        // Order matters: the title bar reads mModuleName, and initRvAlbum scans files before
        // setBottomTextStyle counts selections.
        initTitleBar(); // 通用标题栏
        initBottomStyle();
        initRvAlbum(); // 相册栏
        setBottomTextStyle();
    }

    private void initBottomStyle() {
        // onClickBody branches on the same value, so the label set here matches what the button
        // does.
        switch (mAlbumType) {
            case 0:
                tvDeletePhoto.setText(getString(R.string.delete));
                tvDeletePhoto.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvDeletePhoto.setText(getString(R.string.custom_album_apply));
                tvDeletePhoto.setVisibility(View.VISIBLE);
                break;
            default:
                tvDeletePhoto.setText("");
                tvDeletePhoto.setVisibility(View.GONE);
                break;
        }
    }

    private void initTitleBar() {
        setShowTitleBar(true, true);
        setTitleBarText(true, getString(R.string.custom_album_photos), -1, 0, 0, 0);
        setTitleBarRightText(true, getRightText(mModuleName), 1, R.drawable.ic_vetor_down, 3, 14);
        getTitleBarRightTextView().setOnClickListener(new AlbumFilterClickListener(this));
    }

    private String getRightText(String name) {
        String rightText;
        // Maps a stored folder name to its display label; unknown names fall back to the all
        // label. name must be non-null, since a switch on a String dereferences it.
        switch (name) {
            case "全部":
                rightText = getString(R.string.all);
                break;
            case "远程巡店":
                rightText = getString(R.string.inspect);
                break;
            case "视觉防损":
                rightText = getString(R.string.cash);
                break;
            case "付店长":
                rightText = getString(R.string.foodSecurityFile);
                break;
            case "督导稽核":
                rightText = getString(R.string.dt_supervisor_audit);
                break;
            case "其他":
                rightText = getString(R.string.custom_album_other);
                break;
            default:
                rightText = getString(R.string.all);
                break;
        }
        return rightText;
    }

    final void showAlbumList(TextView anchorView) {
        // The popup is created on first use and kept; each call reapplies the animation and
        // direction and shows it above the anchor.
        if (mAlbumListPopup == null) {
            // The order here must match getRightText. The listener stores the chosen row's folder
            // name in mModuleName, as notifyItemData compares it against folder names.
            String[] listItems = new String[]{
                    getString(R.string.all),
                    getString(R.string.inspect),
                    getString(R.string.cash),
                    getString(R.string.foodSecurityFile),
                    getString(R.string.dt_supervisor_audit),
                    getString(R.string.custom_album_other)
            };
            List<String> data = new ArrayList<>();
            Collections.addAll(data, listItems);

            ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.item_album_dir, data);
            mAlbumListPopup = new QMUIListPopup(this, adapter);
            mAlbumListPopup.create(QMUIDisplayHelper.dp2px(this, 100), QMUIDisplayHelper.dp2px(this, 200), new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The row position indexes this array, so tapping row 2 sets the third name
                    // and the title shows the cash label; changing the filter rebuilds the grid
                    // without rescanning disk.
                    mModuleName = new String[]{"全部", "远程巡店", "视觉防损", "付店长", "督导稽核", "其他"}[position];
                    setTitleBarRightText(true, getRightText(mModuleName), 1, R.drawable.ic_vetor_down, 3, 14);
                    mAlbumListPopup.dismiss();
                    notifyItemData();
                }
            });

            mAlbumListPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }
        mAlbumListPopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
        mAlbumListPopup.setPreferredDirection(QMUIPopup.DIRECTION_TOP);
        mAlbumListPopup.show(anchorView);
    }

    private void initRvAlbum() {
        // Four columns with 6dp spacing between items.
        rvAlbum.setLayoutManager(new GridLayoutManager(this, 4));
        rvAlbum.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(6.0F), 0));
        // Makes sure mAllAlbumList exists and is empty before the adapter is built on it.
        resetAlbumData();
        // Later refreshes go through notifyItemData, which hands the adapter a new list built from
        // the same bean objects held in mAllAlbumList rather than copies of them.
        mAlbumAdapter = new CustomAlbumAdapter(R.layout.item_custom_album, mAllAlbumList);
        rvAlbum.setAdapter(mAlbumAdapter);

        mAlbumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<AlbumBean> albumList = mAlbumAdapter.getData();
                // Row 0 is the take-photo tile only when addTakePicData inserted it; scanned files
                // always carry imageRes -1, so a real file in row 0 falls through to play or
                // preview.
                if (position == 0 && albumList.get(position).getImageRes() >= 0) {
                    // Video picking opens the recorder with type 0x103 and photo picking with
                    // 0x101, navigating for a result under mRequestCode.
                    int typeMessage = mIsSelectVideo ? 0x103 : 0x101;
                    int requestCode = mRequestCode;
                    String shopId = mShopId;
                    String moduleName = mModuleName;
                    int useType = mAlbumType;
                    ARouter.getInstance().build("/customAlbum/TakePhotoRecordActivity")
                            .withInt("intentKeyType", typeMessage)
                            .withString("intentKeyShopId", shopId)
                            .withString("intentKeyModuleName", moduleName)
                            .withBoolean("intentKeyIsAlbum", true)
                            .withInt("intentKeyIsUse", useType)
                            .withInt("intentKeyRequestCode", requestCode)
                            .navigation(CustomAlbumActivity.this, requestCode);
                } else {
                    // Videos play directly; photos open the edit screen with just the tapped bean.
                    if (albumList.get(position).isVideo()) {
                        AlbumHelper.playVideo(CustomAlbumActivity.this, albumList.get(position).getFilePath());
                    } else {
                        doPreviewPhoto(position, albumList);
                    }
                }
            }
        });

        mAlbumAdapter.setOnSelectClickListener(new CustomAlbumAdapter.OnSelectClickListener() {
            @Override
            public void onSelectClick(int position, boolean isSelect) {
                // isSelect is the bean's state before the tap, so !isSelect is the wanted new
                // state.
                List<AlbumBean> albumList = mAlbumAdapter.getData();
                // Apply mode allows either one video alone or photos up to mMaxSelectPhoto, never
                // both: selecting a video fails while anything is selected, and selecting a photo
                // fails while a video is selected.
                if (mAlbumType == 1) {
                    if (albumList.get(position).isVideo()) {
                        if (getAlbumCount() > 0 && !isSelect) {
                            showToast("最多只能选择使用一个视频");
                            return;
                        }
                        selectVideo(position, isSelect, albumList);
                    } else {
                        if (isSelectVideo() && !isSelect) {
                            showToast("最多只能选择使用一个视频");
                            return;
                        }
                        selectPhoto(position, albumList);
                    }
                } else {
                    // Outside apply mode the tapped bean's flag is flipped with no limit; because
                    // the displayed list holds the beans of mAllAlbumList, getAlbumCount counts
                    // it.
                    albumList.get(position).setSelect(!isSelect);
                    mAlbumAdapter.notifyDataSetChanged();
                }
                // Runs after every accepted tap so the bottom buttons match the new selection
                // count.
                setBottomTextStyle();
            }
        });

        // The scan fills mAllAlbumList and ends by calling notifyItemData, so the adapter has to
        // exist before this call.
        getAllFiles(getFilePathDetail(mShopId), mFileType);
    }

    private void selectVideo(int position, boolean isSelect, List<AlbumBean> albumList) {
        // Flips the flag on every bean with the tapped file name, then adds or removes that name
        // in mApplyAlbumList to match.
        for (int i = 0; i < mAllAlbumList.size(); i++) {
            AlbumBean albumBean = mAllAlbumList.get(i);
            if (albumBean.getFileName().equals(albumList.get(position).getFileName())) {
                albumBean.setSelect(!isSelect);
            }
        }

        if (mApplyAlbumList == null) {
            mApplyAlbumList = new ArrayList<>();
        }

        // Selecting appends the tapped bean once; deselecting removes every entry with that name,
        // walking backward so a removal never shifts an index still to be visited.
        if (!isSelect) {
            mApplyAlbumList.add(albumList.get(position));
        } else {
            for (int i = mApplyAlbumList.size() - 1; i >= 0; i--) {
                AlbumBean albumBean = mApplyAlbumList.get(i);
                if (albumBean.getFileName().equals(albumList.get(position).getFileName())) {
                    mApplyAlbumList.remove(i);
                }
            }
        }

        // Persisted after each change so onRefreshPhotoEvent can restore the same selection after
        // a rescan.
        SpUtils.putSpValue(this, "spKeySelectPhotoData", App.getGson().toJson(mApplyAlbumList));
        notifyItemData();
    }

    private void selectPhoto(int position, List<AlbumBean> albumList) {
        // Counts selections across all folders, not just the visible filter, before the limit is
        // applied.
        int selectCount = 0;
        for (int i = 0; i < mAllAlbumList.size(); i++) {
            if (mAllAlbumList.get(i).isSelect()) {
                selectCount++;
            }
        }

        if (mApplyAlbumList == null) {
            mApplyAlbumList = new ArrayList<>();
        }
        if (albumList.get(position).isSelect()) { // 已选择
            // Deselecting clears the flag on every bean with this name and drops all its entries
            // from mApplyAlbumList.
            for (int i = 0; i < mAllAlbumList.size(); i++) {
                AlbumBean albumBean = mAllAlbumList.get(i);
                if (albumBean.getFileName().equals(albumList.get(position).getFileName())) {
                    albumBean.setSelect(false);
                }
            }

            for (int i = mApplyAlbumList.size() - 1; i >= 0; i--) {
                AlbumBean albumBean = mApplyAlbumList.get(i);
                if (albumBean.getFileName().equals(albumList.get(position).getFileName())) {
                    mApplyAlbumList.remove(i);
                }
            }
        } else { // 未选择
            // With mMaxSelectPhoto 3, two selected lets a third in, while three selected shows the
            // limit toast and leaves all flags as they were. Every bean sharing the name is
            // selected and added, so one name found in two folders adds two entries.
            if (selectCount < mMaxSelectPhoto) {
                for (int i = 0; i < mAllAlbumList.size(); i++) {
                    AlbumBean albumBean = mAllAlbumList.get(i);
                    if (albumBean.getFileName().equals(albumList.get(position).getFileName())) {
                        albumBean.setSelect(true);
                        mApplyAlbumList.add(albumBean);
                    }
                }
            } else {
                showToast("最多只能选择" + mMaxSelectPhoto + "张照片");
            }
        }

        // Also written after the limit toast, when the list is unchanged.
        SpUtils.putSpValue(this, "spKeySelectPhotoData", App.getGson().toJson(mApplyAlbumList));
        notifyItemData();
    }

    /**
     * Rebuilds the displayed list from mAllAlbumList on every call instead of patching the
     * adapter, so filtering, additions and deletions all end here.
     */
    private void notifyItemData() {
        Log.w(TAG, "mAllAlbumList.size = " + mAllAlbumList.size());
        // 添加拍照按钮
        List<AlbumBean> albumList = new ArrayList<>();
        addTakePicData(albumList);

        // An empty or null filter also means all folders.
        if (TextUtils.isEmpty(mModuleName) || mModuleName.equals("全部")) {
            albumList.addAll(mAllAlbumList);
        } else {
            for (int i = 0; i < mAllAlbumList.size(); i++) {
                AlbumBean albumBean = mAllAlbumList.get(i);
                // Compares with the module name taken from the file's grandparent folder during
                // the scan.
                if (albumBean.getModuleName().equals(mModuleName)) {
                    albumList.add(albumBean);
                }
            }
        }

        // The check lets a call arrive before initRvAlbum creates the adapter without failing; the
        // list is then not shown.
        if (mAlbumAdapter != null) {
            mAlbumAdapter.setNewData(albumList);
        }
    }

    private void resetAlbumData() {
        // Clearing instead of replacing keeps mAllAlbumList the same object for every reader.
        if (mAllAlbumList == null) {
            mAllAlbumList = new ArrayList<>();
        } else {
            mAllAlbumList.clear();
        }
    }

    /**
     * Matching files become unselected beans appended to mAllAlbumList, and each subdirectory is
     * scanned by a recursive call that appends to the same list. The method never clears the list,
     * so callers reset it first.
     */
    public void getAllFiles(String fileAbPath, String typeMessage) {
        File dir = new File(fileAbPath);
        // 若此目录不存在，则不进行下一步操作
        if (!dir.exists()) {
            Log.w(TAG, "file is exists");
            // A missing directory still shows the grid and refreshes it, leaving only the
            // take-photo tile if that applies.
            setAlbumShowStyle(true);
            notifyItemData();
            return;
        }
        File[] files = dir.listFiles();
        // listFiles returns null when the path is not a directory or cannot be read; this is
        // handled like a missing directory.
        if (files == null) {
            Log.w(TAG, "files is null");
            setAlbumShowStyle(true);
            notifyItemData();
            return;
        }

        String imgFileType = "";
        // Any other key, including the empty one, leaves the suffix empty and accepts every file.
        if (typeMessage.equals("img")) {
            imgFileType = ".jpg";
        } else if (typeMessage.equals("video")) {
            imgFileType = ".mp4";
        }

        for (int i = 0; i < files.length; i++) {
            File file = files[i]; //判断 file 是否为文件夹，如果是文件夹，则递归调用 getAllFiles 方法
            if (file.isFile() && (TextUtils.isEmpty(imgFileType) || file.getName().endsWith(imgFileType))) {
                AlbumBean albumBean = new AlbumBean();
                // Files are expected at root/shop/module/date/name: the date comes from the parent
                // folder, the module from the grandparent and the shop id from the
                // great-grandparent. For example, .../S1/modA/dayB/x.jpg gives date dayB, module
                // modA and shop S1; imageRes -1 marks it as a real file for the item click.
                albumBean.setFileName(file.getName())
                        .setFilePath(file.getAbsolutePath())
                        .setFileDate(file.getParentFile().getName())
                        .setLastUpdateTime(file.lastModified())
                        .setModuleName(file.getParentFile().getParentFile().getName())
                        .setShopId(file.getParentFile().getParentFile().getParentFile().getName())
                        .setImageRes(-1)
                        .setShowSelect(true)
                        .setSelect(false);

                // 处理视频文件设置时长
                String fileDuration = "";
                boolean isVideo = false;
                // Any .mp4 counts as a video and gets its duration read and formatted; other files
                // keep an empty duration.
                if (file.getName().endsWith(".mp4")) {
                    fileDuration = AlbumHelper.formatDuration(AlbumHelper.getVideoDuration(file.getAbsolutePath()));
                    isVideo = true;
                }
                albumBean.setFileDuration(fileDuration)
                        .setVideo(isVideo);
                mAllAlbumList.add(albumBean);
                Log.w(TAG, "fileName = " + file.getName() + ", filePath = " + file.getParent()
                        + ", fileAbPath = " + file.getAbsolutePath());
                Log.w(TAG, "fileParent = " + file.getParent() + ", fileParentName = " + file.getParentFile().getName()
                        + ", fileParentAbPath = " + file.getParentFile().getAbsolutePath());
            } else {
                // Directories recurse with the same type key; anything that is neither a matching
                // file nor a directory is skipped.
                if (file.isDirectory()) {
                    // 递归调用方法
                    getAllFiles(file.getAbsolutePath(), typeMessage);
                }
            }
        }

        // 已经选择的，需要设置选中
        if (!TextUtils.isEmpty(mApplyPhotoInfo)) {
            // This tail runs at the end of every recursive call as well as the outermost one, so
            // each level re-marks, re-sorts and refreshes, and only the outermost pass has seen
            // every file. Matching is by file name alone, so same-named files in different folders
            // are all marked.
            Type applyPhotoType = new TypeToken<List<AlbumBean>>() {
            }.getType();
            // Replaces mApplyAlbumList with the saved list so apply mode carries on from it.
            mApplyAlbumList = App.getGson().fromJson(mApplyPhotoInfo, applyPhotoType);
            for (int i = 0; i < mAllAlbumList.size(); i++) {
                AlbumBean albumBean = mAllAlbumList.get(i);
                for (int j = 0; j < mApplyAlbumList.size(); j++) {
                    AlbumBean applyAlbumBean = mApplyAlbumList.get(j);
                    if (albumBean.getFileName().equals(applyAlbumBean.getFileName())) {
                        albumBean.setSelect(true);
                    }
                }
            }
        }

        Log.w(TAG, "mAlbumList.size = " + mAllAlbumList.size());
        // Sorts newest first, since comparing o2 before o1 reverses the natural order: a file
        // modified at 2000 ms comes before one at 1000 ms. Both branches show the grid and refresh
        // it; only a non-empty list is sorted.
        if (mAllAlbumList.size() > 0) {
            // 将图片按时间顺序排序
            Collections.sort(mAllAlbumList, new Comparator<AlbumBean>() {
                @Override
                public int compare(AlbumBean o1, AlbumBean o2) {
                    return Long.compare(o2.getLastUpdateTime(), o1.getLastUpdateTime());
                }
            });
            setAlbumShowStyle(true);
            notifyItemData();
        } else {
            setAlbumShowStyle(true);
            notifyItemData();
        }
    }

    private void setAlbumShowStyle(boolean isAlbumData) {
        // Every call in this file passes true, so the grid always ends up visible.
        rvAlbum.setVisibility(isAlbumData ? View.VISIBLE : View.GONE);
    }

    private void setBottomTextStyle() {
        // Greys out and disables preview and the bottom action while nothing is selected, counting
        // selections hidden by the filter as well.
        tvPreviewPhoto.setTextColor(getColor(getAlbumCount() > 0 ? R.color.color_40 : R.color.color_bd));
        tvPreviewPhoto.setClickable(getAlbumCount() > 0);
        tvDeletePhoto.setTextColor(getColor(getAlbumCount() > 0 ? R.color.color_40 : R.color.color_bd));
        tvDeletePhoto.setClickable(getAlbumCount() > 0);
    }

    private void addTakePicData(List<AlbumBean> albumList) {
        // The tile appears on the home entry, or while the filter still shows the folder the
        // screen was opened for; mModuleName must be non-null here.
        if (mIsHome || mModuleName.equals(mTempModuleName)) {
            AlbumBean albumBean = new AlbumBean();
            // The non-negative imageRes is what the item click checks; the tile goes into the
            // displayed list only, never into mAllAlbumList, so counts and deletes never see it.
            albumBean.setImageRes(R.mipmap.ic_album_take_photo)
                    .setFileName("")
                    .setFilePath("")
                    .setFileDate("")
                    .setLastUpdateTime(Long.MAX_VALUE)
                    .setFileDuration("")
                    .setVideo(false)
                    .setModuleName("")
                    .setShopId("")
                    .setShowSelect(false)
                    .setSelect(false);
            albumList.add(albumBean);
        }
    }

    private String getFilePathDetail(String mShopId) {
        // Scans one shop's folder when a shop id was given, otherwise the whole photo root; the
        // parameter shadows the field of the same name.
        return TextUtils.isEmpty(mShopId) ? getParentPhotoDir() : getParentPhotoDir() + File.separator + mShopId;
    }

    static final void onClickBody(CustomAlbumActivity activity, View view, JoinPoint joinPoint) {
        // Preview plays the video when one is selected, refusing if anything else is selected with
        // it, and otherwise previews every selected photo in the displayed list. The bottom action
        // applies in mode 1 and asks to delete every selected file in any other mode.
        int id = view.getId();
        if (id == R.id.tv_preview_photo) {
            // 预览视频
            if (activity.isSelectVideo()) {
                if (activity.getAlbumCount() > 1) {
                    activity.showToast("视频只能单独预览");
                    return;
                }
                activity.doPlayVideo();
                return;
            }
            // 预览图片
            if (activity.mAlbumAdapter != null) {
                // Position -1 asks doPreviewPhoto for all selected beans rather than one.
                activity.doPreviewPhoto(-1, activity.mAlbumAdapter.getData());
                return;
            }
        } else if (id == R.id.tv_delete_photo) {
            if (activity.mAlbumType == 1) {
                activity.applyPhoto();
                return;
            }
            // An empty name means delete every selected file rather than one named file.
            activity.deletePhoto("");
        }
    }

    // The click body runs through the click aspect
    @OnClick({R2.id.tv_preview_photo, R2.id.tv_delete_photo})
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            // The order this, view, joinPoint is the order ViewClickClosure.run reads back.
            Object[] state = {this, view, joinPoint};
            // The body runs as a closure passed to SingleClickAspect.aroundClick. The aspect
            // decides whether onClickBody actually runs.
            SingleClickAspect.aspectOf().aroundClick(new ViewClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect or the body propagates unchanged, checked ones
            // included.
            throw rethrow(throwable);
        }
    }

    /*************************
     * 相册操作
     ***************************/
    private void doPlayVideo() {
        String videoPath = "";
        // When several beans are selected, the last one in list order wins; onClickBody only calls
        // this with at most one selected.
        for (int i = 0; i < mAllAlbumList.size(); i++) {
            AlbumBean albumBean = mAllAlbumList.get(i);
            if (albumBean.isSelect()) {
                videoPath = albumBean.getFilePath();
            }
        }

        // An empty path means no selected bean was found or its stored path was empty.
        if (TextUtils.isEmpty(videoPath)) {
            showToast("视频文件已损坏，请查看其它文件");
            return;
        }
        AlbumHelper.playVideo(CustomAlbumActivity.this, videoPath);
    }

    private void applyPhoto() {
        // Needs at least one selection and an apply list whose size equals the selected count; if
        // the two differ, a toast is shown and nothing is posted.
        if (getAlbumCount() <= 0) {
            ToastUtil.showToast(this, "请选择您要使用的图片");
            return;
        }

        if (mApplyAlbumList.size() != getAlbumCount()) {
            ToastUtil.showToast(this, "选中了未知类型的图片，请退出当前页面重试");
            return;
        }

        if (mIsFragment) {
            RefreshPicEvent refreshPicEvent = new RefreshPicEvent(mApplyAlbumList, true, mRequestCode);
            EventBus.getDefault().post(refreshPicEvent);
        } else {
            RefreshPicEvent refreshPicEvent = new RefreshPicEvent(mApplyAlbumList, true, mRequestCode);
            EventBus.getDefault().post(refreshPicEvent);
        }
        // Closes the album right after the event is posted.
        finish();
    }

    @SuppressLint("StringFormatMatches")
    private void deletePhoto(String fileName) {
        // An empty name counts every selected bean, and a named file always counts as 1. With
        // three selected and no name the dialog text is formatted with 3; with nothing selected no
        // dialog opens.
        int deleteSize = TextUtils.isEmpty(fileName) ? getAlbumCount() : 1;
        if (TextUtils.isEmpty(fileName) && deleteSize <= 0) {
            return;
        }
        showDeletePhotoTips(fileName, getString(R.string.delete), String.format(getString(R.string.custom_album_delete_more_photo),
                deleteSize), getString(R.string.cancel), getString(R.string.sure));
    }

    private void showDeletePhotoTips(String fileName, String title, String tipsContent, String leftText, String rightText) {
        // The dialog does not delete anything itself; DeleteDialogConvertListener fills its texts,
        // wires the buttons and carries fileName along.
        CommonDialog commonDialog = CommonDialog.newInstance();
        commonDialog.setLayoutId(com.garbezo.sixarmscloud_app.R.layout.dialog_appeal_tips);
        commonDialog.setConvertListener(new DeleteDialogConvertListener(this, title, tipsContent, leftText, rightText,
                commonDialog, fileName));
        commonDialog.show(getSupportFragmentManager());
    }

    final void doDeletePhoto(String fileName) {
        // Deletes files on disk and drops their beans from mAllAlbumList, then rebuilds the grid;
        // if no file could be deleted it shows a failure toast and leaves the grid as it was.
        int count = 0;

        // Reads the displayed list, so a bulk delete skips selected files hidden by the current
        // filter.
        List<AlbumBean> deleteAlbumList = mAlbumAdapter.getData();
        if (TextUtils.isEmpty(fileName)) {
            for (int i = deleteAlbumList.size() - 1; i >= 0; i--) {
                if (deleteAlbumList.get(i).isSelect()) {
                    // 删除文件
                    File deleteFile = new File(deleteAlbumList.get(i).getFilePath());

                    // 查看所有图片文件，对比删除文件，若文件名相等则删除
                    if (deleteFile.delete()) {
                        // Only successful deletes are counted and removed; a bean whose file
                        // failed to delete stays listed and selected.
                        count++;
                        // Beans are matched by name, so every bean sharing the deleted file's name
                        // leaves mAllAlbumList.
                        for (int j = mAllAlbumList.size() - 1; j >= 0; j--) {
                            AlbumBean oldAlbum = mAllAlbumList.get(j);
                            if (oldAlbum.getFileName().equals(deleteAlbumList.get(i).getFileName())) {
                                mAllAlbumList.remove(oldAlbum);
                            }
                        }
                    }
                }
            }
            if (count <= 0) {
                ToastUtil.showToast(this, "文件删除失败，请查看源文件是否存在");
                return;
            }
        } else {
            // A named delete searches all folders by exact file name and deletes each match.
            for (int i = mAllAlbumList.size() - 1; i >= 0; i--) {
                AlbumBean albumBean = mAllAlbumList.get(i);
                if (albumBean.getFileName().equals(fileName)) {
                    // 删除文件
                    File deleteFile = new File(albumBean.getFilePath());
                    if (deleteFile.delete()) {
                        count++;
                        mAllAlbumList.remove(albumBean);
                    }
                }
            }
            if (count <= 0) {
                ToastUtil.showToast(this, "文件删除失败，请查看源文件是否存在");
                return;
            }
        }

        // Reached only when at least one deletion succeeded.
        notifyItemData();
        setBottomTextStyle();
    }

    private int getAlbumCount() {
        // Counts selected beans across all of mAllAlbumList, whatever the current filter.
        int albumCount = 0;
        for (int i = mAllAlbumList.size() - 1; i >= 0; i--) {
            AlbumBean albumBean = mAllAlbumList.get(i);
            if (albumBean.isSelect()) {
                albumCount++;
            }
        }
        return albumCount;
    }

    private boolean isSelectVideo() {
        // True when any selected bean is a video; the apply and preview rules use it to keep a
        // video selection on its own.
        boolean isSelectVideo = false;
        for (int i = mAllAlbumList.size() - 1; i >= 0; i--) {
            AlbumBean albumBean = mAllAlbumList.get(i);
            if (albumBean.isSelect() && albumBean.isVideo()) {
                isSelectVideo = true;
            }
        }
        return isSelectVideo;
    }

    private void doPreviewPhoto(int position, List<AlbumBean> albumList) {
        // Sends either the tapped bean (position 0 or more) or every selected bean of albumList
        // (position below 0) to the image edit screen; the list is written to preferences under
        // its own key before that screen is started.
        if (mPreviewPhotoList == null) {
            mPreviewPhotoList = new ArrayList<>();
        } else {
            mPreviewPhotoList.clear();
        }

        if (position < 0) {  // 查看选中的所有照片
            for (int i = 0; i < albumList.size(); i++) {
                if (albumList.get(i).isSelect()) {
                    mPreviewPhotoList.add(albumList.get(i));
                }
            }
            // Previewing with nothing selected only shows a toast and starts nothing.
            if (mPreviewPhotoList.size() <= 0) {
                ToastUtil.showToast(this, "请选择您要预览的图片");
                return;
            }
        } else { // 查看点击的当前照片
            mPreviewPhotoList.add(albumList.get(position));
        }

        SpUtils.putSpValue(this, "spKeyTakePhotoData", App.getGson().toJson(mPreviewPhotoList));
        AlbumHelper.startImageEdit(this, mRequestCode, true, mAlbumType, false, false);
    }

    /*************************
     * 相册结果接收事件
     ***************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTakePhotoEvent(TakePhotoEvent takePhotoEvent) {
        int typeMessage = takePhotoEvent.getTakePhotoMessageType();
        // Only the album message is handled; the event's type picks the action.
        if (takePhotoEvent.getTakePhotoMessage().equals("eventbusMessageTakePhotoAlbum")) {
            Type albumDataType = new TypeToken<List<AlbumBean>>() {
            }.getType();
            List<AlbumBean> albumList = new ArrayList<>();

            String albumDataInfo = takePhotoEvent.getAlbumDataJson();
            // An empty payload leaves albumList empty, so the branches below change nothing, but
            // the grid is still refreshed.
            if (!TextUtils.isEmpty(albumDataInfo)) {
                albumList = App.getGson().fromJson(albumDataInfo, albumDataType);
            }

            switch (typeMessage) {
                // Types 101 and 102 put the received beans ahead of existing ones without
                // rescanning disk.
                case 101:
                case 102:
                    addAlbumData(mAllAlbumList, albumList);
                    break;
                // Type 2002 copies select flags from the received beans onto scanned beans with
                // the same name; other types only refresh.
                case 2002:
                    for (int i = 0; i < mAllAlbumList.size(); i++) {
                        AlbumBean albumBean = mAllAlbumList.get(i);
                        for (int j = 0; j < albumList.size(); j++) {
                            if (albumBean.getFileName().equals(albumList.get(j).getFileName())) {
                                albumBean.setSelect(albumList.get(j).isSelect());
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
            notifyItemData();
            setBottomTextStyle();
        }
    }

    /*************************
     * 图片编辑结果接收事件
     ***************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditPhotoEvent(EditPicEvent editPicEvent) {
        if (editPicEvent.getEditMessage().equals("eventbusMessageEditPic")) {
            // Rescans disk with the edit screen's list as the selection source, so new or changed
            // files show up with their marks restored.
            resetAlbumData();

            // Has to be set before getAllFiles, which reads it to mark selections.
            mApplyPhotoInfo = App.getGson().toJson(editPicEvent.getAlbumList());
            getAllFiles(getFilePathDetail(mShopId), mFileType);

            // 将新增数据存入SharedPreferences
            SpUtils.putSpValue(this, "spKeySelectPhotoData", mApplyPhotoInfo);
            notifyItemData();
            setBottomTextStyle();
        }
    }

    private void addAlbumData(List<AlbumBean> albumBeanList, List<AlbumBean> addAlbumList) {
        // New beans go first, matching the newest-first order; both branches give the same result.
        if (albumBeanList.size() > 0) {
            albumBeanList.addAll(0, addAlbumList);
        } else {
            albumBeanList.addAll(addAlbumList);
        }
    }

    /*************************
     * 相册选择结果接收事件
     ***************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshPhotoEvent(MessageEvent refreshPhotoEvent) {
        if (refreshPhotoEvent.getMessage().equals("eventbusMessageRefreshAlbum")) {
            // Rebuilds from disk using the selection last written under the select key, which is a
            // different key from the one initView reads.
            resetAlbumData();
            mApplyPhotoInfo = (String) SpUtils.getSpValue(this, "spKeySelectPhotoData", "");
            getAllFiles(getFilePathDetail(mShopId), mFileType);
            setBottomTextStyle();
        }
    }

    /*************************
     * 相册删除结果接收事件
     ***************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeletePhotoEvent(DeletePicEvent deletePicEvent) {
        if (deletePicEvent.getDeleteMessage().equals("eventbusMessageDeletePic")) {
            // An empty file name here deletes all visible selected files, as the bottom button
            // does, but without the dialog shown in this screen.
            doDeletePhoto(deletePicEvent.getFileName());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded so a subscriber that is no longer registered is not unregistered again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at call sites, so checked throwables pass without a
        // throws clause; the return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * Opens the folder filter popup from the title bar; it holds the activity to reach
     * showAlbumList.
     */
    static final class AlbumFilterClickListener implements View.OnClickListener {
        /**
         * A separate join point description for this listener's onClick.
         */
        private static JoinPoint.StaticPart onClickStaticPart = null;
        final CustomAlbumActivity activity;

        static {
            initStaticParts();
        }

        // Join point description used by the click aspect
        private static void initStaticParts() {
            Factory factory = new Factory("CustomAlbumActivity.java", AlbumFilterClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.edit_image.CustomAlbumActivity$AlbumFilterClickListener", "android.view.View", "v", "", "void"), 160);
        }

        AlbumFilterClickListener(CustomAlbumActivity activity) {
            this.activity = activity;
        }

        static final void onClickBody(AlbumFilterClickListener listener, View v, JoinPoint joinPoint) {
            // Anchors the popup on the title bar's right text, the same view this listener is
            // attached to.
            listener.activity.showAlbumList(listener.activity.getTitleBarRightTextView());
        }

        // The click body runs through the click aspect
        @Override
        public void onClick(View v) {
            try {
                JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
                // The order listener, view, joinPoint is what AlbumFilterClickClosure.run reads
                // back.
                Object[] state = {this, v, joinPoint};
                SingleClickAspect.aspectOf().aroundClick(new AlbumFilterClickClosure(state).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        // Rethrows any throwable without declaring it
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * The closure the aspect calls to run the filter listener's body; it ignores run's args and
     * uses the state captured at construction.
     */
    public static final class AlbumFilterClickClosure extends AroundClosure {
        public AlbumFilterClickClosure(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            Object listener = state[0];
            Object view = state[1];
            Object joinPoint = state[2];
            Object result = null;
            AlbumFilterClickListener.onClickBody((AlbumFilterClickListener) listener, (View) view, (JoinPoint) joinPoint);
            return result;
        }
    }

    /**
     * Does the same for the activity's bottom buttons, unpacking activity, view and join point
     * from its captured state.
     */
    public static final class ViewClickClosure extends AroundClosure {
        public ViewClickClosure(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            Object activity = state[0];
            Object view = state[1];
            Object joinPoint = state[2];
            Object result = null;
            CustomAlbumActivity.onClickBody((CustomAlbumActivity) activity, (View) view, (JoinPoint) joinPoint);
            return result;
        }
    }
}
