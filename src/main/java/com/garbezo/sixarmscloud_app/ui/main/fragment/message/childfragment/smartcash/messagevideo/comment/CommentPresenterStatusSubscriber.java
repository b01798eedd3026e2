/*
 * Subscriber for a set-reply-status request. Success calls the view's onStatusSuccess; failure
 * dismisses loading first and then shows the error text.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment;

import com.garbezo.sixarmscloud_app.base.RxSubscriber;
import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;

final class CommentPresenterStatusSubscriber extends RxSubscriber<BaseResult> {
    final CommentPresenter presenter;

    CommentPresenterStatusSubscriber(CommentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult baseResult) {
        presenter.view.onStatusSuccess();
    }

    @Override
    public void onFailure(String errorMsg) {
        // In this class, only the failure path dismisses loading.
        presenter.view.dismissLoading();
        presenter.view.showStatusError(errorMsg);
    }
}
