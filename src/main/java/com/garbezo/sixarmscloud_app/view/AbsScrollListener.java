/*
 * Provides a scroll listener whose two callbacks do nothing, so subclasses override only the
 * callback they need.
 */
package com.garbezo.sixarmscloud_app.view;

import android.widget.AbsListView;

/**
 * 空实现的滚动监听，子类按需重写
 */
public class AbsScrollListener implements AbsListView.OnScrollListener {
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
