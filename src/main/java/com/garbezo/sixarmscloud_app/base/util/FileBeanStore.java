/*
 * Keeps per-screen lists of saved screenshot records in app preferences, and runs the capture,
 * preview and save flow for a playing video. showScreenshotDialog grabs a frame into baseDir as
 * fileName.jpg and previews it in a dialog. From there the user can delete the file, record it, or
 * open the share sheet. Recording reads the list for the intentFrom key with getScreenshotFiles,
 * appends one FileBean and writes the whole list back with saveScreenshotFiles, so both methods
 * must map a screen key the same way. The static screenshotDialog is shared by every call and is
 * what the button handlers dismiss.
 */
package com.garbezo.sixarmscloud_app.base.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.R;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.entity.smartcash.FileBean;
import com.garbezo.sixarmscloud_app.view.RoundImageView;
import com.dl7.player.media.IjkPlayerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 截图文件存储
 */

public class FileBeanStore {

    /**
     * Holds the most recently built preview dialog. The handlers read this field when clicked, so
     * a second showScreenshotDialog call made before the first dialog closes also retargets the
     * first dialog's buttons to the new one.
     */
    static AlertDialog screenshotDialog;

    public static final String TAG = "com.garbezo.sixarmscloud_app.base.util.v";

    /**
     * Returns the stored list for one of four screen keys, and the fresh empty list for any other
     * key. For the three keys read directly through Gson, an absent preference gives the empty
     * string, which Gson parses to null, so callers must handle null as well as an empty list.
     */
    public static List<FileBean> getScreenshotFiles(String intentFrom) {
        List<FileBean> screenshotFiles = new ArrayList<>();
        // A switch on a String throws NullPointerException when intentFrom is null; the same holds
        // in saveScreenshotFiles.
        switch (intentFrom){
            case "SC_INTENT_FROM_VIDEOQUERY"://监视视频播放界面的截图文件
                screenshotFiles = AppPreferences.getSpScScreenshotFiles();
                break;
            case "SC_INTENT_FROM_REALQUERY"://监视实时播放界面的截图文件
                screenshotFiles = new Gson().fromJson(AppPreferences.prefs.getString("sp_realquery_screenshot_files", ""), new TypeToken<List<FileBean>>() {}.getType());
                break;
            case "SC_INTENT_FROM_MESSAGE"://消息播放界面的截图文件
                screenshotFiles = new Gson().fromJson(AppPreferences.prefs.getString("sp_message_screenshot_files", ""), new TypeToken<List<FileBean>>() {}.getType());
                break;
            case "SC_INTENT_FROM_EVENTQUERY"://事件记录播放界面的截图文件
                screenshotFiles = new Gson().fromJson(AppPreferences.prefs.getString("sp_event_screenshot_files", ""), new TypeToken<List<FileBean>>() {}.getType());
                break;
        }
        return screenshotFiles;
    }

    /**
     * Replaces the whole stored list for the key rather than appending to it, and silently ignores
     * an unrecognised key. commit() writes synchronously on the calling thread, which is the UI
     * thread when called from the Save button.
     */
    public static void saveScreenshotFiles(String intentFrom, List<FileBean> screenshotFiles) {
        switch (intentFrom){
            case "SC_INTENT_FROM_VIDEOQUERY":
                AppPreferences.setSpScScreenshotFiles(screenshotFiles);
                break;
            case "SC_INTENT_FROM_REALQUERY"://监视实时播放界面的截图文件
                AppPreferences.prefs.edit().putString("sp_realquery_screenshot_files", new Gson().toJson(screenshotFiles, new TypeToken<List<FileBean>>() {}.getType())).commit();
                break;
            case "SC_INTENT_FROM_MESSAGE":
                AppPreferences.prefs.edit().putString("sp_message_screenshot_files", new Gson().toJson(screenshotFiles, new TypeToken<List<FileBean>>() {}.getType())).commit();
                break;
            case "SC_INTENT_FROM_EVENTQUERY":
                AppPreferences.setSpEventScreenshotFiles(screenshotFiles);
                break;
        }
    }

