/*
 * Shows the screenshot FileBeans for the screen named by fromActivity in a SlideRecyclerView,
 * loading them from FileBeanStore and saving them back, with per-item delete and share and an edit
 * mode for batch selection and deletion. Clicks on the title-bar edit toggle, the select-all row
 * and the delete button are passed to SingleClickAspect.aroundClick inside AroundClosure
 * subclasses, whose run calls the static handleClick or handleToggleEdit. The nested listener
 * classes keep no state of their own; they read and write the activity's fileList, editMode,
 * allSelected and bound views directly. Deleting an entry also deletes its file on disk. An
 * EventBus MessageEvent reloads the list from the store, and onDestroy clears every selection flag
 * before saving.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.screenshot;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.util.DialogUtils;
import com.garbezo.sixarmscloud_app.base.util.FileBeanStore;
import com.garbezo.sixarmscloud_app.base.util.MediaOpenUtils;
import com.garbezo.sixarmscloud_app.entity.smartcash.FileBean;
import com.garbezo.sixarmscloud_app.entity.smartcash.MessageEvent;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;
import com.garbezo.sixarmscloud_app.ui.smartcash.R2;
import com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.previews.PreviewScreenshotActivity;
import com.garbezo.sixarmscloud_app.view.DividerDecoration;
import com.garbezo.sixarmscloud_app.view.SlideRecyclerView;
import com.tsy.sdk.social.SocialApi;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

@SuppressLint("NonConstantResourceId")
@Route(path = "/sc/ScreenShotActivity")
public class ScreenShotActivity extends BaseActivity {
    /**
     * Built once in the static block and passed to Factory.makeJP on every onClick call to
     * describe the intercepted method.
     */
    private static final JoinPoint.StaticPart onClickStaticPart;

    @BindView(R2.id.recycler_view_image)
    SlideRecyclerView mRecyclerViewImage;
    @BindView(R2.id.layout_bottom_edit)
    LinearLayout mLayoutBottomEdit;
    @BindView(R2.id.layout_all_select)
    LinearLayout mLayoutAllSelect;
    @BindView(R2.id.iv_all_select)
    ImageView mIvAllSelect;
    @BindView(R2.id.tv_all_select)
    TextView mTvAllSelect;
    @BindView(R2.id.tv_delete_image)
    TextView mTvDeleteImage;

    /**
     * Key for every FileBeanStore read and write, also forwarded to the preview screen; initView
     * reads it again from the same extra that the ARouter injector uses.
     */
    @Autowired(name = "from_activity")
    String fromActivity;         // 界面名称

    /**
     * Shared by the adapter and all listeners; after initView it is only changed in place (clear,
     * addAll, remove) and never reassigned. Each FileBean's selected flag holds the selection
     * state.
     */
    List<FileBean> fileList;
    ScreenShotAdapter adapter;
    /**
     * Flipped by handleToggleEdit and forced back to false when a deletion empties the list.
     */
    boolean editMode = false;    // 编辑模式
    /**
     * Flipped by the select-all click, recomputed by SelectionListener.onSelect and reset after a
     * batch delete; updateSelectAllView renders it.
     */
    boolean allSelected = false; // 是否全选
    private SocialApi socialApi;

    static {
        // The signature given to the join point names onClick(View view) returning void on this
        // class.
        Factory factory = new Factory("ScreenShotActivity.java", ScreenShotActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.screenshot.ScreenShotActivity",
                        "android.view.View", "view", "", "void"), 186);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_shot;
    }

    @Override
    public void initView() {
        setShowTitleBar(true, true);
        setTitleBarText(true, getString(R.string.scVideoPicture), -1, 0, 0, 0);
        // The right-hand text starts as the "edit" label, which matches editMode starting false.
        setTitleBarRightText(true, getString(R.string.inEdit), -1, 0, 0, 0);
        getTitleBarRightTextView().setOnClickListener(new EditToggleClickListener(this));

        socialApi = SocialApi.get(this);
        fromActivity = getIntent().getStringExtra("from_activity");
        fileList = FileBeanStore.getScreenshotFiles(fromActivity);
        // A missing stored list becomes an empty one, so the size loops and the adapter work
        // without null checks.
        if (fileList == null) {
            fileList = new ArrayList<>();
        }

        mRecyclerViewImage.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewImage.addItemDecoration(new DividerDecoration(1)
                .setColor(getColor(R.color.transparent))
                .setDividerSize(48.0F));
        // The adapter receives the same fileList object that the listeners below mutate, so they
        // call notifyDataSetChanged after each change.
        adapter = new ScreenShotAdapter(R.layout.item_screen_shot, fileList);
        mRecyclerViewImage.setAdapter(adapter);
        adapter.setSelectListener(new SelectionListener(this));
        adapter.setOnItemClickListener(new ItemClickListener(this));
        adapter.setDeleteListener(new DeleteListener(this));
        adapter.setShareListener(new ShareListener(this));
    }

    /**
     * Runs only when SingleClickAspect lets the closure proceed. The select-all row flips
     * allSelected and copies it to every entry; the delete button opens a confirm dialog if at
     * least one entry is selected.
     */
    static final void handleClick(ScreenShotActivity activity, View view) {
        if (view.getId() == R.id.layout_all_select) {
            // With no entries the click does nothing, so allSelected cannot flip to true on an
            // empty list.
            if (activity.fileList.size() <= 0) {
                return;
            }

            // Example: 3 entries and allSelected false; it becomes true, all 3 entries are marked
            // selected, and the delete button takes the highlight colour.
            activity.allSelected = !activity.allSelected;
            for (int i = 0; i < activity.fileList.size(); i++) {
                FileBean fileBean = activity.fileList.get(i);
                fileBean.setSelected(activity.allSelected);
            }
            activity.updateSelectAllView();
            activity.updateDeleteButton();
            activity.adapter.notifyDataSetChanged();
        } else if (view.getId() == R.id.tv_delete_image) {
            // The loop does not stop at the first match; it only answers whether any entry is
            // selected.
            boolean isSelected = false;
            for (int i = 0; i < activity.fileList.size(); i++) {
                FileBean fileBean = activity.fileList.get(i);
                if (fileBean.isSelected()) {
                    isSelected = true;
                }
            }

            if (isSelected) {
                // Deletion is done in BatchDeleteConfirmListener.onNegative; onPositive does
                // nothing.
                DialogUtils.showSimpleDialog(activity, activity.getString(R.string.tiShi), activity.getString(R.string.scConfirmDelete), activity.getString(R.string.cancel), activity.getString(R.string.commit), new BatchDeleteConfirmListener(activity));
            }
        }
    }

    /**
     * Clicks are not handled here directly. A join point and a closure are built and passed to
     * SingleClickAspect.aroundClick, and the closure's run calls handleClick.
     */
    @OnClick({R2.id.layout_all_select, R2.id.tv_delete_image})
    public void onClick(View view) {
        // 点击事件经由切面分发到 handleClick
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            // ScreenShotClickInvoker.run reads slot 0 as the activity and slot 1 as the view, so
            // this order must be kept.
            Object[] closureState = {this, view, joinPoint};
            SingleClickAspect.aspectOf().aroundClick(new ScreenShotClickInvoker(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect or the handler is rethrown unchanged, checked or not,
            // instead of being wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * 更新全选View
     */
    final void updateSelectAllView() {
        // Black text with the selected icon when allSelected is true, grey text with the default
        // icon otherwise.
        mTvAllSelect.setTextColor(allSelected ? getResources().getColor(R.color.colorBlack) : getResources().getColor(R.color.color_989898));
        mIvAllSelect.setImageResource(allSelected ? R.mipmap.ic_selected : R.mipmap.ic_select_def);
    }

    /**
     * 更新删除字样，区分是否选中
     */
    final void updateDeleteButton() {
        // Counts selected entries. Example: 5 entries with 2 selected gives 2, which sets colour
        // color_ffc220; 0 selected gives color_dc.
        int size = 0;
        for (int i = 0; i < fileList.size(); i++) {
            FileBean fileBean = fileList.get(i);
            if (fileBean.isSelected()) {
                size++;
            }
        }
        if (size > 0) {
            mTvDeleteImage.setBackgroundColor(getResources().getColor(R.color.color_ffc220));
        } else {
            mTvDeleteImage.setBackgroundColor(getResources().getColor(R.color.color_dc));
        }
    }

    /**
     * EventBus delivers this on the main thread. Only the exact message
     * "eventbus_preview_screenshot_str" causes the list to be reloaded from FileBeanStore under
     * fromActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPreviewChanged(MessageEvent event) {
        String message = event.getMessage();
        if (message.equals("eventbus_preview_screenshot_str")) {
            // Clearing and refilling keeps the same list object that the adapter holds; a stored
            // value of null leaves the list empty.
            fileList.clear();
            List<FileBean> saved = FileBeanStore.getScreenshotFiles(fromActivity);
            if (saved != null) {
                fileList.addAll(saved);
            }

            // adapter is only set in initView, so it is checked before the refresh.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        //保存到本地
        if (fileList != null) {
            // Selection flags are cleared first so that the saved entries never carry a selection
            // into the next visit.
            for (int i = 0; i < fileList.size(); i++) {
                FileBean info = fileList.get(i);
                info.setSelected(false);
            }
            FileBeanStore.saveScreenshotFiles(fromActivity, fileList);
        }

        super.onDestroy();
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without declaring it. The
     * RuntimeException return type only lets callers write "throw rethrow(...)"; the method never
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Title-bar click listener that sends each click through SingleClickAspect before
     * handleToggleEdit runs.
     */
    static class EditToggleClickListener implements android.view.View.OnClickListener {
        private static final JoinPoint.StaticPart onClickStaticPart;
        final ScreenShotActivity activity;

        static {
            Factory factory = new Factory("ScreenShotActivity.java", EditToggleClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.screenshot.ScreenShotActivity$EditToggleClickListener",
                            "android.view.View", "v", "", "void"), 87);
        }

        EditToggleClickListener(ScreenShotActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // 点击事件经由切面分发到 handleToggleEdit
            try {
                JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
                // ToggleEditClickInvoker.run reads slot 0 as this listener, so it must stay first.
                Object[] closureState = {this, v, joinPoint};
                SingleClickAspect.aspectOf().aroundClick(new ToggleEditClickInvoker(closureState).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        /**
         * Flips editMode, then makes the title text, the bottom bar (0 is VISIBLE, 8 is GONE) and
         * the adapter's select mode follow it; entry selection flags are left as they are.
         */
        static final void handleToggleEdit(EditToggleClickListener listener) {
            listener.activity.editMode = !listener.activity.editMode;
            listener.activity.getTitleBarRightTextView().setText(listener.activity.editMode?listener.activity.getString(R.string.cancel):listener.activity.getString(R.string.inEdit));
            listener.activity.mLayoutBottomEdit.setVisibility(listener.activity.editMode?0:8);
            listener.activity.adapter.setSelectMode(listener.activity.editMode);
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Called by the adapter after an entry's selection changes; it recomputes allSelected from all
     * entries and refreshes the select-all view and the delete button.
     */
    static final class SelectionListener implements ScreenShotAdapter.OnSelectListener {
        final ScreenShotActivity activity;

        SelectionListener(ScreenShotActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onSelect() {
            // Starts at true and drops to false at the first unselected entry. Example: 3 entries
            // with 2 selected gives false. An empty list leaves it true.
            this.activity.allSelected = true;
            for (int i = 0; i < this.activity.fileList.size(); i++) {
                if (!this.activity.fileList.get(i).isSelected()) {
                    this.activity.allSelected = false;
                }
            }
            this.activity.updateSelectAllView();
            this.activity.updateDeleteButton();
        }
    }

    /**
     * Opens PreviewScreenshotActivity at the tapped entry, passing the whole list and the
     * fromActivity key.
     */
    static final class ItemClickListener implements BaseQuickAdapter.OnItemClickListener {
        final ScreenShotActivity activity;

        ItemClickListener(ScreenShotActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            Intent intent = new Intent(this.activity, PreviewScreenshotActivity.class);
            // The cast requires the runtime list to be Serializable; position is the tapped index
            // in that list.
            intent.putExtra("pic_file_list", (Serializable) this.activity.fileList);
            intent.putExtra("position", position);
            intent.putExtra("from_activity", this.activity.fromActivity);
            this.activity.startActivity(intent);
        }
    }

    /**
     * Per-item delete from the adapter; it only asks for confirmation and leaves the removal to
     * DeleteConfirmListener.
     */
    static final class DeleteListener implements ScreenShotAdapter.OnDeleteListener {
        final ScreenShotActivity activity;

        DeleteListener(ScreenShotActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onDelete(String fileName) {
            DialogUtils.showSimpleDialog(this.activity, this.activity.getString(R.string.tiShi), this.activity.getString(R.string.scConfirmDelete), this.activity.getString(R.string.cancel), this.activity.getString(R.string.commit), new DeleteConfirmListener(this, fileName));
        }
    }

    /**
     * Holds the file name to remove and reaches the activity through the DeleteListener.
     */
    static final class DeleteConfirmListener implements DialogUtils.OnDialogButtonListener {
        final String fileName;
        final DeleteListener deleteListener;

        DeleteConfirmListener(DeleteListener deleteListener, String fileName) {
            this.deleteListener = deleteListener;
            this.fileName = fileName;
        }

        @Override
        public final void onNegative() {
            // This default is replaced by the "edit" label if the list empties, because editMode
            // is set to false first.
            int textId = R.string.cancel;
            //遍历删除
            int size = this.deleteListener.activity.fileList.size();
            // The walk runs from the last index down, so removing at index never shifts entries
            // that are not yet checked. Example: names [a, b, a] with fileName a removes index 2
            // and then index 0, leaving [b].
            int index = size - 1;
            while (index >= 0) {
                FileBean fileBean = this.deleteListener.activity.fileList.get(index);
                // Every entry with this name is removed, not just the first; each removal also
                // deletes that entry's file on disk if it exists.
                if (fileBean.getFileName().equals(this.fileName)) {
                    //删除文件
                    File file = new File(fileBean.getFilePath());
                    if (file.exists()) {
                        file.delete();
                    }
                    this.deleteListener.activity.fileList.remove(index);
                    // The store is saved again after each removal rather than once after the loop.
                    FileBeanStore.saveScreenshotFiles(this.deleteListener.activity.fromActivity, this.deleteListener.activity.fileList);
                }
                index--;
            }
            //如果全部删除，管理状态结束
            if (this.deleteListener.activity.fileList.size() <= 0) {
                // With nothing left, edit mode ends: the title shows the "edit" label, the bottom
                // bar is hidden, and the select-all and delete views are reset.
                this.deleteListener.activity.editMode = false;
                TextView titleBarRightTextView = this.deleteListener.activity.getTitleBarRightTextView();
                if (!this.deleteListener.activity.editMode) {
                    textId = R.string.inEdit;
                }
                titleBarRightTextView.setText(this.deleteListener.activity.getString(textId));
                this.deleteListener.activity.mLayoutBottomEdit.setVisibility(this.deleteListener.activity.editMode ? 0 : 8);
                this.deleteListener.activity.allSelected = false;
                this.deleteListener.activity.updateDeleteButton();
                this.deleteListener.activity.updateSelectAllView();
            }
            // Closes any swiped-open item menu before the list is redrawn.
            this.deleteListener.activity.mRecyclerViewImage.closeOpenedMenu();
            this.deleteListener.activity.adapter.notifyDataSetChanged();
        }

        /**
         * Only onNegative acts; this button does nothing.
         */
        @Override
        public final void onPositive() {
        }
    }

    /**
     * Per-item share from the adapter, handed to MediaOpenUtils with the entry's file path.
     */
    static final class ShareListener implements ScreenShotAdapter.OnShareListener {
        final ScreenShotActivity activity;

        ShareListener(ScreenShotActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onShare(String filePath) {
            MediaOpenUtils.showShareDialog(filePath, this.activity);
        }
    }

    /**
     * Deletes every selected entry and its file, leaves edit mode if the list becomes empty, and
     * saves the list once at the end.
     */
    static final class BatchDeleteConfirmListener implements DialogUtils.OnDialogButtonListener {
        final ScreenShotActivity activity;

        BatchDeleteConfirmListener(ScreenShotActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onNegative() {
            // 0 is VISIBLE; it changes to 8 (GONE) only when the list empties and edit mode is
            // turned off.
            int visibility = 0;
            //遍历删除已经选择的
            for (int index = this.activity.fileList.size() - 1; index >= 0; index--) {
                // The walk goes backwards for the same reason as in DeleteConfirmListener.
                // Example: [A, B, C] with A and C selected: index 2 removes C, index 1 keeps B,
                // index 0 removes A, leaving [B].
                FileBean fileBean = this.activity.fileList.get(index);
                if (fileBean.isSelected()) {
                    //删除文件
                    File file = new File(fileBean.getFilePath());
                    if (file.exists()) {
                        file.delete();
                    }
                    this.activity.fileList.remove(index);
                }
            }
            //如果全部删除，管理状态结束
            if (this.activity.fileList.size() <= 0) {
                // editMode is set to false just before, so textId becomes the "edit" label and the
                // bar ends up hidden.
                int textId;
                this.activity.editMode = false;
                TextView titleBarRightTextView = this.activity.getTitleBarRightTextView();
                if (this.activity.editMode) {
                    textId = R.string.cancel;
                } else {
                    textId = R.string.inEdit;
                }
                titleBarRightTextView.setText(this.activity.getString(textId));
                LinearLayout bottomEdit = this.activity.mLayoutBottomEdit;
                if (!this.activity.editMode) {
                    visibility = 8;
                }
                bottomEdit.setVisibility(visibility);
            }
            // After the loop no remaining entry is selected, so allSelected is reset even when the
            // list did not empty.
            this.activity.allSelected = false;
            this.activity.updateDeleteButton();
            this.activity.updateSelectAllView();
            this.activity.adapter.notifyDataSetChanged();
            // One save after all removals, under the same fromActivity key that initView used to
            // load the list.
            FileBeanStore.saveScreenshotFiles(this.activity.fromActivity, this.activity.fileList);
        }

        /**
         * Only onNegative acts; this button does nothing.
         */
        @Override
        public final void onPositive() {
        }
    }
}
