/*
 * Subscriber for an add-reply request that forwards the outcome to the presenter's view. Success
 * calls onAddSuccess, and failure calls dismissLoading followed by showAddError.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment;

import com.garbezo.sixarmscloud_app.base.RxSubscriber;
import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;

/**
 * 添加评论的订阅
 */
final class CommentPresenterAddSubscriber extends RxSubscriber<BaseResult> {
    final CommentPresenter presenter;

    /**
     * presenter.view is read when each callback fires, not at construction, so the response goes
     * to the view that is current at that moment.
     */
    CommentPresenterAddSubscriber(CommentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult baseResult) {
        presenter.view.onAddSuccess();
    }

    @Override
    public void onFailure(String errorMsg) {
        presenter.view.dismissLoading();
        presenter.view.showAddError(errorMsg);
    }
}
