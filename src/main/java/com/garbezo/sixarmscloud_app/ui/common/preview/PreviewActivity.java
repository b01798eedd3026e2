/*
 * Shows a list of image paths or URLs in a swipeable pager, starting at the position passed in,
 * and lets the user delete the current image after confirming in a dialog. Each deletion shrinks
 * the shared mImages list in place and records the removed position in mIndex. The adapter holds
 * that same list, so notifying it redraws the pages. Pressing back, or deleting the last image,
 * returns mIndex to the caller as the result. Page views are recycled through a cache that
 * destroyItem fills and instantiateItem drains.
 */
package com.garbezo.sixarmscloud_app.ui.common.preview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.ui.R;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * 预览图片
 */
@Route(path = "/main/PreviewActivity")
public class PreviewActivity extends BaseActivity {
    @BindView(R.id.vp_preview)
    ViewPager mViewPager;
    @BindView(R.id.tb_preview)
    Toolbar mToolbar;
    @Autowired(name = "preview")
    ArrayList<String> mImages;
    @Autowired(name = "index")
    int index = 0;
    private MyViewPagerAdapter mPagerAdapter;
    /**
     * Positions removed so far, each relative to the list as it was at that moment: deleting index
     * 1 of [a, b, c] and then index 1 of [a, c] records [1, 1].
     */
    private ArrayList<Integer> mIndex = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview;
    }

    @Override
    public void initView() {
        BarUtils.setStatusBarVisibility(this, false);
        setShowTitleBar(false, false);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Re-reads both extras directly, so these values, with 0 as the default index, replace
        // anything injected before initView runs.
        mImages = getIntent().getStringArrayListExtra("preview");
        index = getIntent().getIntExtra("index", 0);
        // The adapter keeps a reference to this same list, so removals in onClick are visible to
        // it without passing the list again.
        mPagerAdapter = new MyViewPagerAdapter(this, mImages);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setCurrentItem(index);
    }

    @OnClick(R.id.delete)
    public void onClick(View view) {
        if (view.getId() == R.id.delete) {
            // The positive button is labeled cancel and only dismisses the dialog; the negative
            // button, labeled delete, performs the removal.
            new AlertDialog.Builder(this).setMessage(getString(R.string.deletePicture)).setPositiveButton(getString(R.string.cancel), null).setNegativeButton(getString(R.string.delete), (dialog, which) -> {
                int currentItem = mViewPager.getCurrentItem();
                mImages.remove(currentItem);
                mIndex.add(currentItem);
                // The screen closes once no image is left.
                if (mImages.size() > 0) {
                    mPagerAdapter.notifyDataSetChanged();
                } else {
                    onBackPressed();
                }
            }).create().show();
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Sent as a serializable ArrayList<Integer>, with RESULT_OK even when nothing was deleted,
        // in which case the list is empty.
        intent.putExtra("index", mIndex);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    public class MyViewPagerAdapter extends PagerAdapter {

        private Context mContext;
        private ArrayList<String> mImages;
        class ViewHolder {
            ImageView imageView;
        }
        private LayoutInflater mLayoutInflater;
        private LinkedList<View> mViewCache;

        MyViewPagerAdapter(Context context, ArrayList<String> images) {
            this.mContext = context;
            mLayoutInflater = LayoutInflater.from(mContext);
            mViewCache = new LinkedList<>();
            mImages = images;
        }

        @Override
        @SuppressLint("InflateParams")
        public Object instantiateItem(ViewGroup container, int position) {
            ViewHolder holder;
            View view = null;
            // Reuses a view that destroyItem handed back when one is available and inflates a new
            // one only when the cache is empty.
            if (mViewCache.size() == 0) {
                holder = new ViewHolder();
                view = mLayoutInflater.inflate(R.layout.item_preview, null);
                holder.imageView = view.findViewById(R.id.iv_viewpager);
                view.setTag(holder);
            } else {
                view = mViewCache.removeFirst();
                holder = (ViewHolder) view.getTag();
            }
            // Each call, whether the view is new or recycled, loads the image for this position
            // into the holder's ImageView.
            Glide.with(mContext).load(mImages.get(position)).into(holder.imageView);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
            mViewCache.add(view);
        }

        @Override
        public int getCount() {
            if (mImages == null) {
                return 0;
            }
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
