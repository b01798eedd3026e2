package com.garbezo.sixarmscloud_app.ui.common.collect;

import android.widget.AbsListView;
import android.widget.ListView;

import com.garbezo.sixarmscloud_app.view.AbsScrollListener;

/**
 * Pull to refresh is enabled only when the list is at its very top. That means the first item is
 * visible and its top edge is at 0. Otherwise a swipe inside the list would trigger a refresh.
 */
final class CollectActivity$1
  extends AbsScrollListener
{
  final CollectActivity activity;

  CollectActivity$1(CollectActivity paramCollectActivity)
  {
    this.activity = paramCollectActivity;
  }
  
  @Override
  public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    ListView listView = this.activity.mListView;
    boolean enabled = false;
    if ((listView != null) && (this.activity.mListView.getChildCount() > 0))
    {
      boolean firstItemVisible = this.activity.mListView.getFirstVisiblePosition() == 0;
      boolean topReached = this.activity.mListView.getChildAt(0).getTop() == 0;
      if (firstItemVisible && topReached) {
        enabled = true;
      }
    }
    this.activity.mRefresh.setEnabled(enabled);
  }
}
