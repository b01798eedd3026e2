/*
 * Declares the contract for submitting an appeal. The model turns an AppealRecordCommand into an
 * RxJava Observable of AppealRecordResult. The presenter is tied to that model and view type
 * through BasePresenter and starts the submission. The view receives either the result or the
 * failure. The presenter's submitAppeal has no access modifier, so it can only be called from this
 * package.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraisedetail.appealvideo;

import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.BaseView;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealRecordCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealRecordResult;

import rx.Observable;

public interface IAppealVideoConstract {

    /**
     * 业务处理
     */
    interface IAppealVideoModel extends BaseModel {
        Observable<AppealRecordResult> submitAppeal(AppealRecordCommand command);
    }

    /**
     * 显示层
     */
    interface IAppealVideoView extends BaseView {
        void showAppealResult(AppealRecordResult item);

        void showError(Throwable e);
    }

    abstract class IAppealVideoPresenter extends BasePresenter<IAppealVideoModel, IAppealVideoView> {
        abstract void submitAppeal(AppealRecordCommand command);
    }
}
