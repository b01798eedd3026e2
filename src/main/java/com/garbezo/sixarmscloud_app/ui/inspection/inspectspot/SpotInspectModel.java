/*
 * Implements the questionnaire model by passing each command straight to the shared Api service
 * and returning the service's Observable. All three methods apply the same RxSchedulers.ioToMain
 * transformer, so each request is scheduled the same way and callers choose no threads themselves.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.inspectspot;

import rx.Observable;

import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.entity.common.Common_Result;
import com.garbezo.sixarmscloud_app.entity.inspection.QuestionNaireCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.QuestionNaireResult;
import com.garbezo.sixarmscloud_app.entity.inspection.QuestionNaireSubjectListCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.QuestionNaireSubjectListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.QuestionNaireSubmitQuestionCommand;

/**
 * 描述: 门店巡检包Model
 */

public class SpotInspectModel implements ISpotInspectConstract.ISpotInspectModel {
    
    @Override
    public final Observable<QuestionNaireResult> fetchQuestionnaire(QuestionNaireCommand questionNaireCommand) {
        // No error handling happens here; any failure from the service call reaches the
        // subscriber's error callback in the presenter.
        return Api.getInstance().mService.questionNaire(questionNaireCommand).compose(RxSchedulers.ioToMain());
    }
    
    @Override
    public final Observable<QuestionNaireSubjectListResult> fetchSubjectList(QuestionNaireSubjectListCommand questionNaireSubjectListCommand) {
        return Api.getInstance().mService.questionNaireSubjectList(questionNaireSubjectListCommand).compose(RxSchedulers.ioToMain());
    }
    
    @Override
    public final Observable<Common_Result> submitQuestionnaire(QuestionNaireSubmitQuestionCommand questionNaireSubmitQuestionCommand) {
        return Api.getInstance().mService.questionNaireSubmitQuestion(questionNaireSubmitQuestionCommand).compose(RxSchedulers.ioToMain());
    }
}
