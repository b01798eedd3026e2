/*
 * Defines the contract between the comment screen's view, presenter and model. Through
 * BasePresenter, the presenter is typed to an ICommentModel and an ICommentView. The model returns
 * an Observable for each request, and the presenter's subscribers report results back through the
 * view callbacks. Each success method is paired with an error method, and the error method is
 * called after dismissLoading.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment;

import rx.Observable;

import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.PresenterView;
import com.garbezo.sixarmscloud_app.entity.main.CommentAddMsgReply;
import com.garbezo.sixarmscloud_app.entity.main.CommentMsgReply;
import com.garbezo.sixarmscloud_app.entity.main.CommentSetMsgReplyStatus;
import com.garbezo.sixarmscloud_app.entity.main.CommentWithdrawReply;
import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;

/**
 * 描述： 视图层、表现层、持久层基础接口
 */
public interface ICommentConstruct {
    // 视图层
    interface ICommentView extends PresenterView {
        /**
         * Receives a loaded page of replies. The presenter calls it without dismissing loading
         * first.
         */
        void showMsgReplies(CommentMsgReply commentMsgReply);
        void showLoadError(String errorMsg);

        void onAddSuccess();

        void showAddError(String errorMsg);

        void onWithdrawSuccess();

        void showWithdrawError(String errorMsg);

        void showErrorToast(String errorMsg);
        void onStatusSuccess();

        void showStatusError(String errorMsg);

        void dismissLoading();
    }

    // 表现层
    abstract class ICommentPresenter extends BasePresenter<ICommentModel, ICommentView> {
    }

    // 持久层、数据管理层
    interface ICommentModel extends BaseModel {
        /**
         * The write operations all return BaseResult, whereas the list query returns
         * CommentMsgReply.
         */
        Observable<CommentMsgReply> getMsgReplyList(String replyId, int pageNum, int pageSize);

        Observable<BaseResult> addMsgReply(CommentAddMsgReply commentAddMsgReply);

        Observable<BaseResult> withdrawReply(CommentWithdrawReply commentWithdrawReply);

        Observable<BaseResult> setMsgReplyStatus(CommentSetMsgReplyStatus commentSetMsgReplyStatus);
    }
}
