/*
 * Defines the contract for the message report screen, with the view, model and presenter roles for
 * one report request. The presenter's loadReport takes a report id and asks the model for it. The
 * model returns the result as an Observable. The view then gets loading, result or failure
 * callbacks.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagereport;

import rx.Observable;

import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.PresenterView;
import com.garbezo.sixarmscloud_app.entity.smartcash.MessageReportResult;

/**
 * @描述: 讯息报表接口
 */

public interface IMessageReportConstract {
    /**
     * 视图
     */
    interface IMessageReportView extends PresenterView {

        void showLoading(String content);

        void hideLoading();

        void showReport(MessageReportResult result);

        void showRequestFailed();
    }

    /**
     * 模型
     */
    interface IMessageReportModel extends BaseModel {
        /**
         * Returns a stream that emits the report for the given id; the presenter subscribes to it.
         */
        Observable<MessageReportResult> requestReport(int rId);
    }

    /**
     * 关联V和M
     */
    abstract class IMessageReportPresenter extends BasePresenter<IMessageReportModel, IMessageReportView> {
        abstract void loadReport(int rId);
    }
}
