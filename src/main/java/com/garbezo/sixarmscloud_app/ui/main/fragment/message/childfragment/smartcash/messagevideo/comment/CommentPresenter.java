/*
 * Loads a page of replies for a reply id through the model and hands either the result or the
 * error to the view. As soon as the presenter is attached, it shows the loading text through the
 * view's toast method.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment;

import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.base.RxSubscriber;
import com.garbezo.sixarmscloud_app.entity.main.CommentMsgReply;
import com.garbezo.sixarmscloud_app.ui.R;

/**
 * 描述： 管理评论的过程
 */
public class CommentPresenter extends ICommentConstruct.ICommentPresenter {

    @Override
    public void onAttached() {
        view.showErrorToast(App.getContext().getString(R.string.loading));
    }
    // 加载评论的列表
    public void loadMsgReplies(String replyId, int pageNum, int pageSize) {
        // The subscription is registered with rxManager along with the presenter's other requests.
        // On failure, loading is dismissed before the error is shown; on success, only
        // showMsgReplies is called.
        rxManager.addSubscription(model.getMsgReplyList(replyId, pageNum, pageSize).subscribe(new RxSubscriber<CommentMsgReply>() {
            @Override
            public void onSuccess(CommentMsgReply commentMsgReply) {
                view.showMsgReplies(commentMsgReply);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.dismissLoading();
                view.showLoadError(errorMsg);
            }
        }));
    }

}
