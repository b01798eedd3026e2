/*
 * A RecyclerView whose rows slide left to reveal a menu held in each row's second child. On
 * ACTION_DOWN, onInterceptTouchEvent finds the touched row, snaps any previously open row shut and
 * records the menu width. A later fast or mostly horizontal move sets isSliding and takes over the
 * gesture. onTouchEvent then drags the row's scrollX within 0 to menuWidth, and on release starts
 * the Scroller, which computeScroll advances frame by frame. The layout manager must be a
 * LinearLayoutManager and each row root a ViewGroup, because the code casts to both.
 */
package com.garbezo.sixarmscloud_app.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 支持item侧滑展开菜单的RecyclerView
 */
public class SlideRecyclerView extends RecyclerView {
    private int touchSlop;
    private float downX;
    private float downY;
    private int slidingPosition; // 手指放下去位于哪个子Item
    private ViewGroup slidingView;
    private int menuWidth; // 菜单宽度
    /**
     * The Scroller drives the open or close animation of slidingView after the finger lifts.
     */
    private Scroller scroller;
    private boolean isSliding;
    private Rect hitRect; // 碰撞的rect
    private float lastX;
    private VelocityTracker velocityTracker;// 获取手指在内容区域滑动的速度

    public SlideRecyclerView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop(); // 获取scaledTouchSlop
        scroller = new Scroller(context); // 初始化scroller
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        addVelocityTrackerEvent(event); // 给VelocityTracker设置event
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // A new touch stops any running settle animation, so the row stays where the
                // finger caught it.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation(); // 停止scrollTo动画
                }
                downX = lastX = x;
                downY = y;
                // 获取坐标处的item(在可显示的item中)
                int first = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
                if (hitRect == null) {
                    hitRect = new Rect();
                }
                slidingPosition = -1; // 重置手指落到item的position
                int childCount = getChildCount();
                // Children are scanned from last to first, so where rows overlap, the one drawn on
                // top wins.
                for (int childIndex = childCount - 1; childIndex >= 0; childIndex--) {
                    View child = getChildAt(childIndex);
                    // 是否在可见区域触摸到item
                    if (child.getVisibility() == View.VISIBLE) {
                        child.getHitRect(hitRect);
                        if (hitRect.contains(x, y)) {
                            // This assumes children sit in adapter order starting at the first
                            // visible position. The next block subtracts that position again to
                            // get back the same child.
                            slidingPosition = first + childIndex; // 获取滑动的position
                            break;
                        }
                    }
                }
                // 获取手指所在的item
                if (slidingPosition != -1) {
                    ViewGroup newSlidingView = slidingView;
                    View child = getChildAt(slidingPosition -
                            ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition()); // 获取手指所在的item
                    // The row root must be a ViewGroup, or this cast fails.
                    slidingView = (ViewGroup) child;
                    // 如果移动了slidingView
                    if (newSlidingView != null
                            && slidingView != newSlidingView && newSlidingView.getScrollX() != 0) {
                        newSlidingView.scrollTo(0, 0); // 滑到原始位置
                    }
                    // 获取menu的宽度
                    if (slidingView.getChildCount() == 2) {
                        menuWidth = slidingView.getChildAt(1).getWidth();
                    } else {
                        menuWidth = -1;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Passing 1000 gives velocity in pixels per second, so the 600 threshold below
                // means 600 px/s.
                velocityTracker.computeCurrentVelocity(1000); // 计算速率
                float vX = velocityTracker.getXVelocity();
                float vY = velocityTracker.getYVelocity();
                // 水平速度大于600并且大于竖直速度
                if (Math.abs(vX) > 600 && Math.abs(vX) > Math.abs(vY)) {
                    isSliding = true;
                    return true;
                } else if (Math.abs(x - downX) >= touchSlop
                        && Math.abs(x - downX) > Math.abs(y - downY)) {
                    // 水平移动距离不小于最小距离且大于竖直距离
                    isSliding = true;
                    return true;
                }
                // Moves that are slow and short are left to the RecyclerView, which keeps normal
                // vertical scrolling working.
                break;
            }
            case MotionEvent.ACTION_UP:
                // Only ACTION_UP releases the tracker here. Otherwise addVelocityTrackerEvent
                // keeps reusing the same one.
                releaseVelocityTracker(); // 释放VelocityTracker
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    /**
     * 处理侧滑拖动的事件逻辑
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // slidingPosition is -1 when the down event hit no row. Such gestures fall through to
        // normal handling even after an intercept.
        if (isSliding && slidingPosition != -1) { // 滑动
            float x = event.getX(); // 获取x坐标
            addVelocityTrackerEvent(event); // 添加VelocityTracker事件
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (menuWidth != -1) { // 滑动菜单不为空
                        // Moving the finger left gives a positive distance, which increases
                        // scrollX and uncovers more of the menu.
                        float distance = lastX - x;
                        // 向左滑动为正
                        if (slidingView.getScrollX() + distance <= menuWidth && slidingView.getScrollX() + distance > 0) { // 在范围内
                            slidingView.scrollBy((int) distance, 0);
                        }
                        lastX = x;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    if (menuWidth != -1) {
                        int scrollX = slidingView.getScrollX(); // 获取滚动条位置
                        velocityTracker.computeCurrentVelocity(1000); // 计算速率
                        float vX = velocityTracker.getXVelocity(); // 获取x速率
                        // A fling faster than 600 px/s to the left opens the menu fully. The
                        // duration in milliseconds equals the distance left to travel in pixels.
                        if (vX < -600) { // 向左滑动
                            scroller.startScroll(scrollX, 0, menuWidth - scrollX,
                                    0, Math.abs(menuWidth - scrollX));
                        } else if (vX >= 600 || scrollX < menuWidth / 2) { // 快速向右滑动或展开不到一半，关闭菜单
                            scroller.startScroll(scrollX, 0, -scrollX, 0,
                                    Math.abs(scrollX));
                        } else { // 其他情况
                            scroller.startScroll(scrollX, 0, menuWidth - scrollX, 0,
                                    Math.abs(menuWidth - scrollX));
                        }
                        invalidate();
                    }
                    // These resets end the slide, so the next gesture starts from a fresh
                    // intercept decision.
                    menuWidth = -1;
                    isSliding = false;
                    slidingPosition = -1;
                    releaseVelocityTracker(); // 释放VelocityTracker
                    break;
            }
            return true;
        } else { // 不再滑动状态
            // Any touch that reaches here without an active slide snaps the open row shut.
            closeOpenedMenu(); // 关闭开启的菜单
            releaseVelocityTracker(); // 释放VelocityTracker
        }
        return super.onTouchEvent(event);
    }

    /**
     * RecyclerView 不再滑动状态,且有菜单展开,关闭该菜单。
     **/
    public final void closeOpenedMenu() {
        // 关闭
        if (slidingView != null && slidingView.getScrollX() != 0) {
            // scrollTo closes the row at once, without animation, and skips the call when the row
            // is already closed.
            slidingView.scrollTo(0, 0); // 关闭
        }
    }

    // 释放滑动速度检测器
    private void releaseVelocityTracker() {
        // The tracker is recycled and the field nulled, so the next addVelocityTrackerEvent
        // obtains a fresh one.
        if (velocityTracker != null) {
            velocityTracker.clear(); // 清除数据
            velocityTracker.recycle(); // 释放
            velocityTracker = null;
        }
    }

    /**
     * 给VelocityTracker添加event，以便计算速率
     *
     * @param event
     */
    private void addVelocityTrackerEvent(MotionEvent event) {
        if (velocityTracker == null) {
            // The tracker is obtained lazily. Both touch paths add events through this method.
            velocityTracker = VelocityTracker.obtain(); // 初始化滑动速度检测器
        }
        this.velocityTracker.addMovement(event);
    }

    @Override
    public void computeScroll() {
        // This runs during drawing. Each frame moves slidingView to the Scroller's current
        // position, and invalidate() asks for another frame until the animation ends.
        if (scroller.computeScrollOffset()) { // 滑动动画进行中
            slidingView.scrollTo(scroller.getCurrX(), scroller.getCurrY()); // 移动到当前x,y位置
            invalidate(); // 继续onDraw
        }
    }
}