    /**
     * 截图后预览并选择保存、放弃或分享
     *
     * @param mPlayerView 视频播放器
     * @param activity 截图处的活动
     * @param sourceId 截图来源的id
     * @param sourceName 截图来源的名称
     * @param intentFrom 哪里出发的截图逻辑
     * @param baseDir 截图文件目录
     * @param fileName 截图文件名
     * @param mediaUrl 媒体路径
     * @param isMediaPlaying 是否正在播放
     */
    public static void showScreenshotDialog(final IjkPlayerView mPlayerView,
                                            Activity activity,
                                            String sourceId,
                                            String sourceName,
                                            final String intentFrom,
                                            final String baseDir,
                                            final String fileName,
                                            String mediaUrl,
                                            boolean isMediaPlaying){
        Log.w( "screenshot"," isScreenshot = "+isMediaPlaying);
        //正在播放
        if (isMediaPlaying){
            android.util.Log.i(TAG, "截图--视频正在播放");
            // The timestamp is taken at capture, not when Save is pressed, so a frame saved thirty
            // seconds after it was grabbed still records the capture time.
            final Date saveDate = new Date();
            // The dialog opens only after a successful capture; a failed capture and the
            // not-playing branch both end in the same failure toast.
            if (mPlayerView.takeScreenshot(baseDir,fileName+".jpg",mediaUrl)){
                // File(baseDir, name) inserts a path separator when needed; this is the file that
                // is previewed and that give-up deletes.
                final File screenshotFile = new File(baseDir,fileName+".jpg");
                android.util.Log.i(TAG, "截图 -- 已经截图");
                //要显示的内容布局
                View view = LayoutInflater.from(activity).inflate(R.layout.pop_screenshot, null);
                RoundImageView iv=(RoundImageView)view.findViewById(R.id.ivScreenShot);
                TextView tvGiveUp=(TextView)view.findViewById(R.id.tvGiveUp);
                TextView tvSave=(TextView)view.findViewById(R.id.tvSave);
                TextView tvShare=(TextView)view.findViewById(R.id.tvShare);
                //设置预览图
                Glide.with(activity).load(screenshotFile)
                                        .into(iv);
                //放弃截图/删除当前截图文件
                tvGiveUp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the image is removed, because nothing has been added to the stored
                        // list before Save.
                        if(screenshotFile.exists()) {
                            screenshotFile.delete();
                        }
                        screenshotDialog.dismiss();
                    }
                });
                //保存截图
                tvSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Re-reads the list at click time so that entries saved since the dialog
                        // opened are kept; a null list from an empty preference is replaced by a
                        // new one.
                        List<FileBean> screenshotFiles = getScreenshotFiles(intentFrom);
                        if (screenshotFiles == null){
                            screenshotFiles = new ArrayList<FileBean>();
                        }

                        // sourceId + "" turns a null id into the text "null". The stored path is
                        // built by plain concatenation, so baseDir needs its own trailing
                        // separator for it to match the file created above.
                        FileBean fileBean = new FileBean(sourceId + "",
                                                         sourceName,
                                                         fileName,
                                                         baseDir + fileName + ".jpg",
                                                         new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(saveDate));

                        screenshotFiles.add(fileBean);
                        saveScreenshotFiles(intentFrom,screenshotFiles);
                        screenshotDialog.dismiss();
                    }
                });
                //分享截图
                tvShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //截图分享
                        shareScreenshot(baseDir,fileName,activity,v);
                    }
                });
                //弹窗构建
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setView(view);
                // The dialog is cancelable but not by an outside touch, so the back key closes it
                // without a button. That path leaves the jpg on disk and adds no record.
                builder.setCancelable(true);
                screenshotDialog = builder.create();
                Window window = screenshotDialog.getWindow();
                // Clearing the window background leaves only the inflated layout visible.
                window.setBackgroundDrawableResource(android.R.color.transparent);
                screenshotDialog.setCanceledOnTouchOutside(false);
                screenshotDialog.show();
            }else{
                ToastUtil.showToast(App.getContext(),App.getContext().getString(R.string.scScreenshotFail));
            }
        }else{
            ToastUtil.showToast(App.getContext(),App.getContext().getString(R.string.scScreenshotFail));
        }
    }



    /**
     * 截图分享
     */
    private static void shareScreenshot(String basePath, String videoClickPosition, Activity activity, View v ){

        // The activity must be a BaseActivity, or this cast throws ClassCastException. As with the
        // stored path, basePath must end with a separator for the file to be found.
        MediaOpenUtils.showShareDialog(basePath + videoClickPosition + ".jpg", (BaseActivity) activity);


    }
}
