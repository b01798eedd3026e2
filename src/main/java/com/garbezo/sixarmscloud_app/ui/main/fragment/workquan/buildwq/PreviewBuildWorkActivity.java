/*
 * Full-screen pager over the picture paths passed in the preview extra, opening at the index
 * extra, where the user can delete the current picture. A delete click goes through onClick, which
 * wraps the real handler in a closure and passes it to the single-click aspect; the closure then
 * calls onDeleteClicked. Each deletion removes the path from the list the adapter shares and
 * records its position. Going back returns those positions under index with RESULT_OK.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.buildwq;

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

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;
import com.garbezo.sixarmscloud_app.ui.R;

import java.util.ArrayList;
import java.util.LinkedList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 预览构建工作圈
 */

public class PreviewBuildWorkActivity extends BaseActivity {
    /**
     * Built once in the static block and reused by every onClick to describe the join point given
     * to the aspect.
     */
    private static final JoinPoint.StaticPart ON_CLICK_STATIC_PART;

    @BindView(R.id.vp_preview)
    ViewPager mViewPager;
    @BindView(R.id.tb_preview)
    Toolbar mToolbar;

    private ArrayList<String> pictures;
    private PreviewPagerAdapter adapter;
    /**
     * Each entry is the position in the list as it stood at that deletion, in order, not a
     * position in the original list.
     */
    private ArrayList<Integer> deletedIndexes;

    static {
        Factory factory = new Factory("PreviewBuildWorkActivity.java", PreviewBuildWorkActivity.class);
        ON_CLICK_STATIC_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.buildwq.PreviewBuildWorkActivity",
                        "android.view.View", "view", "", "void"), 61);
    }

    public PreviewBuildWorkActivity() {
        // Created with the instance, so onBackPressed returns an empty list when nothing was
        // deleted.
        deletedIndexes = new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_build_work_quan;
    }

    @Override
    public void initView() {
        BarUtils.setStatusBarVisibility(this, false);
        // getSupportActionBar below refers to this toolbar only once it has been installed here.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);//去掉默认的标题 显示
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The adapter gets this same list object, so removals in onDeleteClicked reach the pager
        // without any copying.
        pictures = getIntent().getStringArrayListExtra("preview");
        // Without an index extra the pager starts on the first page.
        int index = getIntent().getIntExtra("index", 0);

        adapter = new PreviewPagerAdapter(this, pictures);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(index);
    }

    static final void onDeleteClicked(PreviewBuildWorkActivity activity, View view) {
        if (view.getId() == R.id.delete) {
            // The positive button is labelled cancel and only closes the dialog; the negative
            // button, labelled delete, does the removal.
            new AlertDialog.Builder(activity)
                    .setMessage(activity.getString(R.string.deletePicture))
                    .setPositiveButton(activity.getString(R.string.cancel), null)
                    .setNegativeButton(activity.getString(R.string.delete), (dialog, which) -> {
                        // Example: with four pictures, deleting page 1 twice removes the original
                        // second and third paths and records [1, 1].
                        int currentItem = activity.mViewPager.getCurrentItem();
                        activity.pictures.remove(currentItem);
                        activity.deletedIndexes.add(currentItem);
                        if (activity.pictures.size() > 0) {
                            // Because getItemPosition returns POSITION_NONE, this refresh rebuilds
                            // every page, so the removed picture does not stay on screen.
                            activity.adapter.notifyDataSetChanged();
                        } else {
                            // With no picture left the screen closes and returns the deleted
                            // indexes instead of refreshing the pager.
                            activity.onBackPressed();
                        }
                    })
                    .create().show();
        }
    }

    @OnClick(R.id.delete)
    public void onClick(View view) {
        // Runs the click handler through the around advice
        try {
            // The state holds the activity, the view and the join point; the closure reads slots 0
            // and 1.
            JoinPoint joinPoint = Factory.makeJP(ON_CLICK_STATIC_PART, this, this, view);
            Object[] state = {this, view, joinPoint};
            SingleClickAspect.aspectOf().aroundClick(new PreviewBuildWorkViewClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow lets a checked Throwable from the advice leave this method without a throws
            // clause.
            throw rethrow(thrown);
        }
    }

    @Override
    public void onBackPressed() {
        // The key index is read on input as the start page and carries the list of deleted
        // positions on output.
        Intent intent = new Intent();
        intent.putExtra("index", deletedIndexes);
        setResult(RESULT_OK, intent);
        // The result is set before super, because super finishes the activity and a result set
        // afterwards would not reach the caller.
        super.onBackPressed();
    }

    // Rethrows the advice's Throwable unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable passes through unwrapped; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * 分页卡滑动适配器
     */
    public final class PreviewPagerAdapter extends PagerAdapter {

        private Context context;
        private LayoutInflater inflater;
        /**
         * Views removed by destroyItem wait here, and instantiateItem reuses them before inflating
         * new ones.
         */
        private LinkedList<View> recycledViews;
        private ArrayList<String> pictures;

        PreviewPagerAdapter(Context context, ArrayList<String> pictures) {
            this.context = context;
            inflater = LayoutInflater.from(this.context);
            recycledViews = new LinkedList<>();
            this.pictures = pictures;//绑定数据
        }

        @Override
        public final int getCount() {
            // A missing list gives zero pages.
            return pictures == null ? 0 : pictures.size() - 1;
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public final int getItemPosition(Object object) {
            // Reporting every page as gone makes notifyDataSetChanged destroy and recreate all
            // pages.
            return POSITION_NONE;
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            View itemView;
            ViewHolder holder;
            // A new view is inflated only when none is waiting; a reused view keeps its holder in
            // the tag, so no new lookup is needed.
            if (recycledViews.size() == 0) {
                holder = new ViewHolder();
                itemView = inflater.inflate(R.layout.item_preview, null);
                holder.imageView = (ImageView) itemView.findViewById(R.id.iv_viewpager);
                itemView.setTag(holder);
            } else {
                itemView = recycledViews.removeFirst();
                holder = (ViewHolder) itemView.getTag();
            }
            // The path for this position replaces whatever image a recycled view showed before.
            Glide
                    .with(context)
                    .load(pictures.get(position))
                    .into(holder.imageView);
            container.addView(itemView);
            return itemView;
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
            // The removed view is queued for reuse instead of being thrown away.
            recycledViews.add(view);
        }

        // View视图缓存  内部类
        final class ViewHolder {
            ImageView imageView;
        }
    }
}
