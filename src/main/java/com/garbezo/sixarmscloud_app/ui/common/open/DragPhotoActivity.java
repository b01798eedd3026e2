/*
 * Full-screen viewer for the single image held in AppConstants.dragPhotoBitmap, opened from a
 * thumbnail whose on-screen bounds arrive as intent extras. After the first layout the view is
 * scaled and moved onto the thumbnail, and four 300 ms animators grow it back to full size. The
 * ratios and offsets worked out there are kept in fields for the way back. A tap, the back key or
 * the home button runs the reverse animation and finishes when it ends. A drag exit slides the
 * shrunken view to the thumbnail's corner, then finishes. These animated finishes pass 0, 0 to
 * overridePendingTransition.
 */
package com.garbezo.sixarmscloud_app.ui.common.open;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.garbezo.sixarmscloud_app.AppConstants;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;
import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.view.DragPhotoView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 介绍缩略图 >>>> 大图
 */
@Route(path = "/main/DragPhotoActivity")
public class DragPhotoActivity extends AppCompatActivity {
  /**
   * Signature of onClick for SingleClickAspect, built once in the static block.
   */
  private static final JoinPoint.StaticPart onClickJoinPoint;
  /**
   * Center of the thumbnail in screen pixels: left + width / 2 and top + height / 2, using integer
   * division.
   */
  int centerX;
  int centerY;
  /**
   * Thumbnail bounds. ARouter injects them, and they are read again from the intent once layout is
   * done.
   */
  @Autowired(name = "left")
  int left;
  @Autowired(name = "height")
  int height;
  @Autowired(name = "width")
  int width;
  @Autowired(name = "top")
  int top;
  private DragPhotoView photoView;
  /**
   * Measured size of the full view. It stays 0 until the first global layout.
   */
  private float photoWidth;
  private float photoHeight;
  private ViewPager viewPager;
  /**
   * Thumbnail size divided by full view size. It is the start scale of the open animation and the
   * end scale of the return animation.
   */
  private float scaleYRatio;
  private float scaleXRatio;
  /**
   * Offset in pixels from the full view's center to the thumbnail's center.
   */
  private float translateX;
  private float translateY;

