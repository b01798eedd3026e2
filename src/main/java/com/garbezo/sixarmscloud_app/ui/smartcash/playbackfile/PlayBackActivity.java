/*
 * A screen with two pager pages, screenshots at index 0 and recordings at index 1, each built with
 * the fromActivity value, above a two-tab bar with a sliding indicator image. initView measures
 * the screen to place the indicator, creates both fragments and wires the pager. Tab clicks pass
 * through SingleClickAspect and end in selectTab, which sets the pager page. The pager's
 * onPageSelected then restyles both tabs, animates the indicator and records selectedTab, so the
 * tab state changes only through page selection.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile;

import android.annotation.SuppressLint;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.BaseFragment;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseSubmitCommandNew;
import com.garbezo.sixarmscloud_app.entity.inspection.CommentBean;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;
import com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.adapter.PageAdapter;
import com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.fragment.ScreenshotFragment;
import com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.fragment.VideotapeFragment;
import com.garbezo.sixarmscloud_app.view.CustomViewPager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

@SuppressLint("NonConstantResourceId")
@Route(path = "/sc/PlayBackActivity")
public class PlayBackActivity extends BaseActivity implements BaseFragment.FragmentInteraction {

    @BindView(R.id.vPager)
    CustomViewPager viewPager;

    @BindView(R.id.ivSelected)
    ImageView ivSelected;

    @BindView(R.id.llTab1)
    LinearLayout tab1;
    @BindView(R.id.llTab2)
    LinearLayout tab2;
    @BindView(R.id.ivScreenshot)
    ImageView ivScreenshot;
    @BindView(R.id.tvScreenshot)
    TextView tvScreenshot;
    @BindView(R.id.ivVideotape)
    ImageView ivVideotape;
    @BindView(R.id.tvVideotape)
    TextView tvVideotape;

    /**
     * Indicator width in pixels, taken from the layout before initView replaces the indicator's
     * layout params.
     */
    private int indicatorWidth;
    /**
     * Page whose tab is styled as selected; onPageSelected compares the new page against it to
     * decide which tab to reset, then overwrites it.
     */
    public int selectedTab = 0;

    @Autowired(name = "from_activity")
    String fromActivity;

    /**
     * Pixel distance from the indicator's first-tab position to its second-tab position; see the
     * worked example in initView.
     */
    private int slideDistance;

    @Override
    public int getLayoutId() {
        return R.layout.activity_playback;
    }

    @Override
    public void initView() {
        setShowTitleBar(true, true);
        setTitleBarText(true, getString(R.string.scVideoPicture), -1, 0, 0, 0);

        // Read straight from the intent, so the value is set here even if ARouter injection did
        // not run first.
        fromActivity = getIntent().getStringExtra("from_activity");

        selectedTab = 0;

        tab1.setOnClickListener(new TabClickListener(0));
        tab2.setOnClickListener(new TabClickListener(1));
        // Read before the params are replaced below, because the new params use WRAP_CONTENT and
        // no longer hold the pixel width.
        indicatorWidth = ivSelected.getLayoutParams().width;
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int screenW = outMetrics.widthPixels;
        int paddingW = SizeUtils.dp2px(15F);
        int tabLinearWidth = screenW / 2;
        // Centres the indicator in the part of the first half-screen tab that follows a 15 dp
        // padding. Example: a 1080 px screen, 45 px padding and a 60 px indicator give
        // tabLinearWidth 540; (540 - 105) / 2 = 217 by integer division, so startOffset = 217 + 45
        // = 262.
        startOffset = (tabLinearWidth - (paddingW + indicatorWidth)) / 2 + paddingW;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(startOffset, 0, 0, 0);
        ivSelected.setLayoutParams(lp);
        // In the same example, 217 * 2 + 60 = 494. Dividing before doubling drops the odd pixel,
        // so the gap term is 434 rather than 435.
        slideDistance = (tabLinearWidth - (paddingW + indicatorWidth)) / 2 * 2 + indicatorWidth;

        // Assigns the static list, so the most recent initView of any instance decides its
        // contents; PageAdapter serves pages from this list in the order added.
        fragments = new ArrayList<>();

        screenshotFragment = new ScreenshotFragment(fromActivity);

        videotapeFragment = new VideotapeFragment(fromActivity);

        fragments.add(screenshotFragment);
        fragments.add(videotapeFragment);
        FragmentManager manager = getSupportFragmentManager();
        PageAdapter pagerAdapter = new PageAdapter(manager, fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // Page changes made by selectTab arrive here, which keeps all tab styling in one place.
        viewPager.setOnPageChangeListener(new PageChangeListener());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Static, so it is shared by every instance of this activity.
     */
    public static List<Fragment> fragments;

    ScreenshotFragment screenshotFragment;

    VideotapeFragment videotapeFragment;

    /**
     * Left margin of the indicator in pixels, computed in initView; it is also the starting delta
     * of each indicator animation.
     */
    private int startOffset = 0;

    /**
     * 描述 ：viewPager滑动监听器
     */
    final class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        /**
         * Resets the previous tab's look only when the selection crosses to the other page, always
         * styles the new page's tab, and then records the position before animating.
         */
        @Override
        public void onPageSelected(int position) {
            TranslateAnimation ta = null;
            switch (position) {
                case 0:
                    if (selectedTab == 1) {
                        ta = new TranslateAnimation(startOffset, 0, 0, 0);
                        tab2.setBackgroundResource(R.color.layout_bg);
                        ivVideotape.setImageResource(R.mipmap.sc_videotape);
                        tvVideotape.setTextColor(getResources().getColor(R.color.color_black_4));
                    }
                    tab1.setBackgroundResource(R.color.colorTheme);
                    ivScreenshot.setImageResource(R.mipmap.photograph_selected);
                    tvScreenshot.setTextColor(getResources().getColor(R.color.white));
                    break;
                case 1:
                    if (selectedTab == 0) {
                        ta = new TranslateAnimation(startOffset, slideDistance, 0, 0);
                        tab1.setBackgroundResource(R.color.layout_bg);
                        ivScreenshot.setImageResource(R.mipmap.photograph);
                        tvScreenshot.setTextColor(getResources().getColor(R.color.color_black_4));
                    }
                    tab2.setBackgroundResource(R.color.colorTheme);
                    ivVideotape.setImageResource(R.mipmap.sc_videotape_selected);
                    tvVideotape.setTextColor(getResources().getColor(R.color.white));
                    break;
            }

            // Stored before the animation is configured, so the next call treats this page as the
            // old one.
            selectedTab = position;
            // With fillAfter the indicator stays at the end of this 300 ms slide; its layout
            // margin is not changed.
            ta.setFillAfter(true);
            ta.setDuration(300);
            ivSelected.startAnimation(ta);
        }

    }

    /**
     * Click handler for one tab; position is the pager page it selects, 0 for screenshots and 1
     * for recordings.
     */
    class TabClickListener implements View.OnClickListener {

        private int position = 0;

        public TabClickListener(int i) {
            position = i;
        }

        // The click is passed through the click aspect, which then switches the page.
        @Override
        public void onClick(View v) {
            try {
                // The order of the state array matters: TabClickClosure reads this listener from
                // state[0].
                JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
                Object[] state = {this, v, joinPoint};
                // selectTab runs only if the aspect proceeds with the closure, so a click the
                // aspect swallows leaves the page unchanged.
                SingleClickAspect.aspectOf().aroundClick(new TabClickClosure(state).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // Rethrows whatever the aspect throws unchanged, checked throwables included.
                throw rethrow(throwable);
            }
        }

        private static final JoinPoint.StaticPart onClickStaticPart;

        static {
            Factory factory = new Factory("PlayBackActivity.java", TabClickListener.class);
            // Describes the intercepted onClick(View) signature that each click's join point
            // reports to the aspect.
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.PlayBackActivity$MyOnClickListener", "android.view.View", "view", "", "void"), 157);
        }

        /**
         * Called from TabClickClosure; changing the current page leads to onPageSelected, which
         * restyles the tabs.
         */
        static final void selectTab(TabClickListener
                tabClickListener
        ) {
            tabClickListener
                    .outerActivity()

                    .
                            viewPager.setCurrentItem(tabClickListener

                    .position);
        }

        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private PlayBackActivity outerActivity() {
            // Lets the static selectTab reach the enclosing activity's pager.
            return PlayBackActivity.this;
        }

    }

    /**
     * 评价提交
     */
    @Override
    public final void onAppraiseSubmit(Map<String, AppraiseSubmitCommandNew
            .ItemListBean> appraiseMap, Map<String, CommentBean> commentMap, List<AppraiseSubmitCommandNew.AppraiseItemFileMapListBean> appraiseItemFileMapList) {

    }


}
