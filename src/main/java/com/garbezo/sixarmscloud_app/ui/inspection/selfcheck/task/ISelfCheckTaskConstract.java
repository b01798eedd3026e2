/*
 * Declares the self-check task screen's roles: a model that turns a SelfCheckTaskCommond into an
 * Observable of SelfCheckTaskResult, a view that receives that result through showTask, and a
 * presenter bound to both that starts the load.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.selfcheck.task;

import rx.Observable;

import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.PresenterView;
import com.garbezo.sixarmscloud_app.entity.inspection.SelfCheckTaskCommond;
import com.garbezo.sixarmscloud_app.entity.inspection.SelfCheckTaskResult;

/**
 * 自检任务
 */

public interface ISelfCheckTaskConstract {

    interface ISelfCheckTaskModel extends BaseModel {
        Observable<SelfCheckTaskResult> getSelfCheckTask(SelfCheckTaskCommond selfCheckTaskCommond);
    }

    interface ISelfCheckTaskView extends PresenterView {
        void showTask(SelfCheckTaskResult selfCheckTaskResult);
    }

    abstract class ISelfCheckTaskPresenter extends BasePresenter<ISelfCheckTaskModel,ISelfCheckTaskView>{
        /**
         * Package-private, so only classes in this package can trigger a load.
         */
        abstract void loadTask(SelfCheckTaskCommond selfCheckTaskCommond);
    }
}
