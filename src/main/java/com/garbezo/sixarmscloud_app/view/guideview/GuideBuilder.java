package com.garbezo.sixarmscloud_app.view.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the settings of a new-user guide: the view to highlight, how the dim overlay looks and
 * reacts to touches, and the components (tips) placed around the highlight. {@link #createGuide()}
 * turns them into a {@link GuideHelper}.
 */
public class GuideBuilder {

    /** Overlay alpha (0-255) used unless another one is set. */
    public static final int DEFAULT_ALPHA = 160;
    /** Corner radius of the highlight, in dp, set by {@link #setHighlightCorner()}. */
    public static final int DEFAULT_CORNER_DP = 6;
    /** Space between the target view and the highlight edge, in dp, set by {@link #setHighlightPadding()}. */
    public static final int DEFAULT_PADDING_DP = 4;

    /**
     * Callbacks of a guide's life; both do nothing unless overridden.
     */
    public interface GuideListener {
        default void onShown() {
        }

        default void onDismiss(View view) {
        }
    }

    View targetView;
    /**
     * Alpha starts at DEFAULT_ALPHA. cornerDp and paddingDp start at 0, a square hole flush with
     * the target, until their setters are called.
     */
    int alpha = DEFAULT_ALPHA;
    int cornerDp;
    int paddingDp;
    boolean showOnce;
    boolean showSkip;
    boolean outsideTouchable;
    /**
     * This is true by default: touches inside the highlight are swallowed by the overlay like any
     * other touch.
     */
    boolean overlayTarget = true;
    GuideListener listener;
    final List<GuideComponent> components = new ArrayList<>();
    /**
     * createGuide sets this, and after that every setter throws. GuideHelper reads these fields
     * directly, so its settings never change once it is built.
     */
    private boolean built;

    public GuideBuilder setTargetView(View view) {
        checkNotBuilt();
        this.targetView = view;
        return this;
    }

    /**
     * The guide appears only the first time for this screen and target; later guides for the same
     * pair are not shown.
     */
    public GuideBuilder setShowOnce() {
        checkNotBuilt();
        this.showOnce = true;
        return this;
    }

    /**
     * Adds a "skip" button in the top corner that dismisses the guide.
     */
    public GuideBuilder setShowSkip() {
        checkNotBuilt();
        this.showSkip = true;
        return this;
    }

    /**
     * A tap anywhere on the overlay dismisses the guide.
     */
    public GuideBuilder setOutsideTouchable() {
        checkNotBuilt();
        this.outsideTouchable = true;
        return this;
    }

    /**
     * Taps on the overlay outside the highlight are swallowed and do not dismiss the guide.
     */
    public GuideBuilder disableOutsideTouch() {
        checkNotBuilt();
        this.outsideTouchable = false;
        return this;
    }

    /**
     * Taps inside the highlight reach the target view itself (and close the guide) instead of
     * being swallowed by the overlay.
     */
    public GuideBuilder disableOverlayTarget() {
        checkNotBuilt();
        this.overlayTarget = false;
        return this;
    }

    public GuideBuilder setDefaultAlpha() {
        checkNotBuilt();
        this.alpha = DEFAULT_ALPHA;
        return this;
    }

    public GuideBuilder setHighlightCorner() {
        checkNotBuilt();
        this.cornerDp = DEFAULT_CORNER_DP;
        return this;
    }

    public GuideBuilder setHighlightPadding() {
        checkNotBuilt();
        this.paddingDp = DEFAULT_PADDING_DP;
        return this;
    }

    public GuideBuilder setGuideListener(GuideListener listener) {
        checkNotBuilt();
        this.listener = listener;
        return this;
    }

    public GuideBuilder addComponent(GuideComponent component) {
        checkNotBuilt();
        // Null components are dropped silently.
        if (component != null) {
            components.add(component);
        }
        return this;
    }

    /**
     * Builds the guide; the builder cannot be changed afterwards.
     */
    public GuideHelper createGuide() {
        // A second createGuide call throws as well, so one builder gives at most one GuideHelper.
        checkNotBuilt();
        built = true;
        return new GuideHelper(this);
    }

    private void checkNotBuilt() {
        if (built) {
            throw new IllegalStateException("Guide already created");
        }
    }
}
