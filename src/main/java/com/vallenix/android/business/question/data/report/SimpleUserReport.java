/*
 * Extends the rank and forecast metadata with the user's own forecast score, answer and exercise
 * counts, last-year figures and trend points. The has* checks treat a negative score or a rank
 * index of zero or less as absent, which lets the values of a report decide what can be shown.
 */
package com.vallenix.android.business.question.data.report;

public class SimpleUserReport extends SimpleUserReportMeta {

    public double forecastScore;
    public int answerCount;
    public long exerciseId;

    // 刷题有关的数据
    public double lastYearMaxScore;
    public int lastYearMaxQuestionCount;
    public TrendPoint[] trends;
    public long updatedTime;
    public int exerciseTime;
    public int exerciseDay;
    public int exerciseCount;
    public String lastYearText;
    public int correctCount;


    public long getUpdatedTime() {
        return updatedTime;
    }

    public int getExerciseTime() {
        return exerciseTime;
    }

    public int getExerciseDay() {
        return exerciseDay;
    }

    public int getExerciseCount() {
        return exerciseCount;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public int getLastYearMaxQuestionCount() {
        return lastYearMaxQuestionCount;
    }

    public String getLastYearText() {
        return lastYearText;
    }

    public TrendPoint[] getTrends() {
        return trends;
    }

    public double getLastYearMaxScore() {
        return lastYearMaxScore;
    }

    public double getForecastScore() {
        return forecastScore;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    /**
     * A forecast score of 0 counts as present; only negative values mean there is none.
     */
    public boolean hasForecastScore() {
        return forecastScore >= 0;
    }

    public boolean hasMaxForecastScore() {
        // Reads maxForecastScore from the parent type, using the same rule of a negative value
        // meaning absent.
        return maxForecastScore >= 0;
    }

    /**
     * A count rank is usable only when the rank index is positive and the user has answered at
     * least one question.
     */
    public boolean hasCountRankIndex() {
        return countRankIndex > 0 && getAnswerCount() > 0;
    }

    /**
     * A score rank is usable only when the rank index is positive and a forecast score is present
     * (>= 0).
     */
    public boolean hasScoreRankIndex() {
        return scoreRankIndex > 0 && hasForecastScore();
    }

    public void setForecastScore(double forecastScore) {
        this.forecastScore = forecastScore;
    }

    public long getExerciseId() {
        return exerciseId;
    }
}
