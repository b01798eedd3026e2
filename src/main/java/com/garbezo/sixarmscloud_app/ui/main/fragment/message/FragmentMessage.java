/*
 * Shows up to two message pages, smart cash and inspection, in a ViewPager, choosing which ones
 * exist from the login result's role list. When neither role is present, the tab strip, underline
 * and pager are hidden and an empty view is shown instead. Selecting a page bolds the matching tab
 * title and slides the underline tvLine. Tab clicks and the album button run their work through
 * SingleClickAspect. Unread counts arrive as MessageCountEvent on the main thread; the
 * subscription starts in initView and ends in onDestroy. currentTab is shared state: the page
 * listener reads it to choose the slide direction, and the album button reads it to choose the
 * picker mode.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message;

import android.graphics.Typeface;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.garbezo.sixarmscloud_app.base.BaseFragment;
import com.garbezo.sixarmscloud_app.base.album.AlbumHelper;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseSubmitCommandNew;
import com.garbezo.sixarmscloud_app.entity.inspection.CommentBean;
import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.ui.R2;
import com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.inspect.InspectFragment;
import com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.SmartCashFragment;
import com.garbezo.sixarmscloud_app.ui.main.fragment.message.event.MessageCountEvent;
import com.garbezo.sixarmscloud_app.view.CustomViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentMessage extends BaseFragment<MessagePresenter, MessageModel> implements BaseFragment.FragmentInteraction {
  /**
   * Static, so it is shared by every FragmentMessage instance. Each initView replaces it with a
   * fresh list holding the pages in order, smart cash before inspection.
   */
  public static List<Fragment> fragmentList;
  TabPagerAdapter pagerAdapter;
  SmartCashFragment smartCashFragment;
  InspectFragment inspectFragment;
  @BindView(R2.id.tab1)
  RelativeLayout tab1;
  @BindView(R2.id.tv_inspection_num)
  TextView tv_inspection_num;
  @BindView(R2.id.tab2)
  RelativeLayout tab2;
  @BindView(R2.id.tv_smartcash_num)
  TextView tv_smartcash_num;
  @BindView(R2.id.tv_smartcash)
  TextView tv_smartcash;
  @BindView(R2.id.tv_inspection)
  TextView tv_inspection;
  @BindView(R2.id.rlTabLayout)
  LinearLayout rlTabLayout;
  @BindView(R2.id.viewpager)
  CustomViewPager mViewPager;
  @BindView(R2.id.tvLine)
  TextView tvLine;
  @BindView(R2.id.llLine)
  LinearLayout llLine;
  @BindView(R2.id.viewDivider)
  View viewDivider;
  @BindView(R2.id.emptyView)
  LinearLayout emptyView;
  @BindView(R2.id.iv_start_album)
  ImageView ivStartAlbum;

  /**
   * Holds the previously selected tab. It is 0 for smart cash and 1 for inspection, and is set to
   * 1 when only the inspection page exists, even though that page then sits at pager index 0.
   */
  public int currentTab = 0;
  /**
   * Pixel x offsets used as the from and to deltas of the underline's TranslateAnimation.
   */
  private int lineStartX = 0;
  private int lineEndX = 0;

  @Override protected int getLayoutId() {
    return R.layout.fragment_message;
  }

  @Override protected void initView() {
    // EventBus refuses to register the same subscriber twice, so the check keeps a repeated
    // initView from failing.
    if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    // The underline's start offset is 10 units, converted by SizeUtils.dp2px. Its end offset adds the line's
    // own width, so the travel distance follows tvLine's layout width.
    lineStartX = SizeUtils.dp2px(10.0F);
    lineEndX = tvLine.getLayoutParams().width + SizeUtils.dp2px(10.0F);
    // A new list on every call stops pages added by an earlier initView from piling up.
    fragmentList = new ArrayList<>();
    // Role 146 grants the smart cash tab
    if (AppPreferences.getLoginResult().mLoginResultData.mRoleArray.contains("146")) {
      // The null guard only prevents creating a second child when this fragment instance already
      // holds one from an earlier initView.
      if (smartCashFragment == null) {
        smartCashFragment = new SmartCashFragment();
      }
      fragmentList.add(smartCashFragment);
    } else {
      tab1.setVisibility(View.GONE);
      // Without the smart cash tab the only page shown is the inspection tab, tab 1.
      currentTab = 1;
    }
    // Role 212 grants the inspection tab
    if (AppPreferences.getLoginResult().mLoginResultData.mRoleArray.contains("212")) {
      if (inspectFragment == null) {
        inspectFragment = new InspectFragment();
      }
      fragmentList.add(inspectFragment);
    } else {
      tab2.setVisibility(View.GONE);
    }
    // Tab click listeners are attached only when both pages exist. With a single page, neither tab
    // responds to clicks.
    if (fragmentList != null && fragmentList.size() == 2) {
      currentTab = 0;
      tab1.setOnClickListener(new TabClickListener(0));
      tab2.setOnClickListener(new TabClickListener(1));
    }
    // True only when both role checks failed. The adapter below is still attached, with a count of
    // 0.
    if (ObjectUtils.isEmpty(fragmentList)) {
      rlTabLayout.setVisibility(View.GONE);
      llLine.setVisibility(View.GONE);
      viewDivider.setVisibility(View.GONE);
      mViewPager.setVisibility(View.GONE);
      emptyView.setVisibility(View.VISIBLE);
    }

    FragmentManager childFragmentManager = getChildFragmentManager();
    pagerAdapter = new TabPagerAdapter(childFragmentManager, fragmentList);
    mViewPager.setAdapter(pagerAdapter);
    // Always opens on the first page in fragmentList: smart cash when present, otherwise
    // inspection.
    mViewPager.setCurrentItem(0);
    mViewPager.setOnPageChangeListener(new TabPageChangeListener());

    ivStartAlbum.setOnClickListener(new AlbumClickListener(this));
  }

  @Override public void onDestroy() {
    super.onDestroy();
    if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
  }

  /**
   * The tag picks which badge to update, and events with any other tag are ignored. A count of 0
   * hides the badge, a count above 99 shows "99+", and any other count is shown as is, so 150
   * shows "99+" and 7 shows "7".
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void updateInspectionNum(MessageCountEvent event) {
    if (event.getTag().equals("message_inspection_num")) {
      if (event.getCount() == 0) {
        tv_inspection_num.setVisibility(View.GONE);
      } else if (event.getCount() > 99) {
        tv_inspection_num.setVisibility(View.VISIBLE);
        tv_inspection_num.setText("99+");
      } else {
        tv_inspection_num.setVisibility(View.VISIBLE);
        tv_inspection_num.setText(String.valueOf(event.getCount()));
      }
    } else if (event.getTag().equals("message_smartcash_num")) {
      if (event.getCount() == 0) {
        tv_smartcash_num.setVisibility(View.GONE);
      } else if (event.getCount() > 99) {
        tv_smartcash_num.setVisibility(View.VISIBLE);
        tv_smartcash_num.setText("99+");
      } else {
        tv_smartcash_num.setVisibility(View.VISIBLE);
        tv_smartcash_num.setText(String.valueOf(event.getCount()));
      }
    }
  }

  /**
   * Serves pages straight from the list it was given, so the pager's page count is the list's
   * size.
   */
  public final class TabPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public TabPagerAdapter(FragmentManager pFragmentManager, List<Fragment> pFragments) {
      super(pFragmentManager);
      fragments = pFragments;
    }

    @Override public Fragment getItem(int position) {
      return fragments.get(position);
    }

    @Override public int getCount() {
      return fragments.size();
    }
  }

  final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    /**
     * Compares the new position with currentTab before overwriting it, so the slide and bolding
     * happen only when the page actually moves between the two tabs. Example: if dp2px(10) is 30
     * px and tvLine is 200 px wide, lineEndX is 230, so moving to position 1 slides from 30 to 230
     * and moving back slides from 30 to 0.
     */
    @Override public void onPageSelected(int postion) {
      TranslateAnimation animation = null;
      switch (postion) {
        case 0:
          resetTabFonts();
          if (currentTab == 1) {
            animation = new TranslateAnimation(lineStartX, 0, 0, 0);
            tv_smartcash.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
          }
          break;
        case 1:
          resetTabFonts();
          if (currentTab == 0) {
            animation = new TranslateAnimation(lineStartX, lineEndX, 0, 0);
            tv_inspection.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // Moving onto the inspection page resets that child's paging.
            inspectFragment.resetPaging();
          }
          break;
      }
      // Updated only after both comparisons, because they need the previous value.
      currentTab = postion;
      // Fill-after keeps the underline at its final offset. Without it, the line would snap back
      // to its layout position once the 300 ms run ends.
      animation.setFillAfter(true);
      animation.setDuration(300L);
      tvLine.startAnimation(animation);
    }

    @Override public void onPageScrollStateChanged(int i) {}
  }

  /**
   * Clears the bold style on both titles so that only the newly selected one is bolded afterwards.
   */
  public void resetTabFonts() {
    tv_smartcash.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    tv_inspection.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
  }

  /**
   * Each instance is bound to one pager index: 0 for tab1 and 1 for tab2.
   */
  class TabClickListener implements View.OnClickListener {
    private int position = 0;

    public TabClickListener(int postion) {
      this.position = postion;
    }

    /**
     * Switches the outer fragment's pager to this listener's index, which in turn triggers
     * onPageSelected.
     */
    static final void selectTab(TabClickListener listener) {
      listener.getFragment()
          .mViewPager.setCurrentItem(listener.position);
    }

    /**
     * Wraps the click in a JoinPoint and passes a closure over this listener, the view and that
     * join point to SingleClickAspect.aroundClick. The page switch is reached only through that
     * closure, not called directly here.
     */
    @Override public void onClick(View view) {
      try {
        JoinPoint joinPoint = Factory.makeJP(TAB_CLICK_STATIC_PART, this, this, view);
        Object[] args = {this, view, joinPoint};
        SingleClickAspect.aspectOf().aroundClick(new FragmentMessageDispatch(args).linkClosureAndJoinPoint(69648));
      } catch (Throwable throwable) {
        // Any Throwable from the aspect is rethrown unchanged, including checked ones.
        throw rethrow(throwable);
      }
    }

    private FragmentMessage getFragment() {
      return FragmentMessage.this;
    }
  }

  /**
   * Because the cast to T is unchecked, a checked Throwable can be thrown without a throws clause.
   * The RuntimeException return type lets callers write "throw rethrow(t)" so the statement reads
   * as ending the method.
   */
  @SuppressWarnings("unchecked")
  static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Built once in the static block and reused by every tab click's JoinPoint, describing
   * TabClickListener.onClick(View).
   */
  private static final JoinPoint.StaticPart TAB_CLICK_STATIC_PART;

  static {
    Factory factory = new Factory("FragmentMessage.java", TabClickListener.class);
    TAB_CLICK_STATIC_PART = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
        "com.garbezo.sixarmscloud_app.ui.main.fragment.message.FragmentMessage$TabClickListener", "android.view.View", "view", "", "void"), 236);
  }

  /**
   * Implements the FragmentInteraction callback with an empty body, so appraise submissions are
   * ignored here.
   */
  @Override public void onAppraiseSubmit(Map<String, AppraiseSubmitCommandNew.ItemListBean> includeMap, Map<String, CommentBean> commentMap, List<AppraiseSubmitCommandNew.AppraiseItemFileMapListBean> photoMap) {
  }

  /**
   * Static nested listener that keeps an explicit reference to the fragment, so openAlbum can read
   * currentTab.
   */
  static class AlbumClickListener implements View.OnClickListener {
    final FragmentMessage fragment;

    AlbumClickListener(FragmentMessage fragment) {
      this.fragment = fragment;
    }

    /**
     * currentTab 0 opens the picker with "openAlbumVideo"; any other value uses
     * "openAlbumInspect". For example, a user with only the inspection role has currentTab 1 after
     * initView, so the inspect mode is used.
     */
    static final void openAlbum(AlbumClickListener instance) {
      AlbumHelper.startPickStore(instance.fragment.currentTab == 0 ? "openAlbumVideo" : "openAlbumInspect");
    }

    @Override
    public void onClick(View view) {
      try {
        JoinPoint joinPoint = Factory.makeJP(ON_CLICK_STATIC_PART, this, this, view);
        Object[] args = {this, view, joinPoint};
        // As with the tab listener, opening the album happens only through the closure handed to
        // SingleClickAspect.
        SingleClickAspect.aspectOf().aroundClick(new FragmentMessageLauncher(args).linkClosureAndJoinPoint(69648));
      } catch (Throwable throwable) {
        throw FragmentMessage.rethrow(throwable);
      }
    }

    /**
     * Describes AlbumClickListener.onClick(View). It is created once and shared by every album
     * click.
     */
    private static final JoinPoint.StaticPart ON_CLICK_STATIC_PART;

    static {
      Factory factory = new Factory("FragmentMessage.java", AlbumClickListener.class);
      ON_CLICK_STATIC_PART = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
          "com.garbezo.sixarmscloud_app.ui.main.fragment.message.FragmentMessage$AlbumClickListener", "android.view.View", "view", "", "void"), 133);
    }
  }
}
