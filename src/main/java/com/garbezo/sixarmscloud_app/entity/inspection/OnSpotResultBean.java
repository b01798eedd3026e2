/*
 * Pairs an on-site question ID with its integer answer. Both public fields are set by the
 * constructor, and toString prints them.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

/**
 *@brief:保存现场点评结果Bean
 */

public class OnSpotResultBean {

    public int mQuestionID;
    public int mAnswer;

    public OnSpotResultBean(int questionID, int answer) {
        mQuestionID = questionID;
        mAnswer = answer;
    }

    @Override
    public String toString() {
        return "OnSpotResultBean{" +
                "mQuestionID=" + mQuestionID +
                ", mAnswer=" + mAnswer +
                '}';
    }

}
