/*
 * Holds one row of a score breakdown as three display strings: a name, a score and its share of
 * the total, none of which a getter returns as null.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

/**
 * 评分详情
 */
public class AppraiseScoreDetailBean {
    /**
     * 评分名称
     */
    private String name;
    /**
     * 评分
     */
    private String score;
    /**
     * 分占比
     */
    private String percentageScoreRate;

    /**
     * 获取评分名称
     *
     * @return 评分名称
     */
    public String getName() {
        if (name == null) {
            return "";
        }
        return name;
    }


    /**
     * Null input is stored as an empty string, so after any set the field holds a value, and the
     * getter's null check covers beans never set. Returns this so calls chain.
     */
    public AppraiseScoreDetailBean setName(String name) {
        if (name == null) {
            name = "";
        }
        this.name = name;
        return this;
    }

    /**
     * 获取评分
     *
     * @return 评分
     */
    public String getScore() {
        if (score == null) {
            return "";
        }
        return score;
    }


    public AppraiseScoreDetailBean setScore(String score) {
        if (score == null) {
            score = "";
        }
        this.score = score;
        return this;
    }

    /**
     * 获取评分占比
     *
     * @return 评分占比
     */
    public String getPercentageScoreRate() {
        if (percentageScoreRate == null) {
            return "";
        }
        return percentageScoreRate;
    }


    /**
     * The rate is kept exactly as given, with no parsing or range check.
     */
    public AppraiseScoreDetailBean setPercentageScoreRate(String percentageScoreRate) {
        if (percentageScoreRate == null) {
            percentageScoreRate = "";
        }
        this.percentageScoreRate = percentageScoreRate;
        return this;
    }
}
