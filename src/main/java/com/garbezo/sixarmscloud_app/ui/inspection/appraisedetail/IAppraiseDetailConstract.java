/*
 * Gathers the roles of the appraisal detail screen in one place: the presenter base type, the
 * model requests and the view callbacks. IAppraiseDetailPresenter fixes BasePresenter's two type
 * parameters to this contract's model and view. Its subclasses therefore reach the model and the
 * view only through these interfaces.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraisedetail;

import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.BaseView;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealReplyCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealSubmitCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseDetailsResultNew;
import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;

import d.e_2;

import java.util.ArrayList;

public interface IAppraiseDetailConstract {

    abstract class IAppraiseDetailPresenter extends BasePresenter<IAppraiseDetailConstract.IAppraiseDetailModel, IAppraiseDetailConstract.IAppraiseDetailView> {
    }

    /**
     * Every request returns an e_2 typed with the server's reply: the detail object for loading,
     * and BaseResult for both appeal actions.
     */
    interface IAppraiseDetailModel extends BaseModel {

        e_2<AppraiseDetailsResultNew> getAppraiseDetail(int appraiseInfoID);


        e_2<BaseResult> submitAppeal(int appraiseInfoID, ArrayList<AppealSubmitCommand.AppealReasonBean> appeal);

        e_2<BaseResult> replyAppeal(ArrayList<AppealReplyCommand.DataBean> replyAppeal);
    }

    /**
     * Each operation has its own success and error callback, while hideLoading and showToast2 are
     * shared. The presenter calls hideLoading only before the error callbacks.
     */
    interface IAppraiseDetailView extends BaseView {

        void showAppraiseDetail(AppraiseDetailsResultNew result);

        void hideLoading();

        void showLoadError(String message);

        void showToast2(String string);

        void showSubmitResult(BaseResult value);

        void showSubmitError(String message);

        void showReplyResult(BaseResult value);

        void showReplyError(String message);

    }
}
