// Stand-in for youth banner's Banner: a ViewPager of images (shown through the page's ImageLoader)
// with a title/indicator line; start() fills it, startAutoPlay()/stopAutoPlay() turn the timed
// paging on and off.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's Banner, which pauses auto play while a finger is down and resumes it on
 * release, this stub has no touch handling.
 */
public class Banner extends FrameLayout {
    /** Banner styles (the library keeps these values in BannerConfig). */
    private static final int NOT_INDICATOR = 0;
    private static final int CIRCLE_INDICATOR = 1;
    private static final int NUM_INDICATOR = 2;
    private static final int NUM_INDICATOR_TITLE = 3;
    private static final int CIRCLE_INDICATOR_TITLE = 4;
    private static final int CIRCLE_INDICATOR_TITLE_INSIDE = 5;

    private final ViewPager mViewPager;
    private final TextView mIndicator;
    private final List<Object> mImageUrls = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();
    private ImageLoader mImageLoader;
    private OnBannerListener mListener;
    private int mBannerStyle = CIRCLE_INDICATOR;
    private int mDelayTime = 2000;
    private boolean mAutoPlay;
    private final Runnable mTurnPage = new Runnable() {
        @Override
        public void run() {
            int count = mImageUrls.size();
            if (mAutoPlay && count > 1) {
                // The library's banner loops endlessly through padded pages, while this stub jumps
                // from the last page back to the first with a smooth scroll across all pages.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count, true);
                postDelayed(this, mDelayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new TextView(context);
        mIndicator.setTextColor(Color.WHITE);
        mIndicator.setBackgroundColor(0x44000000);
        mIndicator.setGravity(Gravity.CENTER);
        addView(mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    public Banner setImages(List<?> imageUrls) {
        mImageUrls.clear();
        if (imageUrls != null) {
            mImageUrls.addAll(imageUrls);
        }
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        mBannerStyle = bannerStyle;
        return this;
    }

    public Banner setBannerTitles(List<String> titles) {
        mTitles.clear();
        if (titles != null) {
            mTitles.addAll(titles);
        }
        return this;
    }

    /** Called with the page's position when a banner page is tapped. */
    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    /** Builds the pages from the images set so far and starts auto play. */
    public Banner start() {
        mViewPager.setAdapter(new BannerPagerAdapter());
        updateIndicator(0);
        // The library starts auto play here only when its isAutoPlay setting is on, which it is by
        // default, while this stub has no such setting and always starts.
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        mAutoPlay = true;
        removeCallbacks(mTurnPage);
        postDelayed(mTurnPage, mDelayTime);
    }

    public void stopAutoPlay() {
        mAutoPlay = false;
        removeCallbacks(mTurnPage);
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTurnPage);
        super.onDetachedFromWindow();
    }

    /**
     * The library draws circle indicators as image views and puts titles in their own text view,
     * while this stub writes the title, the number or ●/○ dots into one text line.
     */
    private void updateIndicator(int position) {
        int count = mImageUrls.size();
        StringBuilder text = new StringBuilder();
        boolean withTitle = mBannerStyle >= NUM_INDICATOR_TITLE && position < mTitles.size();
        if (withTitle) {
            text.append(mTitles.get(position));
        }
        if (count > 0 && mBannerStyle != NOT_INDICATOR) {
            if (text.length() > 0) {
                text.append("  ");
            }
            if (mBannerStyle == NUM_INDICATOR || mBannerStyle == NUM_INDICATOR_TITLE) {
                text.append(position + 1).append('/').append(count);
            } else {
                for (int i = 0; i < count; i++) {
                    text.append(i == position ? '●' : '○');
                }
            }
        }
        mIndicator.setText(text);
        mIndicator.setVisibility(text.length() > 0 ? VISIBLE : GONE);
    }

    private final class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mImageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Context context = getContext();
            View imageView = mImageLoader != null ? mImageLoader.createImageView(context) : new View(context);
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (mImageLoader != null) {
                mImageLoader.displayImage(context, mImageUrls.get(position), imageView);
            }
            imageView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.OnBannerClick(position);
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
