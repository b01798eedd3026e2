/*
 * Shows the screenshot FileBeans stored for the source named by fromActivity, newest first, and
 * lets the user preview, share, select and delete them. Two lists hold the state: screenshots,
 * shown by ScreenshotAdapter, and selectedScreenshots, filled by the adapter's check callback. The
 * delete paths keep both lists, FileBeanStore and the MediaStore index in step. Single-row deletes
 * come from the adapter's delete listener. Select-all and bulk delete come from the cbAllSelected
 * and ivDelete clicks, which pass through SingleClickAspect into handleViewClick. An EventBus
 * subscription reloads the rows when the preview screen posts a change.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import butterknife.BindView;
import butterknife.OnClick;


import com.blankj.utilcode.util.ObjectUtils;
import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.base.BaseFragment;
import com.garbezo.sixarmscloud_app.base.util.DateUtils;
import com.garbezo.sixarmscloud_app.base.util.DialogUtils;
import com.garbezo.sixarmscloud_app.base.util.FileBeanStore;
import com.garbezo.sixarmscloud_app.base.util.MediaOpenUtils;
import com.garbezo.sixarmscloud_app.entity.smartcash.FileBean;
import com.garbezo.sixarmscloud_app.entity.smartcash.MessageEvent;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;
import com.garbezo.sixarmscloud_app.ui.smartcash.R2;
import com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.adapter.ScreenshotAdapter;
import com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.previews.PreviewScreenshotActivity;
import com.garbezo.sixarmscloud_app.view.SlideRecyclerView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

@SuppressLint("ValidFragment")
public class ScreenshotFragment extends BaseFragment {
    /**
     * Static join point for onClick, built once; each click wraps it with the fragment and view.
     */
    private static final JoinPoint.StaticPart clickJoinPoint;

    @BindView(R2.id.rvScreenshot)
     SlideRecyclerView rvScreenshot;
    @BindView(R2.id.cbAllSelected)
     CheckBox cbAllSelected;
    @BindView(R2.id.ivDelete)
     ImageView ivDelete;

    /**
     * Rows shown by the adapter. initView replaces this list with the store's list, and later code
     * clears and refills it in place.
     */
    List<FileBean> screenshots = new ArrayList();
    /**
     * Beans the user has ticked, matched to rows by fileName. Its size, compared with screenshots,
     * drives the select-all checkbox and the delete icon.
     */
    List<FileBean> selectedScreenshots = new ArrayList();
    ScreenshotAdapter adapter;

    /**
     * Store key for loading and saving, also forwarded to the preview activity.
     */
    String fromActivity;

    static {
        Factory factory = new Factory("ScreenshotFragment.java", ScreenshotFragment.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.fragment.ScreenshotFragment",
                        "android.view.View", "v", "", "void"), 205);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_screenshot;
    }

    /**
     * Leaves fromActivity null, so the store is queried with a null key.
     */
    public ScreenshotFragment() {
    }

    @SuppressLint({"ValidFragment"})
    public ScreenshotFragment(String fromActivity) {
        this.fromActivity = fromActivity;
    }

    @Override
    protected final void initView() {
        // The store may return null or an empty list; the sort runs only for a non-empty list.
        this.screenshots = FileBeanStore.getScreenshotFiles(this.fromActivity);
        if ((this.screenshots != null) &&
                (this.screenshots.size() > 0)) {
            // Sorts in place by createTime, newest first, so adapter positions follow this order.
            DateUtils.sortByCreateTimeDesc(this.screenshots);
        }
        this.rvScreenshot.setLayoutManager(new LinearLayoutManager(this.activity));
        DividerItemDecoration decoration = new DividerItemDecoration(this.activity, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this.activity, R.drawable.divider_inset));
        this.rvScreenshot.addItemDecoration(decoration);
        this.adapter = new ScreenshotAdapter(this.activity.mContext, this.screenshots);
        this.rvScreenshot.setAdapter(this.adapter);
        // Sends the whole list and the tapped index, so the preview can page through every
        // screenshot.
        this.adapter.setPicClickListener(new ScreenshotAdapter.PicClickListener() {
            @Override
            public final void onPicClick(int position) {
                Intent intent = new Intent(ScreenshotFragment.this.activity.mContext, PreviewScreenshotActivity.class);
                // putExtra needs a Serializable; if the list the store returned does not implement
                // it, this cast throws.
                intent.putExtra("pic_file_list", (Serializable) ScreenshotFragment.this.screenshots);
                intent.putExtra("position", position);
                intent.putExtra("from_activity", ScreenshotFragment.this.fromActivity);
                ScreenshotFragment.this.startActivity(intent);
            }
        });
        this.adapter.setDeleteListener(new ScreenshotAdapter.DeleteListener() {
            @Override
            public final void onDelete(final FileBean bean, final int position) {
                // The deletion runs in onNegative; onPositive leaves everything unchanged.
                DialogUtils.showSimpleDialog(ScreenshotFragment.this.activity, ScreenshotFragment.this.getString(R.string.tiShi), ScreenshotFragment.this.getString(R.string.scConfirmDelete), ScreenshotFragment.this.getString(R.string.cancel), ScreenshotFragment.this.getString(R.string.commit), new DialogUtils.OnDialogButtonListener() {
                    @Override
                    public final void onNegative() {
                        ArrayList keptFiles = new ArrayList();
                        // Rewrites the store from its own copy, not the shown list, dropping just
                        // the deleted entry, matched by its file path.
                        Iterator iterator = FileBeanStore.getScreenshotFiles(ScreenshotFragment.this.fromActivity).iterator();
                        while (iterator.hasNext()) {
                            FileBean fileBean = (FileBean) iterator.next();
                            if (!fileBean.filePath.equals(bean.filePath)) {
                                keptFiles.add(fileBean);
                            }
                        }
                        // Saves the filtered copy back under the same key; the shown list is
                        // trimmed separately below.
                        FileBeanStore.saveScreenshotFiles(ScreenshotFragment.this.fromActivity, keptFiles);

                        // The media index entry is removed only while the file still exists at
                        // that path.
                        File file = new File(bean.filePath);
                        if (file.exists()) {
                            ScreenshotFragment.deleteMediaByPath(file.getPath());
                        }
                        // Removes by the position the adapter reported, so it must still match
                        // this list; the selection below is matched by filePath instead.
                        ScreenshotFragment.this.screenshots.remove(position);
                        // Drops every selected entry with this filePath, so a later bulk delete
                        // does not target a file already gone.
                        Iterator selectedIterator = ScreenshotFragment.this.selectedScreenshots.iterator();
                        while (selectedIterator.hasNext()) {
                            if (((FileBean) selectedIterator.next()).filePath.equals(bean.filePath)) {
                                selectedIterator.remove();
                            }
                        }
                        ScreenshotFragment.this.adapter.notifyDataSetChanged();
                        ScreenshotFragment.this.rvScreenshot.closeOpenedMenu();
                          // With no rows left, the selection is emptied outright.
                          if(ObjectUtils.isEmpty(ScreenshotFragment.this.screenshots)){
                                ScreenshotFragment.this.selectedScreenshots.clear();
                            }
                        ScreenshotFragment.this.ivDelete.setImageResource(ScreenshotFragment.this.selectedScreenshots.isEmpty() ? R.mipmap.sc_delete : R.mipmap.sc_delete_light);
                    }

                    @Override
                    public final void onPositive() {
                    }
                });
            }
        });
        this.adapter.setCheckListener(new ScreenshotAdapter.CheckListener() {
            @Override
            public final void onCheck(View checkBox, FileBean bean) {
                // The selection changes only while rows exist; the two indicators below are
                // refreshed either way.
                if ((ScreenshotFragment.this.screenshots != null) && (ScreenshotFragment.this.screenshots.size() > 0))
                {
                    if (((CheckBox) checkBox).isChecked())
                    {
                        Log.i("删除", "删除选中");
                        ScreenshotFragment.this.selectedScreenshots.add(bean);
                    } else {
                        Log.i("删除", "取消删除选中");
                        // Matches by fileName, so an equal-named bean from a reload is also
                        // removed.
                        for (int k = 0; k < ScreenshotFragment.this.selectedScreenshots.size(); k++) {
                            if (((FileBean) ScreenshotFragment.this.selectedScreenshots.get(k)).fileName.equals(bean.fileName))
                            {
                                Log.i("删除", "开始删除");
                                ScreenshotFragment.this.selectedScreenshots.remove(k);
                            }
                        }
                    }
                }
                // Select-all follows the counts: with 3 rows, 3 selected ticks it and 2 selected
                // clears it.
                if ((ScreenshotFragment.this.selectedScreenshots != null) && (ScreenshotFragment.this.selectedScreenshots.size() == ScreenshotFragment.this.screenshots.size())) {
                    ScreenshotFragment.this.cbAllSelected.setChecked(true);
                } else {
                    ScreenshotFragment.this.cbAllSelected.setChecked(false);
                }
                // The delete icon is lit whenever at least one entry is selected.
                if ((ScreenshotFragment.this.selectedScreenshots != null) && (ScreenshotFragment.this.selectedScreenshots.size() > 0)) {
                    ScreenshotFragment.this.ivDelete.setImageResource(R.mipmap.sc_delete_light);
                } else {
                    ScreenshotFragment.this.ivDelete.setImageResource(R.mipmap.sc_delete);
                }
            }
        });
        adapter.setShareListener(new ScreenshotAdapter.ShareListener() {
            @Override
            public final void onShare(FileBean bean) {
                MediaOpenUtils.showShareDialog(bean.filePath, ScreenshotFragment.this.activity);
            }
        });
        // Registration for onPreviewChanged; it is removed in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Reached through the click aspect and dispatches on the view id. A cbAllSelected click sets
     * isSelected on every row and rebinds. An ivDelete click, when something is selected, asks for
     * confirmation and then deletes the selected files.
     */
    static final void handleViewClick(final ScreenshotFragment fragment, View view) {
        int viewId = view.getId();
        if (viewId == R.id.cbAllSelected) {
            if ((fragment.screenshots != null) && (fragment.screenshots.size() > 0)) {
                // A CheckBox toggles itself before its click listener runs, so isChecked is
                // already the new target state.
                if (fragment.cbAllSelected.isChecked()) {
                    int j = 0;
                    for (; j < fragment.screenshots.size(); j++) {
                        fragment.screenshots.get(j).isSelected = true;
                    }
                } else {
                    int k = 0;
                    for (; k < fragment.screenshots.size(); k++) {
                        fragment.screenshots.get(k).isSelected = false;
                    }
                }
                // Only the beans' isSelected flags change here; selectedScreenshots is not
                // touched, so the icon below reflects the selection as it stood.
                fragment.adapter.setData(fragment.screenshots);
                fragment.adapter.notifyDataSetChanged();
            }
            if ((fragment.selectedScreenshots != null) && (fragment.selectedScreenshots.size() > 0)) {
                fragment.ivDelete.setImageResource(R.mipmap.sc_delete_light);
            } else {
                fragment.ivDelete.setImageResource(R.mipmap.sc_delete);
            }
        } else if ((viewId == R.id.ivDelete) &&
                (fragment.selectedScreenshots != null) && (fragment.selectedScreenshots.size() > 0))
        {
            DialogUtils.showSimpleDialog(fragment.activity, fragment.getString(R.string.tiShi), fragment.getString(R.string.scConfirmDelete), fragment.getString(R.string.cancel), fragment.getString(R.string.commit), new DialogUtils.OnDialogButtonListener() {
                @Override
                public final void onNegative() {
                    int j;
                    int l;
                    // Two paths. Without select-all, each row is kept unless a selected entry
                    // shares its fileName. With select-all, the selected files are deleted first
                    // and the survivors are rebuilt.
                    if (!fragment.cbAllSelected.isChecked()) {
                        if ((fragment.selectedScreenshots != null) && (fragment.selectedScreenshots.size() > 0)) {
                            j = 0;
                            ArrayList keptFiles = new ArrayList();
                            // A nested scan of rows against selections. Example: with rows a, b, c
                            // and only b selected, a and c are kept and b's media entry is
                            // removed.
                            for (; j < fragment.screenshots.size(); j++) {
                                int keepRow = 1;
                                l = 0;
                                for (; l < fragment.selectedScreenshots.size(); l++) {
                                    if (((FileBean) fragment.selectedScreenshots.get(l)).fileName.equals(((FileBean) fragment.screenshots.get(j)).fileName)) {
                                        keepRow = 0;
                                    }
                                }
                                // keepRow stays 1 when no selected entry shares this row's fileName,
                                // so the row is kept.
                                if (keepRow != 0) {
                                    keptFiles.add(fragment.screenshots.get(j));
                                } else {
                                    File file = new File(((FileBean) fragment.screenshots.get(j)).filePath);
                                    if (file.exists()) {
                                        ScreenshotFragment.deleteMediaByPath(file.getPath());
                                        Uri fileUri = Uri.fromFile(file);
                                        // Asks the media scanner to rescan the path so media views
                                        // drop the removed file.
                                        fragment.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", fileUri));
                                    }
                                }
                            }
                            // The selection is cleared and screenshots is refilled in place with
                            // the kept rows before they are saved to the store.
                            fragment.selectedScreenshots.clear();
                            fragment.screenshots.clear();
                            fragment.screenshots.addAll(keptFiles);
                            keptFiles.clear();

                            FileBeanStore.saveScreenshotFiles(fragment.fromActivity, fragment.screenshots);
                        }
                    } else {
                        if ((fragment.selectedScreenshots != null) && (fragment.selectedScreenshots.size() > 0)) {
                            j = 0;
                            for (; j < fragment.selectedScreenshots.size(); j++) {
                                File file = new File(((FileBean) fragment.selectedScreenshots.get(j)).filePath);
                                if (file.exists()) {
                                    ScreenshotFragment.deleteMediaByPath(file.getPath());
                                    Uri fileUri = Uri.fromFile(file);
                                    fragment.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", fileUri));
                                }
                            }
                            int k = 0;
                            ArrayList keptFiles = new ArrayList();
                            // When the counts match, the rebuild loop is skipped and keptFiles
                            // stays empty. Example: with 4 rows all selected, an empty list is
                            // saved.
                            if (fragment.screenshots.size() != fragment.selectedScreenshots.size()) {
                                for (; k < fragment.screenshots.size(); k++) {
                                    l =1;
                                    int selectedIndex = 0;
                                    for (; selectedIndex < fragment.selectedScreenshots.size(); selectedIndex++) {
                                        if (((FileBean) fragment.selectedScreenshots.get(selectedIndex)).fileName.equals(((FileBean) fragment.screenshots.get(k)).fileName)) {
                                            l = 0;
                                        }
                                    }
                                    if (l != 0)
                                    {
                                        // Surviving rows lose isSelected so they rebind unticked.
                                        fragment.screenshots.get(k).isSelected = false;
                                        keptFiles.add(fragment.screenshots.get(k));
                                    }
                                }
                            }
                            fragment.screenshots.clear();
                            fragment.selectedScreenshots.clear();
                            fragment.screenshots.addAll(keptFiles);
                            keptFiles.clear();

                            FileBeanStore.saveScreenshotFiles(fragment.fromActivity, fragment.screenshots);
                        }
                        // Unticks select-all after the bulk delete, whichever inner branch ran.
                        fragment.cbAllSelected.setChecked(false);
                    }
                    // Rebinds with the remaining rows and dims the delete icon, since the
                    // selection is now empty.
                    fragment.adapter.setData(fragment.screenshots);
                    fragment.adapter.notifyDataSetChanged();
                    fragment.ivDelete.setImageResource(R.mipmap.sc_delete);
                }

                @Override
                public final void onPositive() {
                }
            });
        }
    }


    /**
     * The view binding routes clicks on both cbAllSelected and ivDelete here; the aspect decides
     * whether handleViewClick runs.
     */
    @OnClick({R2.id.cbAllSelected, R2.id.ivDelete})
    public void onClick(View view) {
        try {
            // The click runs through the click aspect, which invokes the closure.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            // Closure state order is fragment, view, join point.
            SingleClickAspect.aspectOf().aroundClick(new ScreenshotClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Rethrows the aspect's Throwable unchanged, with no wrapping.
            throw rethrow(thrown);
        }
    }

    /**
     * Deletes MediaStore external image rows whose _data column equals path. It only logs when at
     * least one row was removed, so a path missing from the index passes without notice.
     */
    public static void deleteMediaByPath(String path) {
        String where = "_data=?";
        if (App.getContext().getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, where, new String[]{path}) > 0) {
            Log.e("", "媒体库更新成功！");
        }
    }
    /**
     * Runs on the main thread. Only the preview-screenshot message reloads the rows from the
     * store, in place and without re-sorting; selectedScreenshots is left as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPreviewChanged(MessageEvent event) {
        if (event.getMessage().equals("eventbus_preview_screenshot_str")) {
            this.screenshots.clear();
            this.screenshots.addAll(FileBeanStore.getScreenshotFiles(this.fromActivity));
            this.adapter.setData(this.screenshots);
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check covers a fragment whose initView never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The generic cast to T is erased, so any Throwable leaves unchanged without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
