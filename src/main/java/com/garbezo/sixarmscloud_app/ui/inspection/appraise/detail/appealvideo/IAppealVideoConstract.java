/*
 * Groups the three roles of the appeal video screen: the model returns an Observable of appeal
 * records, the presenter is bound to that model and view through BasePresenter's type parameters
 * and asks for them, and the view shows the list or an error page.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraise.detail.appealvideo;

import rx.Observable;

import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.PresenterView;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealRecordCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealRecordResult;

public interface IAppealVideoConstract {

    abstract class IAppealVideoPresenter extends BasePresenter<IAppealVideoModel, IAppealVideoView> {
        /*加载申诉回放列表*/
        abstract void loadAppealRecord(AppealRecordCommand command);
    }

    interface IAppealVideoModel extends BaseModel {
        /*加载申诉回放列表*/
        Observable<AppealRecordResult> fetchAppealRecord(AppealRecordCommand command);


    }

    interface IAppealVideoView extends PresenterView {
        /*显示申诉回放列表*/
        void showAppealRecord(AppealRecordResult result);

        /*显示错误页面*/
        void showError();

    }


}
