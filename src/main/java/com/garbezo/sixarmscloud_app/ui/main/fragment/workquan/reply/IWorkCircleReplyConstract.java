package com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.reply;

import rx.Observable;

import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.PresenterView;
import com.garbezo.sixarmscloud_app.entity.common.Common_Result;
import com.garbezo.sixarmscloud_app.entity.main.EventDetailResult;
import com.garbezo.sixarmscloud_app.entity.main.EventReformReplyCommand;

/**
 * Contract of the reply screen of one work-circle event: its detail with the replies so far, and
 * a reply (or the "reform complete" answer) with voice, pictures or a video.
 */
public interface IWorkCircleReplyConstract {

    interface IWorkCircleReplyView extends PresenterView {
        void showEventDetail(EventDetailResult result);

        /**
         * Errors reach this view as the raw Throwable, unlike IQuanView, which gets a message
         * string.
         */
        void showLoadError(Throwable error);

        void showReplyResult(Common_Result result);

        void showReplyError(Throwable error);
    }

    interface IWorkCircleReplyModel extends BaseModel {
        Observable<EventDetailResult> getEventDetail(int eventId);

        /**
         * The same call sends an ordinary reply and the reform-complete answer; command tells them
         * apart.
         */
        Observable<Common_Result> reformReply(EventReformReplyCommand command);
    }

    abstract class IWorkCircleReplyPresenter extends BasePresenter<IWorkCircleReplyModel, IWorkCircleReplyView> {
    }
}
