/*
 * Fetches, adds, withdraws and updates the status of message replies through the shared API
 * service. Each method reads the login token from AppPreferences at call time and passes it with
 * the request data. It then returns the service's Observable after composing it with
 * RxSchedulers.ioToMain.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment;

import rx.Observable;

import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.entity.main.CommentAddMsgReply;
import com.garbezo.sixarmscloud_app.entity.main.CommentMsgReply;
import com.garbezo.sixarmscloud_app.entity.main.CommentSetMsgReplyStatus;
import com.garbezo.sixarmscloud_app.entity.main.CommentWithdrawReply;
import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;

/**
 * 描述： 管理评论过程的数据
 */
public class CommentModel implements ICommentConstruct.ICommentModel {


    // 请求获取评论的列表
    @Override
    public Observable<CommentMsgReply> getMsgReplyList(String replyId, int pageNum, int pageSize) {
        // The token is looked up on every call rather than cached, so a login result must already
        // be stored. pageNum and pageSize are passed to the server unchanged.
        return Api.getInstance().mService
                .getMsgReplyList(AppPreferences.getLoginResult().mLoginResultData.mVToken, replyId, pageNum, pageSize)
                .compose(RxSchedulers.ioToMain());
    }

    // 添加评论
    @Override
    public Observable<BaseResult> addMsgReply(CommentAddMsgReply commentAddMsgReply) {
        return Api.getInstance().mService
                .addMsgReply(AppPreferences.getLoginResult().mLoginResultData.mVToken, commentAddMsgReply)
                .compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<BaseResult> withdrawReply(CommentWithdrawReply commentWithdrawReply) {
        // Withdrawing calls the service's withdrawEventReply endpoint, using the same
        // token-plus-body shape as the other write requests.
        return Api.getInstance().mService
                .withdrawEventReply(AppPreferences.getLoginResult().mLoginResultData.mVToken, commentWithdrawReply)
                .compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<BaseResult> setMsgReplyStatus(CommentSetMsgReplyStatus commentSetMsgReplyStatus) {
        return Api.getInstance().mService
                .setMsgReplyStatus(AppPreferences.getLoginResult().mLoginResultData.mVToken, commentSetMsgReplyStatus)
                .compose(RxSchedulers.ioToMain());
    }
}
