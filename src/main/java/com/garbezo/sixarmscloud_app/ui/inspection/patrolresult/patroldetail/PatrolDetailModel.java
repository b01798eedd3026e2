/*
 * Supplies the patrol-detail request to the presenter as an RxJava Observable, without subscribing
 * to it.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.patrolresult.patroldetail;

import rx.Observable;

import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.entity.inspection.QuestionNaireQuesInfoCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.QuestionNaireQuesInfoResult;

public class PatrolDetailModel implements IPatrolDetailConstract.IPatrolDetailModel{

  @Override
  public final Observable<QuestionNaireQuesInfoResult> loadDetail(final String inspectionId,final int queryFlag) {
    // A new command is built on each call from the two caller values and two fixed values. The
    // stream is composed with RxSchedulers.ioToMain() before it is returned.
    return Api.getInstance().mService.questionNaireDetail(new QuestionNaireQuesInfoCommand(new QuestionNaireQuesInfoCommand.DataBean(inspectionId,queryFlag,Integer.MAX_VALUE,1))).compose(RxSchedulers.ioToMain());
  }
}
