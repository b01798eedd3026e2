/*
 * Shows one screenshot at a time from a list of FileBean records passed in the launching intent,
 * and lets the user step left and right through them or delete the current image. initView reads
 * the list, the start index and the source tags, then loads the chosen path into preview_img with
 * Glide. onClick either moves the shared position index or, after a confirmation dialog, removes
 * the current record. A deletion removes the file from disk, asks the media scanner to rescan its
 * path, saves the shorter list through FileBeanStore under fromActivity, and posts an EventBus
 * message.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.previews;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.util.DialogUtils;
import com.garbezo.sixarmscloud_app.base.util.FileBeanStore;
import com.garbezo.sixarmscloud_app.entity.smartcash.FileBean;
import com.garbezo.sixarmscloud_app.entity.smartcash.MessageEvent;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;

@SuppressLint("NonConstantResourceId")
@Route(path = "/sc/PreviewScreenshotActivity")
public class PreviewScreenshotActivity extends BaseActivity{
    /**
     * The ARouter injector fills this field, and initView then sets it again from the same
     * "from_tag" extra.
     */
    @Autowired(name = "from_tag")
    String fromTag;
    List<FileBean> fileList;
    /**
     * Index into fileList of the image on screen. Every handler reads and writes it, and it must
     * lie within 0..size-1 whenever an image is loaded.
     */
    int position=0;
    /**
     * Key under which the edited list is saved back to FileBeanStore after a delete.
     */
    String fromActivity;
    @BindView(R.id.preview_img)
    ImageView preview_img;
    @BindView(R.id.layout_delete)
    LinearLayout layoutDelete;
    @BindView(R.id.ivDelete)
    ImageView ivDelete;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_screenshot;
    }

    @Override
    public void initView() {
        setShowTitleBar(true,true);
        setTitleBarText(true,getString(R.string.scScreenshotPreview),-1,0,0,0);
        Intent intent =getIntent();
        fileList = (List<FileBean>) intent.getSerializableExtra("pic_file_list");
        position =intent.getIntExtra("position",0);
        fromActivity =intent.getStringExtra("from_activity");
        fromTag =intent.getStringExtra("from_tag");
        // Only the exact tag "CommentFragment" hides the delete controls; a null, empty or
        // different tag leaves them visible.
        if(!TextUtils.isEmpty(fromTag)&&fromTag.equals("CommentFragment")){
            layoutDelete.setVisibility(View.GONE);
        }else{
            layoutDelete.setVisibility(View.VISIBLE);
        }
        // The extra list must be non-null and position must be a valid index; an empty list or an
        // out-of-range position throws here.
        Glide.with(this).load(fileList.get(position).getFilePath()).into(preview_img);
        Display display = getWindowManager().getDefaultDisplay();
        ViewGroup.LayoutParams params1 = preview_img.getLayoutParams();
        // The image view's height is fixed at half the default display height, so a display 1920
        // px tall gives 960 px.
        params1.height =display.getHeight()/2;
        preview_img.setLayoutParams(params1);
    }

    @OnClick({R.id.ivDelete,R.id.ivLeft,R.id.ivRight})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivDelete://删除
                // The deletion runs in onNegative; onPositive has an empty body.
                DialogUtils.showSimpleDialog(this, getString(R.string.tiShi), getString(R.string.scConfirmDelete), getString(R.string.cancel), getString(R.string.commit), new DialogUtils.OnDialogButtonListener() {
                    @Override
                    public void onNegative() {
                        // When this is not the first image, the current record is removed and the
                        // view steps back one. With three images at position 2, index 2 is removed
                        // and position becomes 1, which is still valid.
                        if (position > 0) {
                            FileBean fileBean = fileList.remove(position);
                            com.blankj.utilcode.util.FileUtils.delete(fileBean.filePath);
                            File file = new File(fileBean.getFilePath());
                            file.delete();
                            Uri data = Uri.fromFile(new File(fileBean.getFilePath()));
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, data);
                            sendBroadcast(intent);
                            // The shorter list is persisted before the view changes, so the store
                            // matches what remains on screen.
                            FileBeanStore.saveScreenshotFiles(fromActivity,fileList);
                            position--;
                            Glide.with(PreviewScreenshotActivity.this).load(fileList.get(position).getFilePath()).into(preview_img);
                            EventBus.getDefault().post(new MessageEvent("eventbus_preview_screenshot_str"));
                            return;
                        } else if (position == 0) {
                            if (fileList.size() > 0) {
                                FileBean fileBean = fileList.remove(position);
                                File file = new File(fileBean.getFilePath());
                                file.delete();
                                Uri data = Uri.fromFile(new File(fileBean.filePath));
                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, data);
                                sendBroadcast(intent);
                                FileBeanStore.saveScreenshotFiles(fromActivity,fileList);
                                if (fileList.size() > 0) {
                                    Glide.with(PreviewScreenshotActivity.this).load(fileList.get(position).getFilePath()).into(preview_img);
                                }
                                EventBus.getDefault().post(new MessageEvent("eventbus_preview_screenshot_str"));
                                if (fileList == null || fileList.size() <= 0) {
                                    finish();
                                }
                                return;
                            }
                        }
                        // Reached when position is 0 and the list is already empty, or when
                        // position is negative.
                        finish();
                    }

                    @Override
                    public void onPositive() {

                    }
                });
                break;
            case R.id.ivLeft://向前一张
                // Moving left stops at index 0 and shows a toast instead of wrapping around.
                if(position>0){
                    position--;
                    Glide.with(PreviewScreenshotActivity.this).load(fileList.get(position).getFilePath()).into(preview_img);
                }else{
                    showToast(getString(R.string.scFrontNoPicture));
                }
                break;
            case R.id.ivRight://向后一张
                // Moving right stops at the last index, size-1. An empty list gives -1, so only
                // the toast appears.
                if(position<(fileList.size()-1)){
                    position++;
                    Glide.with(PreviewScreenshotActivity.this).load(fileList.get(position).getFilePath()).into(preview_img);
                }else{
                    showToast(getString(R.string.scLastPicture));
                }
                break;
        }
    }
}
