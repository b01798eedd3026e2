/*
 * Groups the three MVP roles for the questionnaire inspection screen. The model returns Rx
 * Observables for three requests: fetching questionnaires, fetching a questionnaire's subject list
 * and submitting answers. The view has a result callback and an error callback for each request,
 * plus showLoading and hideLoading. The abstract presenter base is bound to both. A presenter
 * calls the model, then reports each response or failure through the matching view pair, such as
 * showSubjectList or showSubjectListError.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.inspectspot;

import rx.Observable;

import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.PresenterView;
import com.garbezo.sixarmscloud_app.entity.common.Common_Result;
import com.garbezo.sixarmscloud_app.entity.inspection.QuestionNaireCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.QuestionNaireResult;
import com.garbezo.sixarmscloud_app.entity.inspection.QuestionNaireSubjectListCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.QuestionNaireSubjectListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.QuestionNaireSubmitQuestionCommand;

/**
 * 描述: 门店巡检包约定类
 */

public interface ISpotInspectConstract {
    
    interface ISpotInspectModel extends BaseModel {
        
        Observable<QuestionNaireResult> fetchQuestionnaire(QuestionNaireCommand questionNaireCommand);
        
        Observable<QuestionNaireSubjectListResult> fetchSubjectList(QuestionNaireSubjectListCommand questionNaireSubjectListCommand);
    
        Observable<Common_Result> submitQuestionnaire(QuestionNaireSubmitQuestionCommand questionNaireSubmitQuestionCommand);
    }
    
    /**
     * showLoading and hideLoading are shared by all three requests, while each request has its own
     * error callback so the view can react to each failure separately.
     */
    interface ISpotInspectView extends PresenterView {
        
        void showQuestionnaire(QuestionNaireResult questionNaireResult);
        
        void showLoading(String message);
    
        void hideLoading();
    
        void showLoadError();
        
        void showSubjectList(QuestionNaireSubjectListResult questionNaireSubjectListResult);
    
        void showSubjectListError();
    
        void showSubmitResult(Common_Result common_result);
    
        void showSubmitError();
    }
    
    abstract class ISpotInspectPresenter extends BasePresenter<ISpotInspectModel, ISpotInspectView> {
    }
}
