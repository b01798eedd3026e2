/*
 * Drives the questionnaire inspection screen through three requests: loading a shop's
 * questionnaires, loading a questionnaire's subjects and submitting answers. Each public method
 * builds a command and asks the model for an Observable. It shows a loading message when the
 * subscription starts. On success or error it hides the loading state first, then forwards to the
 * matching view callback. Each subscription is registered with the inherited rxManager, and the
 * inherited model and view must be set before these methods run.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.inspectspot;

import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.entity.common.Common_Result;
import com.garbezo.sixarmscloud_app.entity.inspection.QuestionNaireCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.QuestionNaireResult;
import com.garbezo.sixarmscloud_app.entity.inspection.QuestionNaireSubjectListCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.QuestionNaireSubjectListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.QuestionNaireSubmitQuestionCommand;
import com.garbezo.sixarmscloud_app.ui.inspection.R;

import java.util.Set;

/**
 * 描述: 门店巡检包Presenter
 */

public class SpotInspectPresenter extends ISpotInspectConstract.ISpotInspectPresenter {
    
    /**
     * Nothing starts on attach; requests begin only when the screen calls one of the load or
     * submit methods.
     */
    @Override
    public final void onAttached() {
    
    }
    
    public final void loadQuestionnaire(String sheopCode) {
        QuestionNaireCommand questionNaireCommand = new QuestionNaireCommand(new QuestionNaireCommand.DataBean(sheopCode, Integer.MAX_VALUE, 1));
        // doOnSubscribe fires at subscription time, before any response, so the hideLoading call
        // in either callback always follows a showLoading for the same request.
        this.rxManager.addSubscription(
                this.model.fetchQuestionnaire(questionNaireCommand)
                        .doOnSubscribe(() -> showQuestionnaireLoading())
                        .subscribe(response -> onQuestionnaireLoaded(response),
                        error -> onQuestionnaireError(error))
        );
    }
    
    private void showQuestionnaireLoading() {
        this.view.showLoading(App.getContext().getString(R.string.loadQuestionnaire));
    }
    
    private void onQuestionnaireLoaded(QuestionNaireResult questionNaireResult) {
        this.view.hideLoading();
        this.view.showQuestionnaire(questionNaireResult);
    }
    
    /**
     * The throwable is dropped, so the view learns only that loading failed, not why.
     */
    private void onQuestionnaireError(Throwable throwable) {
        this.view.hideLoading();
        this.view.showLoadError();
    }
    
    /**
     * Follows the same subscribe, loading and callback flow as loadQuestionnaire, but selects
     * subjects by questionnaire number and subject number.
     */
    public final void loadSubjectList(String questionnaireNo, int subjectNo) {
        QuestionNaireSubjectListCommand questionNaireSubjectListCommand =  new QuestionNaireSubjectListCommand(new QuestionNaireSubjectListCommand.DataBean(questionnaireNo, subjectNo, Integer.MAX_VALUE, 1));
        this.rxManager.addSubscription(
                this.model.fetchSubjectList(questionNaireSubjectListCommand)
                        .doOnSubscribe(() -> showTopicLoading())
                        .subscribe(response -> onSubjectListLoaded(response),
                        error -> onSubjectListError(error))
        );
    }
    
    private void showTopicLoading() {
        this.view.showLoading(App.getContext().getString(R.string.loadTopic));
    }
    
    /**
     * Loading is hidden before the list is shown, so the view never displays subjects under a
     * running loading state.
     */
    private void onSubjectListLoaded(QuestionNaireSubjectListResult questionNaireSubjectListResult) {
        this.view.hideLoading();
        this.view.showSubjectList(questionNaireSubjectListResult);
    }
    
    private void onSubjectListError(Throwable throwable) {
        this.view.hideLoading();
        this.view.showSubjectListError();
    }
    
    /**
     * The answers arrive as a Set, so entries that are equal under their equals method are already
     * merged into one before the command is built.
     */
    public final void submitQuestionnaire(String questionnaireNo, int shopId, String remark, Set<QuestionNaireSubmitQuestionCommand.DataBean.SubjectListBean> subjectList) {
        QuestionNaireSubmitQuestionCommand questionNaireSubmitQuestionCommand = new QuestionNaireSubmitQuestionCommand(new QuestionNaireSubmitQuestionCommand.DataBean(questionnaireNo, shopId, 2, remark, subjectList));
        this.rxManager.addSubscription(
            this.model.submitQuestionnaire(questionNaireSubmitQuestionCommand)
                    .doOnSubscribe(() -> showSubmitLoading())
                    .subscribe(response -> onSubmitSucceeded(response),
                    error -> onSubmitError(error))
        );
    }
    
    private void showSubmitLoading() {
        this.view.showLoading(App.getContext().getString(R.string.submitQuestionnaire));
    }
    
    private void onSubmitSucceeded(Common_Result result) {
        this.view.hideLoading();
        this.view.showSubmitResult(result);
    }
    
    /**
     * As in the other error handlers, hiding the loading state comes first so it does not stay on
     * screen after a failed submit.
     */
    private void onSubmitError(Throwable error) {
        this.view.hideLoading();
        this.view.showSubmitError();
    }
}
