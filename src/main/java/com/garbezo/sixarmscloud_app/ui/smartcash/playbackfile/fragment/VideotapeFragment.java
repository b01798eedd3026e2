/*
 * Shows a stored list of video files, newest first, and keeps three things in step: the videotapes
 * list that the adapter shows, the selectedVideotapes subset, and the list saved in AppPreferences
 * under the store chosen by fromActivity. initView loads and sorts the list, sets up the
 * RecyclerView and adapter callbacks, and registers for EventBus. A single delete, a multi-delete
 * and select-all each change the lists. The delete paths also remove the files and save the list,
 * and every path ends with updateSelectionViews. onEvent reloads the list from the store after the
 * preview changes it, and onDestroy unregisters.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.garbezo.sixarmscloud_app.base.BaseFragment;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DateUtils;
import com.garbezo.sixarmscloud_app.base.util.DialogUtils;
import com.garbezo.sixarmscloud_app.entity.smartcash.FileBean;
import com.garbezo.sixarmscloud_app.entity.smartcash.MessageEvent;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;
import com.garbezo.sixarmscloud_app.ui.smartcash.R2;
import com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.adapter.VideotapeAdapter;
import com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.previews.PreviewVideoActivity;
import com.garbezo.sixarmscloud_app.view.SlideRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the videos recorded on the screen named by fromActivity ("SC_INTENT_FROM_VIDEOQUERY" keeps
 * its own list, every other screen the event list), with single delete, multi-select delete and a
 * preview that plays them.
 */
@SuppressLint("ValidFragment")
public class VideotapeFragment extends BaseFragment {

    @BindView(R2.id.rvScreenshot)
    SlideRecyclerView rvVideotape;
    @BindView(R2.id.cbAllSelected)
    CheckBox cbAllSelected;
    @BindView(R2.id.ivDelete)
    ImageView ivDelete;

    /**
     * The adapter is built with this same list object, so changes made in place show after
     * notifyDataSetChanged.
     */
    List<FileBean> videotapes = new ArrayList<>();
    /**
     * This holds the selected subset of videotapes. remove and removeAll match entries by equals.
     */
    List<FileBean> selectedVideotapes = new ArrayList<>();
    VideotapeAdapter adapter;

    /**
     * Which stored list is shown; only the one-argument constructor sets it.
     */
    String fromActivity;

    /**
     * With the no-argument constructor, fromActivity stays null, so loadVideotapes and
     * saveVideotapes use the event list.
     */
    public VideotapeFragment() {
    }

    @SuppressLint("ValidFragment")
    public VideotapeFragment(String fromActivity) {
        this.fromActivity = fromActivity;
    }

    @Override
    protected final int getLayoutId() {
        // The videotape page has the same controls as the screenshot page: select-all, delete and
        // the list.
        return R.layout.fragment_screenshot;
    }

