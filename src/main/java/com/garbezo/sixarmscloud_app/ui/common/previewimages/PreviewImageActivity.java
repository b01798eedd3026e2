/*
 * Shows a list of image paths or URLs as full-screen swipeable pages, with one dot per image kept
 * in step with the current page. A page's edit button opens the graffiti editor; when the editor
 * returns, the activity hands the edited path and page position back to its caller with result
 * code 2001 and closes. A page's upload icon downloads the image into saveImagePath and asks the
 * media scanner to index it. initView reads the launch extras, PreviewAdapter builds the pages
 * from them, and the click listeners reach back into the activity through the adapter.
 */
package com.garbezo.sixarmscloud_app.ui.common.previewimages;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.util.FileDownloadUtils;
import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.ui.R2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import uk.co.senab.photoview.PhotoView;

@SuppressLint("NonConstantResourceId")
@Route(path = "/main/PreviewImageActivity")
public class PreviewImageActivity extends BaseActivity {

    @BindView(R2.id.vp_preview)  ViewPager mViewPager;
    @BindView(R2.id.tb_preview)
    Toolbar mToolbar;
    @BindView(R2.id.dotRG)
    RadioGroup mRadioGroup;

    //是否上传模式,外界启动传过来的
    @Autowired(name = "isUpload")
    int uploadMode = 0;

    /**
     * Nonzero shows each page's edit button, and 0 hides it.
     */
    @Autowired(name = "isEditImg")
    int editMode = 0;

    /**
     * Prefix of every saved file name, joined directly to the timestamp, so it needs a trailing
     * separator to name a file inside a directory.
     */
    @Autowired(name = "saveImagePath")
    String saveImagePath;
    //滑动到当前页面的Index。
    @Autowired(name="index")
    int currentIndex;
    //拍照时间
    @Autowired(name = "uploadTime")
    String uploadTime;
    //预览图片集合
    @Autowired(name="preview")
    ArrayList<String> images;

