/*
 * Holds one shop's score, its maximum and a title for the score. Each setter returns this, so a
 * bean can be built in one chained expression.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

public class ScoreTopFiveBean {

    /**
     * Neither String field is ever read back as null. The setters store "" for null, and the
     * getters return "" for a field that was never set.
     */
    private String shopName;
    private String scoreTitle;
    /**
     * score and maxScore default to 0, and nothing here checks one against the other.
     */
    private int score;
    private int maxScore;

    public String getShopName() {
        return shopName == null ? "" : shopName;
    }

    public ScoreTopFiveBean setShopName(String shopName) {
        this.shopName = shopName == null ? "" : shopName;
        return this;
    }

    public String getScoreTitle() {
        return scoreTitle == null ? "" : scoreTitle;
    }

    public ScoreTopFiveBean setScoreTitle(String scoreTitle) {
        this.scoreTitle = scoreTitle == null ? "" : scoreTitle;
        return this;
    }

    public int getScore() {
        return score;
    }

    public ScoreTopFiveBean setScore(int score) {
        this.score = score;
        return this;
    }

    public int getMaxScore() {
        return maxScore;
    }

    public ScoreTopFiveBean setMaxScore(int maxScore) {
        this.maxScore = maxScore;
        return this;
    }
}
