/*
 * Three-page welcome guide shown before login. onCreate inflates three pages, chooses English or
 * default images by language code, and feeds the pages to a ViewPager through an adapter that
 * attaches and detaches the same three views. It builds a row of three gray dots, and a highlight
 * dot slides over them by left margin as the pager scrolls. The next button appears only on the
 * last page and opens login; tapping a dot jumps to its page.
 */
package com.garbezo.sixarmscloud_app.ui.common.flash.guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.base.util.LocaleUtils;
import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.ui.common.login.LoginActivity;
import com.youth.banner.transformer.DepthPageTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 *欢迎也
 *
 *
 */
public class GuideActivity extends AppCompatActivity {

	private ViewPager viewPager;
	private List<View> pages;
	LinearLayout dotsContainer;
	/**
	 * Highlight dot; its left margin inside a RelativeLayout parent is moved so it sits over the
	 * current page's dot.
	 */
	ImageView lightDots;
	/**
	 * Pixel distance between the left edges of the first two dots, measured after layout; until
	 * then it is 0, so the highlight stays at margin 0.
	 */
	int dotSpacing;
	private ImageView dot1, dot2, dot3;
	Button nextButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_guide);

		viewPager = (ViewPager) findViewById(R.id.in_viewpager);
		dotsContainer = (LinearLayout) findViewById(R.id.in_ll);
		lightDots = (ImageView) findViewById(R.id.iv_light_dots);
		nextButton = (Button) findViewById(R.id.bt_next);

		pages = new ArrayList<View>();

		View page = null;

		LayoutInflater inflater = getLayoutInflater();
		page = inflater.inflate(R.layout.we_indicator1, null);
		View page2 = inflater.inflate(R.layout.we_indicator2, null);
		View page3 = inflater.inflate(R.layout.we_indicator3, null);

		ImageView imageView=(ImageView)page.findViewById(R.id.img1);
		ImageView imageView2=(ImageView)page2.findViewById(R.id.img2);
		ImageView imageView3=(ImageView)page3.findViewById(R.id.img3);

		int languageCode = LocaleUtils.getLanguageCode();
		// Code 2 selects the _en images; every other code uses the default set.
		if (languageCode==2){
			imageView.setBackgroundResource(R.drawable.guide1_en);
			imageView2.setBackgroundResource(R.drawable.guide2_en);
			imageView3.setBackgroundResource(R.drawable.guide3_en);
		} else {
			imageView.setBackgroundResource(R.drawable.guide1);
			imageView2.setBackgroundResource(R.drawable.guide2);
			imageView3.setBackgroundResource(R.drawable.guide3);
		}



		// The order of adding fixes the page indices 0 to 2, and the checks against position 2
		// below depend on there being exactly three pages.
		pages.add(page);
		pages.add(page2);
		pages.add(page3);

		viewPager.setAdapter(new GuidePagerAdapter(pages));

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Margins are in pixels: the first two dots get a 40px gap on their right, and the last
		// dot uses lp2 so the row has no trailing gap.
		lp.setMargins(0, 0, 40, 0);

		dot1 = new ImageView(this);
		dot1.setImageResource(R.drawable.dot_gray);
		dotsContainer.addView(dot1, lp);

		dot2 = new ImageView(this);
		dot2.setImageResource(R.drawable.dot_gray);
		dotsContainer.addView(dot2, lp);

		LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lp2.setMargins(0, 0, 0, 0);
		dot3 = new ImageView(this);
		dot3.setImageResource(R.drawable.dot_gray);
		dotsContainer.addView(dot3, lp2);

		dot1.setOnClickListener(this::onFirstDotClick);
		dot2.setOnClickListener(this::onSecondDotClick);
		dot3.setOnClickListener(this::onThirdDotClick);

		// Child positions are only known after layout, so spacing is read in the first global
		// layout pass; the listener then removes itself so it runs once. For example, dots whose
		// left edges are at 0 and 52 give a spacing of 52.
		lightDots.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				dotSpacing = dotsContainer.getChildAt(1).getLeft()
						- dotsContainer.getChildAt(0).getLeft();
				lightDots.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			}
		});

		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
									   int positionOffsetPixels) {
				// Follows the drag continuously: with a spacing of 52, position 1 and offset 0.5,
				// the margin is 78, halfway between the second and third dots.
				float leftMargin = dotSpacing
						* (position + positionOffset);
				// The cast requires lightDots to sit directly in a RelativeLayout in
				// activity_guide.
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) lightDots
						.getLayoutParams();
				params.leftMargin = (int) leftMargin;
				lightDots.setLayoutParams(params);

				// Index 2 is the last page; dragging back from it reports position 1, which hides
				// the button again.
				if (position == 2) {
					nextButton.setVisibility(View.VISIBLE);
				}
				if (position != 2) {
					if (nextButton.getVisibility() == View.VISIBLE) {
						nextButton.setVisibility(View.GONE);
					}
				}
			}

			@Override
			public void onPageSelected(int position) {
				// Snaps the highlight to a whole dot, for example 52 * 2 = 104 for the last page.
				float leftMargin = dotSpacing * position;
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) lightDots
						.getLayoutParams();
				params.leftMargin = (int) leftMargin;
				lightDots.setLayoutParams(params);
				if (position == 2) {
					nextButton.setVisibility(View.VISIBLE);
				}
				if (position != 2) {
					if (nextButton.getVisibility() == View.VISIBLE) {
						nextButton.setVisibility(View.GONE);
					}
				}
			}
		});

		nextButton.setOnClickListener(this::goToLogin);
		// The true flag makes the pager draw pages in reverse order under the depth transform.
		viewPager.setPageTransformer(true, new DepthPageTransformer());

	}

	/**
	 * Starts login, then finishes the guide so Back does not return to it;
	 * overridePendingTransition comes after these calls to replace the default transition.
	 */
	private void goToLogin(View v) {
			startActivity(new Intent(App.getContext(), LoginActivity.class));
			finish();
			overridePendingTransition(R.anim.activity_in_enter, R.anim.activity_in_exit);
	}

	/**
	 * Serves the fixed page views: instantiateItem adds the view to the container and returns that
	 * same view as its key, isViewFromObject matches by identity, and destroyItem detaches it so
	 * it can be added again later.
	 */
	private final class GuidePagerAdapter extends PagerAdapter {

		private List<View> pages;

		GuidePagerAdapter(List<View> pages) {
			this.pages = pages;
		}

		@Override
		public int getCount() {
			return pages.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(pages.get(position));
			return pages.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position,
								Object object) {
			container.removeView(pages.get(position));
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}

	/**
	 * The dot click handlers jump straight to the page with the dot's index, 0 to 2.
	 */
	private void onFirstDotClick(View view) {
		viewPager.setCurrentItem(0);
	}

	private void onSecondDotClick(View view) {
		viewPager.setCurrentItem(1);
	}

	private void onThirdDotClick(View view) {
		viewPager.setCurrentItem(2);
	}
}