    /**
     * Page whose edit button was tapped last; runEditClick sets it and onActivityResult returns it
     * as "position".
     */
    int clickedPosition = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview;
    }

    @Override
    public void initView() {

        setShowTitleBar(false,false);
        mToolbar.setVisibility(View.GONE);
        //接受传递参数
        Intent intent = getIntent();
        // Reads the same keys the autowired fields name, overwriting any injected values; images
        // must be non-null here because the loop below reads its size.
        images = intent.getStringArrayListExtra("preview");
        currentIndex = intent.getIntExtra("index",0);
        uploadTime = intent.getStringExtra("uploadTime");
        uploadMode = intent.getIntExtra("isUpload",0);
        saveImagePath = intent.getStringExtra("saveImagePath");
        editMode = intent.getIntExtra("isEditImg",0);

        //动态添加RadioGroup
        for (int i = 0 ; i < images.size() ; i ++){
            // One non-clickable 8dp dot per image, so a child's index in the group equals its page
            // index.
            RadioButton radioButton = new RadioButton(this);
            radioButton.setButtonDrawable(null);
            radioButton.setBackgroundResource(R.drawable.selector_rb_checked);
            //把默认点击去掉
            radioButton.setClickable(false);
            radioButton.setFocusable(false);
            //设置圆点大小
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(SizeUtils.dp2px(8f),SizeUtils.dp2px(8f));
            radioButton.setLayoutParams(layoutParams);
            mRadioGroup.addView(radioButton);
        }
        //绑定适配器
        PreviewAdapter previewAdapter = new PreviewAdapter(this, images);
        mViewPager.setPageMargin(SizeUtils.dp2px(10f));//ViewPager之间加页间距
        // After the adapter is set, the dot at currentIndex is checked and the pager moves there;
        // currentIndex must lie in 0..images.size()-1, since getChildAt returns null outside that
        // range.
        mViewPager.setAdapter(previewAdapter);
        //首次进入的时候默认check第几个RadioButton
        ((RadioButton)mRadioGroup.getChildAt(currentIndex)).setChecked(true);
        //让ViewPager滑动到第几个Item
        mViewPager.setCurrentItem(currentIndex);
        //实现ViewPager滑动动态改变RadioButton选中状态
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Checks the dot for the new page; RadioGroup unchecks the previous one because only
            // one child can be checked.
            @Override
            public void onPageSelected(int position) {
                ((RadioButton)mRadioGroup.getChildAt(position)).setChecked(true);
            }
        });
    }
    /**
     * 适配器
     */
    public final class PreviewAdapter extends PagerAdapter {

        private LayoutInflater layoutInflater;
        private Context context;
        /**
         * The same list the activity holds; the click listeners read paths from it by position.
         */
        ArrayList<String> images;
        PreviewAdapter(Context _context,ArrayList<String> images) {
            super();
            context = _context;
            layoutInflater = LayoutInflater.from(context);
            this.images = images;
        }

        /**
         * Returns the enclosing activity, which the click listeners use to start the editor or the
         * download.
         */
        PreviewImageActivity getActivity() {
            return PreviewImageActivity.this;
        }

        /**
         * 判断一个View是否和一个特定的Object关联
         */
        @Override
        public final boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // Each page's key object is its own root view, as returned by instantiateItem, so an
            // identity check is enough.
            return view == o;
        }

        /**
         * 返回所有的view的数目
         */
        @Override
        public final int getCount() {
            // A null list gives zero pages.
            return images == null ? 0 : images.size();
        }

        /**
         * 初始化position位置的界面
         */
        @Override
        @NonNull
        public final Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated without a parent and added to container below; the returned view is both
            // the page and its key.
            View itemView = layoutInflater.inflate(R.layout.item_preview, null);
            final PreviewAdapter.ViewHolder viewHolder = new PreviewAdapter.ViewHolder();
            viewHolder.photoView = (PhotoView) itemView.findViewById(R.id.iv_viewpager);
            viewHolder.fileNameView = (TextView) itemView.findViewById(R.id.fileName);
            viewHolder.uploadView = itemView.findViewById(R.id.ivUpload);
            viewHolder.editButton = itemView.findViewById(R.id.btnEditImg);
            itemView.setTag(viewHolder);
            // editMode and uploadMode only toggle visibility; both listeners are attached either
            // way.
            if(editMode ==0){
                viewHolder.editButton.setVisibility(View.GONE);
            }else{
                viewHolder.editButton.setVisibility(View.VISIBLE);
            }
            // The listener captures this page's position, e.g. 2 for the third image, which
            // runEditClick later stores as clickedPosition.
            viewHolder.editButton.setOnClickListener(new EditClickListener(this, position));
            if(uploadMode ==0){
                viewHolder.uploadView.setVisibility(View.GONE);
            }else{
                viewHolder.uploadView.setVisibility(View.VISIBLE);
            }
            viewHolder.uploadView.setOnClickListener(new SaveClickListener(this, position));
            // Every page shows the same label, the single uploadTime extra.
            String fileName = uploadTime;
            viewHolder.fileNameView.setText(fileName);
            //设置图片
            Glide.with(context).load(images.get(position)).apply(new RequestOptions().placeholder(R.mipmap.placeholder)).into(viewHolder.photoView);
            //设置点击图片退出页面
            viewHolder.photoView.setOnViewTapListener((view, v, v1) -> {
                // A tap on the image leaves the preview by the same path as the back key.
                PreviewImageActivity.this.onBackPressed();
            });
            //将图片添加到容器中
            container.addView(itemView);
            return itemView;
        }

        /**
         * 销毁position位置的界面
         */
        @Override
        public final void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the view instantiateItem added, since the key object is that same view.
            container.removeView((View) object);
        }

        /**
         * 覆写该方法实现图片即时刷新
         */
        @Override
        public final int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged,
            // so changed images show at once.
            return POSITION_NONE;
        }

        final class ViewHolder {
            PhotoView photoView;
            Button editButton;
            ImageView uploadView;
            TextView fileNameView;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        int color = R.color.colorBlack;
        Window window = this.getWindow();
        // The flag lets the window paint the system bars, which the colours set below need; all of
        // this is reapplied on each resume.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(color));
        window.setNavigationBarColor(getResources().getColor(color));
    }


    @Override
    public void onBackPressed() {
        // Shows the status bar again before leaving.
        BarUtils.setStatusBarVisibility(this, true);
        // Posting exitActivity with zero delay runs super.onBackPressed on a later pass of this
        // thread's looper, after the current callback returns.
        new Handler().postDelayed(()-> exitActivity(),0);
    }
    /**
     * Reaches the base back handling, which the override above replaces.
     */
    private void exitActivity() {
        super.onBackPressed();
    }

    /**
     * 下载远程大图到手机中
     */
    public final void downloadAndSave(String urlStr) {
        // Fetches the image on an IO thread, writes it in map on that same thread, then reports
        // the outcome on the main thread.
        Api.getInstance()
                .mService
                .getBitmapFromNet(urlStr)
                .subscribeOn(Schedulers.io())
                .map(responseBody -> {
                    // The file name is saveImagePath plus a 14-digit yyyyMMddHHmmss stamp plus
                    // .jpg, e.g. prefix dir/ gives dir/<stamp>.jpg; two saves within the same
                    // second get the same name.
                    String dateString = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                    File file = FileDownloadUtils.saveResponseBody(responseBody, saveImagePath + dateString + ".jpg");
                    return file;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    // A null file from saveResponseBody counts as a failed save; errors in the
                    // request or in map go to the error callback instead.
                    if (file != null) {
                        showToast(PreviewImageActivity.this.getString(R.string.saveSuccess));
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
                    } else {
                        showToast(PreviewImageActivity.this.getString(R.string.downloadPictureFail));
                    }
                }, throwable -> {
                    showToast(PreviewImageActivity.this.getString(R.string.downloadPictureException));
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);

        // Handles only the editor's request 101 when it comes with a result Intent; the result
        // code is not checked.
        if (null != resultIntent && requestCode == 101) {
            String imgPath = resultIntent.getStringExtra("key_image_path");
            Intent data = new Intent();
            data.putExtra("imgPath",imgPath);
            data.putExtra("position",clickedPosition);
            // Hands the edited path and page index to the caller under result code 2001, then
            // leaves through onBackPressed.
            setResult(2001, data);
            onBackPressed();
        }
    }
}
