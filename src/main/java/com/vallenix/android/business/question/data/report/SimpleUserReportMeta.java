/*
 * Holds the statistics shared by a user report: the user id, the count and score rank indexes, the
 * total user count, the spread of forecast scores and the full mark. Beyond plain getters and
 * setters, set copies all nine of these fields from another instance.
 */
package com.vallenix.android.business.question.data.report;

import com.vallenix.android.common.data.BaseData;

public class SimpleUserReportMeta extends BaseData {

    public int userId;
    /**
     * SimpleUserReport treats a rank index of 0 or less as having no rank.
     */
    public int countRankIndex;
    public int scoreRankIndex;
    public int totalUserCount;
    public double sigma;
    public double avgForecastScore;
    public int maxQuestionCount;
    public double maxForecastScore;
    public int fullMark;

    public int getCountRankIndex() {
        return countRankIndex;
    }

    public int getFullMark() {
        return fullMark;
    }

    public int getMaxQuestionCount() {
        return maxQuestionCount;
    }

    public double getSigma() {
        return sigma;
    }

    public double getMaxForecastScore() {
        return maxForecastScore;
    }

    public int getScoreRankIndex() {
        return scoreRankIndex;
    }

    public int getTotalUserCount() {
        return totalUserCount;
    }

    public void setMaxForecastScore(double maxForecastScore) {
        this.maxForecastScore = maxForecastScore;
    }

    public void setSigma(double sigma) {
        this.sigma = sigma;
    }

    public double getAvgForecastScore() {
        return avgForecastScore;
    }

    public void setAvgForecastScore(double avgForecastScore) {
        this.avgForecastScore = avgForecastScore;
    }

    public void setFullMark(int fullMark) {
        this.fullMark = fullMark;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Copies all nine fields declared here through the getters of other, which must be non-null.
     * Fields of a subclass, such as forecastScore in SimpleUserReport, are not copied.
     */
    public void set(SimpleUserReportMeta other) {
        userId = other.getUserId();
        maxForecastScore = other.getMaxForecastScore();
        avgForecastScore = other.getAvgForecastScore();
        maxQuestionCount = other.getMaxQuestionCount();
        totalUserCount = other.getTotalUserCount();

        scoreRankIndex = other.getScoreRankIndex();
        countRankIndex = other.getCountRankIndex();

        sigma = other.getSigma();
        fullMark = other.getFullMark();
    }
}
