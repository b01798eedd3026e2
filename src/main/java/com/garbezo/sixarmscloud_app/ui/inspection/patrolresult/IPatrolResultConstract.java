/*
 * Defines the MVP roles of the patrol result screen. The model fetches one page of results for a
 * shop between a begin time and an end time. The view shows the results, an error or a refresh
 * indicator, and the presenter base requires loadResults.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.patrolresult;

import rx.Observable;

import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.PresenterView;
import com.garbezo.sixarmscloud_app.entity.inspection.QuestionNaireQuesListResult;

/**
 * 描述: 巡检结果包约定类
 */

public interface IPatrolResultConstract {
    
    interface IPatrolResultModel extends BaseModel {
        
        /**
         * page is a plain int index; the activity in this package passes 0 or 1.
         */
        Observable<QuestionNaireQuesListResult> fetchPatrolResults(String shopID, String searchBeginTime, String searchEndTime, int page);
    }
    
    interface IPatrolResultView extends PresenterView {
        
        void showPatrolResults(QuestionNaireQuesListResult result);
        
        void showLoadError();
        
        void showRefreshing();
        
        void hideRefreshing();
    }
    
    abstract class IPatrolResultPresenter extends BasePresenter<IPatrolResultModel, IPatrolResultView> {
        public abstract void loadResults(String storeUUID, String start, String end, int currentPage);
    }
}
