package com.garbezo.sixarmscloud_app.ui.inspection.questionimprove;

import android.view.View;

import com.garbezo.sixarmscloud_app.base.RxSubscriber;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.entity.inspection.ImproveDetailListResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;

/**
 * Fills the detail list with the first entry only, and shows the expand control only when there is
 * more than one entry.
 */
final class CommitImproveActivity$5 extends RxSubscriber {
  final CommitImproveActivity activity;

  CommitImproveActivity$5(CommitImproveActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onSuccess(BaseResult baseResult) {
    ImproveDetailListResult detailListResult = (ImproveDetailListResult) baseResult;
    activity.dismissPD();
    if (detailListResult.Data != null) {
      if (detailListResult.Data.List != null && detailListResult.Data.List.size() > 0) {
        // Entries are appended, not replaced, so calling this twice would duplicate them.
        activity.allExplainList.addAll(detailListResult.Data.List);
        activity.explainList.add(activity.allExplainList.get(0));
        activity.explainAdapter.notifyDataSetChanged();
        if (detailListResult.Data.List.size() > 1) {
          activity.mLayoutImproveDetail.setVisibility(View.VISIBLE);
        } else {
          activity.mLayoutImproveDetail.setVisibility(View.GONE);
        }
      } else {
        activity.mLayoutImproveDetail.setVisibility(View.GONE);
      }
    } else {
      activity.mLayoutImproveDetail.setVisibility(View.GONE);
    }
  }

  /**
   * On failure the expand control is hidden and the server message is shown.
   */
  @Override
  public final void onFailure(String error) {
    activity.dismissPD();
    activity.mLayoutImproveDetail.setVisibility(View.GONE);
    activity.showToast(AppPreferences.getInterfaceMessage(error));
  }
}
