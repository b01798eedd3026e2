/*
 * Holds a shop name with a total score and an average score, all stored as strings and set through
 * chained setters that return this.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

public class ScoreTotalBean {
    private String shopName;

    /**
     * Only shopName is mapped from null to "". getScore and getAverageScore return exactly what
     * was stored, which may be null.
     */
    public String getShopName() {
        return shopName == null ? "" : shopName;
    }

    public ScoreTotalBean setShopName(String shopName) {
        this.shopName = shopName == null ? "" : shopName;
        return this;
    }

    public String getScore() {
        return score;
    }

    public ScoreTotalBean setScore(String score) {
        this.score = score;
        return this;
    }

    public String getAverageScore() {
        return averageScore;
    }

    public ScoreTotalBean setAverageScore(String averageScore) {
        this.averageScore = averageScore;
        return this;
    }

    private String score;
    private String averageScore;
}