  static {
    Factory factory = new Factory("DragPhotoActivity.java", DragPhotoActivity.class);
    onClickJoinPoint = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.common.open.DragPhotoActivity",
            "android.view.View", "view", "", "void"), 278);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_drag_photo);
    BarUtils.setStatusBarVisibility(this, false);

    Toolbar toolbar = findViewById(R.id.tb_dragPhoto);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);

    viewPager = findViewById(R.id.fix_viewpager);

    // The pager shows only this one inflated view.
    photoView = (DragPhotoView) View.inflate(this, R.layout.item_viewpager, null);
    // The image is whatever AppConstants.dragPhotoBitmap holds when this activity is created.
    Drawable drawable = new BitmapDrawable(AppConstants.dragPhotoBitmap);
    photoView.setImageDrawable(drawable);

    // A tap runs the return animation. The exit callback receives the drag translation and is
    // handled by onExitPhoto.
    photoView.setOnTapListener(photoView -> onTapPhoto(photoView));
    photoView.setOnExitListener((photoView, translateX, translateY, w, h) ->onExitPhoto(photoView, translateX, translateY, w, h));

    viewPager.setAdapter(new PagerAdapter() {
      @Override
      public Object instantiateItem(ViewGroup container, int position) {
        // The same instance is added each time, so destroyItem must remove it first; a view that
        // still has a parent cannot be added again.
        container.addView(photoView);
        return photoView;
      }

      @Override
      public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(photoView);
      }

      @Override
      public int getCount() {
        // A count of 1 limits the pager to the single photo page.
        return 1;
      }

      @Override
      public boolean isViewFromObject(View view, Object object) {
        return view == object;
      }
    });
    viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        // The listener removes itself first so the setup runs once; a later layout pass would
        // otherwise start the animation again.
        viewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);

        // The extras are read again with 0 as the default, which overwrites the injected values. A
        // missing extra becomes 0 here.
        left = getIntent().getIntExtra("left", 0);
        top = getIntent().getIntExtra("top", 0);
        height = getIntent().getIntExtra("height", 0);
        width = getIntent().getIntExtra("width", 0);

        // Example: left 100 and width 200 give centerX 200. With width 201 the integer half is
        // still 100, so centerX stays 200.
        centerX = left + width / 2;
        centerY = top + height / 2;

        int[] screenLocation = new int[2];
        DragPhotoView thumbView = photoView;
        thumbView.getLocationOnScreen(screenLocation);
        photoHeight = thumbView.getHeight();
        photoWidth = thumbView.getWidth();

        // Example: a thumbnail 200 px wide and a view 1000 px wide give scaleXRatio 0.2. The
        // division is in float because photoWidth is a float.
        scaleXRatio = width / photoWidth;
        scaleYRatio = height / photoHeight;

        float photoCenterX = screenLocation[0] + photoWidth / 2;
        float photoCenterY = screenLocation[1] + photoHeight / 2;
        // Example: a view at screen x 0 that is 1000 px wide has its center at 500, so with
        // centerX 200, translateX is -300.
        translateX = centerX - photoCenterX;
        translateY = centerY - photoCenterY;

        // These are applied before the next frame is drawn, so the view first appears over the
        // thumbnail.
        thumbView.setTranslationX(translateX);
        thumbView.setTranslationY(translateY);
        thumbView.setScaleX(scaleXRatio);
        thumbView.setScaleY(scaleYRatio);

        DragPhotoView photoView = DragPhotoActivity.this.photoView;

        // getX() includes the translation just set, so X moves from the thumbnail offset to 0
        // while the scale animators grow from the ratios to 1. All four start together and last
        // 300 ms.
        ValueAnimator transAnimX = ValueAnimator.ofFloat(photoView.getX(), 0f);
        transAnimX.addUpdateListener(valueAnimator -> restoreUpdateX(photoView, valueAnimator));
        transAnimX.setDuration(300);
        transAnimX.start();

        ValueAnimator transAnimY = ValueAnimator.ofFloat(photoView.getY(), 0f);
        transAnimY.addUpdateListener(valueAnimator -> restoreUpdateY(photoView, valueAnimator));
        transAnimY.setDuration(300);
        transAnimY.start();

        ValueAnimator scaleAnimY = ValueAnimator.ofFloat(scaleYRatio, 1);
        scaleAnimY.addUpdateListener(valueAnimator -> restoreUpdateScaleY(photoView, valueAnimator));
        scaleAnimY.setDuration(300);
        scaleAnimY.start();

        ValueAnimator scaleAnimX = ValueAnimator.ofFloat(scaleXRatio, 1);
        scaleAnimX.addUpdateListener(valueAnimator -> restoreUpdateScaleX(photoView, valueAnimator));
        scaleAnimX.setDuration(300);
        scaleAnimX.start();

        DragPhotoActivity.this.photoView.setMinScale(scaleXRatio);
      }
    });
  }

  /**
   * Ignores its argument and animates the field view.
   */
  private void onTapPhoto(DragPhotoView photoView) {
    animateReturnToThumbnail();
  }

  /**
   * finishDrag runs before any position is set. The view, still at thumbnail scale, is then placed
   * and slid so that its X ends at left and its Y ends at top.
   */
  private void onExitPhoto(DragPhotoView photoView, float translateX, float translateY, float w, float h) {
    photoView.finishDrag();

    // Scaling is about the view's center, so the scaled image's left edge sits (photoWidth -
    // photoWidth * scaleXRatio) / 2 to the right of X. Example: translateX 50, photoWidth 1000 and
    // ratio 0.2 give 50 + 500 - 100 = 450.
    float finalTranslateX = translateX + (photoWidth / 2) - ((photoWidth * scaleXRatio) / 2);
    float finalTranslateY = translateY + (photoHeight / 2) - ((photoHeight * scaleYRatio) / 2);
    photoView.setX(finalTranslateX);
    photoView.setY(finalTranslateY);

    // Uses the thumbnail's integer half width, so X + deltaX equals centerX - width / 2, which is
    // exactly left. Continuing the example with width 200 and centerX 200: currentCenterX is 550,
    // deltaX is -350 and X ends at 100. Y ends at top the same way.
    float currentCenterX = photoView.getX() + (width / 2);
    float currentCenterY = photoView.getY() + (height / 2);
    float deltaX = centerX - currentCenterX;
    float deltaY = centerY - currentCenterY;

    ValueAnimator transAnimX = ValueAnimator.ofFloat(photoView.getX(), photoView.getX() + deltaX);
    transAnimX.addUpdateListener(valueAnimator -> exitUpdateX(photoView, valueAnimator));
    transAnimX.setDuration(300);
    transAnimX.start();

    ValueAnimator transAnimY = ValueAnimator.ofFloat(photoView.getY(), photoView.getY() + deltaY);
    transAnimY.addUpdateListener(valueAnimator -> exitUpdateY(photoView, valueAnimator));
    // Only the Y animator finishes the activity. Both last 300 ms, so X has reached its end too.
    transAnimY.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {

      }

      @Override
      public void onAnimationEnd(Animator animation) {
        animation.removeAllListeners();
        finish();
        // Passing 0, 0 turns off the window transition, so the slide is the last thing seen.
        overridePendingTransition(0, 0);
      }

      @Override
      public void onAnimationCancel(Animator animation) {

      }

      @Override
      public void onAnimationRepeat(Animator animation) {

      }
    });
    transAnimY.setDuration(300);
    transAnimY.start();
  }

  /**
   * Update helpers: each copies the animator's current float into one view property. The exit*
   * helpers serve onExitPhoto.
   */
  private static void exitUpdateX(DragPhotoView photoView, ValueAnimator valueAnimator) {
    photoView.setX((float) valueAnimator.getAnimatedValue());
  }

  private static void exitUpdateY(DragPhotoView photoView, ValueAnimator valueAnimator) {
    photoView.setY((float) valueAnimator.getAnimatedValue());
  }

  /**
   * Reverse of the open animation. X and Y go from 0 to the stored offsets through setX and setY,
   * and both scales go from 1 to the ratios. Tap, back and home all reach this method.
   */
  private void animateReturnToThumbnail() {
    DragPhotoView photoView = DragPhotoActivity.this.photoView;

    ValueAnimator transAnimX = ValueAnimator.ofFloat(0f, translateX);
    transAnimX.addUpdateListener(valueAnimator -> returnUpdateX(photoView, valueAnimator));
    transAnimX.setDuration(300);
    transAnimX.start();

    ValueAnimator transAnimY = ValueAnimator.ofFloat(0f, translateY);
    transAnimY.addUpdateListener(valueAnimator -> returnUpdateY(photoView, valueAnimator));
    transAnimY.setDuration(300);
    transAnimY.start();

    ValueAnimator scaleAnimY = ValueAnimator.ofFloat(1f, scaleYRatio);
    scaleAnimY.addUpdateListener(valueAnimator -> returnUpdateScaleY(photoView, valueAnimator));
    scaleAnimY.setDuration(300);
    scaleAnimY.start();

    ValueAnimator scaleAnimX = ValueAnimator.ofFloat(1f, scaleXRatio);
    scaleAnimX.addUpdateListener(valueAnimator -> returnUpdateScaleX(photoView, valueAnimator));
    // Only scaleAnimX finishes the activity. All four animators run 300 ms in parallel.
    scaleAnimX.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {

      }

      @Override
      public void onAnimationEnd(Animator animation) {
        animation.removeAllListeners();
        finish();
        overridePendingTransition(0, 0);
      }

      @Override
      public void onAnimationCancel(Animator animation) {

      }

      @Override
      public void onAnimationRepeat(Animator animation) {

      }
    });
    scaleAnimX.setDuration(300);
    scaleAnimX.start();
  }

  /**
   * The return* helpers serve animateReturnToThumbnail.
   */
  private static void returnUpdateX(DragPhotoView photoView, ValueAnimator valueAnimator) {
    photoView.setX((float) valueAnimator.getAnimatedValue());
  }

  private static void returnUpdateY(DragPhotoView photoView, ValueAnimator valueAnimator) {
    photoView.setY((float) valueAnimator.getAnimatedValue());
  }

  private static void returnUpdateScaleY(DragPhotoView photoView, ValueAnimator valueAnimator) {
    photoView.setScaleY((float) valueAnimator.getAnimatedValue());
  }

  private static void returnUpdateScaleX(DragPhotoView photoView, ValueAnimator valueAnimator) {
    photoView.setScaleX((float) valueAnimator.getAnimatedValue());
  }

  /**
   * The restore* helpers serve the open animation in onGlobalLayout.
   */
  private static void restoreUpdateX(DragPhotoView photoView, ValueAnimator valueAnimator) {
    photoView.setX((float) valueAnimator.getAnimatedValue());
  }

  private static void restoreUpdateY(DragPhotoView photoView, ValueAnimator valueAnimator) {
    photoView.setY((float) valueAnimator.getAnimatedValue());
  }

  private static void restoreUpdateScaleY(DragPhotoView photoView, ValueAnimator valueAnimator) {
    photoView.setScaleY((float) valueAnimator.getAnimatedValue());
  }

  private static void restoreUpdateScaleX(DragPhotoView photoView, ValueAnimator valueAnimator) {
    photoView.setScaleX((float) valueAnimator.getAnimatedValue());
  }

  @Override
  public void onBackPressed() {
    // super is not called, so the activity finishes only when the return animation ends. Each
    // press starts a new set of animators.
    animateReturnToThumbnail();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    // Home runs the same return animation. The result of super.onOptionsItemSelected is returned
    // for every item.
    if (id == android.R.id.home) {
      onBackPressed();
      overridePendingTransition(0, 0);
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Runs the inherited back behavior, which finishes without the return animation.
   */
  static final void onClickBody(DragPhotoActivity activity) {
    activity.superOnBackPressed();
  }

  // The click is routed through the click aspect, which then runs onClickBody
  public void onClick(View view) {
    try {
      JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
      Object[] args = {this, view, joinPoint};
      SingleClickAspect.aspectOf().aroundClick(new DragPhotoInvoker(args).linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * onBackPressed is overridden, so the inherited behavior is reachable only through this method,
   * and the static onClickBody needs an instance method to call it.
   */
  private void superOnBackPressed() {
    super.onBackPressed();
  }
}