    @Override
    protected final void initView() {
        // initView replaces the default empty list before the adapter is created, so the adapter
        // receives the loaded list.
        videotapes = loadVideotapes();
        if (videotapes.size() > 0) {
            // The list is sorted in place. Any later save writes it back in this newest-first
            // order.
            DateUtils.sortByCreateTimeDesc(videotapes);
        }
        rvVideotape.setLayoutManager(new LinearLayoutManager(activity));
        DividerItemDecoration decoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.divider_inset));
        rvVideotape.addItemDecoration(decoration);
        adapter = new VideotapeAdapter(activity.mContext, videotapes);
        rvVideotape.setAdapter(adapter);

        // A row opens the preview, which pages through the whole list from the tapped video.
        adapter.setItemClickListener(position -> {
            Intent intent = new Intent(activity.mContext, PreviewVideoActivity.class);
            intent.putExtra("video_file_list", (Serializable) videotapes);
            intent.putExtra("position", position);
            // This tells the preview which store the list came from.
            intent.putExtra("from_activity", fromActivity);
            startActivity(intent);
        });
        adapter.setDeleteListener((bean, position) -> DialogUtils.showSimpleDialog(activity, getString(R.string.tiShi),
                getString(R.string.scConfirmDelete), getString(R.string.cancel), getString(R.string.commit),
                new DialogUtils.OnDialogButtonListener() {
                    @Override
                    public void onPositive() {
                    }

                    @Override
                    public void onNegative() {
                        // The right button confirms: the row, its file and its stored entry go.
                        if (position >= 0 && position < videotapes.size()) {
                            FileBean removed = videotapes.remove(position);
                            // The deleted row also leaves the selection; otherwise the select-all
                            // size comparison would be off.
                            selectedVideotapes.remove(removed);
                            FileUtils.delete(removed.filePath);
                            saveVideotapes(videotapes);
                        }
                        adapter.notifyDataSetChanged();
                        // This closes the swiped row whose delete menu was open.
                        rvVideotape.closeOpenedMenu();
                        updateSelectionViews();
                    }
                }));
        adapter.setSelectListener((checkBox, bean) -> {
            // The callback passes the checkbox as a View, so it is cast to read its new checked
            // state.
            bean.isSelected = ((CheckBox) checkBox).isChecked();
            if (bean.isSelected) {
                // The contains check prevents duplicates, which would let the selected count go
                // past the list size.
                if (!selectedVideotapes.contains(bean)) {
                    selectedVideotapes.add(bean);
                }
            } else {
                selectedVideotapes.remove(bean);
            }
            updateSelectionViews();
        });
        // Registered here and unregistered in onDestroy, so onEvent receives posts only while the
        // fragment exists.
        EventBus.getDefault().register(this);
    }

    private List<FileBean> loadVideotapes() {
        // A null fromActivity falls to the event list, because
        // "SC_INTENT_FROM_VIDEOQUERY".equals(null) is false.
        List<FileBean> files = "SC_INTENT_FROM_VIDEOQUERY".equals(fromActivity)
                ? AppPreferences.getSpScVideotapeFiles() : AppPreferences.getSpEventVideotapeFiles();
        // A missing store becomes an empty list, so the size checks and adapter never see null.
        return files == null ? new ArrayList<>() : files;
    }

    private void saveVideotapes(List<FileBean> files) {
        if ("SC_INTENT_FROM_VIDEOQUERY".equals(fromActivity)) {
            AppPreferences.setSpScVideotapeFiles(files);
        } else {
            AppPreferences.setSpEventVideotapeFiles(files);
        }
    }

    /**
     * Select-all is checked only while every row is selected; the delete icon lights up while
     * anything is selected.
     */
    final void updateSelectionViews() {
        // For example, 3 rows with 3 selected checks the box, and 3 rows with 2 selected unchecks
        // it. An empty list stays unchecked even though both sizes are 0.
        cbAllSelected.setChecked(videotapes.size() > 0 && selectedVideotapes.size() == videotapes.size());
        ivDelete.setImageResource(selectedVideotapes.size() > 0 ? R.mipmap.sc_delete_light : R.mipmap.sc_delete);
    }

    @OnClick({R2.id.cbAllSelected, R2.id.ivDelete})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cbAllSelected) {
            // By the time the click listener runs, the checkbox has already toggled, so isChecked
            // is the state the user chose.
            boolean all = cbAllSelected.isChecked();
            // Clearing first keeps a repeated select-all from adding rows twice.
            selectedVideotapes.clear();
            for (FileBean bean : videotapes) {
                bean.isSelected = all;
                if (all) {
                    selectedVideotapes.add(bean);
                }
            }
            adapter.notifyDataSetChanged();
            updateSelectionViews();
        } else if (id == R.id.ivDelete && selectedVideotapes.size() > 0) {
            DialogUtils.showSimpleDialog(activity, getString(R.string.tiShi), getString(R.string.scConfirmDelete),
                    getString(R.string.cancel), getString(R.string.commit), new DialogUtils.OnDialogButtonListener() {
                        @Override
                        public void onPositive() {
                        }

                        @Override
                        public void onNegative() {
                            // The files are deleted first, while selectedVideotapes still names
                            // them.
                            for (FileBean bean : selectedVideotapes) {
                                FileUtils.delete(bean.filePath);
                            }
                            // This is saved right away, so the store matches what is shown.
                            videotapes.removeAll(selectedVideotapes);
                            selectedVideotapes.clear();
                            saveVideotapes(videotapes);
                            adapter.notifyDataSetChanged();
                            updateSelectionViews();
                        }
                    });
        }
    }

    /**
     * The preview posts this after deleting a video, so the list is read again from the store.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Other EventBus messages are ignored.
        if ("eventbus_preview_video_str".equals(event.getMessage())) {
            videotapes.clear();
            videotapes.addAll(loadVideotapes());
            // The selection is dropped because the list has just been replaced from the store.
            selectedVideotapes.clear();
            adapter.setData(videotapes);
            adapter.notifyDataSetChanged();
            updateSelectionViews();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard unregisters only when initView actually registered the fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
