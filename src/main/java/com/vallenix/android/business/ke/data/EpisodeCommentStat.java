/*
 * Holds an episode's rating summary: the rater count, two average scores, the count for each star
 * level from one to five, the update time and the current user's score. Values are stored as
 * given. Nothing derives the averages or checks that the star counts add up to scoreCount.
 */
package com.vallenix.android.business.ke.data;

import com.vallenix.android.common.data.BaseData;

/**
 * 回放评分相关实体
 */
public class EpisodeCommentStat extends BaseData {

    public long episodeId; // 回放id
    /**
     * This is exposed through getCount and setCount rather than a pair of methods named after
     * scoreCount.
     */
    public int scoreCount; //已评人数

    public float avgScore; //平均分
    /**
     * This is stored independently of avgScore, and no conversion between the two happens here.
     */
    public float fiveGradeAvgScore; // 五分制平均分
    public int fiveStarCount; // 5星数
    public int fourStarCount; // 4星数
    public int threeStarCount; // 3星数
    public int twoStarCount; // 2星数
    public int oneStarCount; // 1星数
    public long updateTime;// 更新时间
    public float myScore; // 我的评分

    public float getAvgScore() {
        return avgScore;
    }

    public int getCount() {
        return scoreCount;
    }

    public long getEpisodeId() {
        return episodeId;
    }

    public float getFiveGradeAvgScore() {
        return fiveGradeAvgScore;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public float getMyScore() {
        return myScore;
    }

    public int getFiveStarCount() {
        return fiveStarCount;
    }

    public int getFourStarCount() {
        return fourStarCount;
    }

    public int getOneStarCount() {
        return oneStarCount;
    }

    public int getThreeStarCount() {
        return threeStarCount;
    }

    public int getTwoStarCount() {
        return twoStarCount;
    }

    public void setAvgScore(float avgScore) {
        this.avgScore = avgScore;
    }

    public void setCount(int count) {
        this.scoreCount = count;
    }

    public void setEpisodeId(long episodeID) {
        this.episodeId = episodeID;
    }

    public void setFiveGradeAvgScore(float fiveGradeAvgScore) {
        this.fiveGradeAvgScore = fiveGradeAvgScore;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Takes an int and widens it into the float field, so only whole-number scores can be set
     * through here. Direct assignment to myScore allows fractions.
     */
    public void setMyScore(int myScore) {
        this.myScore = myScore;
    }

    public void setFiveStarCount(int fiveStarCount) {
        this.fiveStarCount = fiveStarCount;
    }

    public void setFourStarCount(int fourStarCount) {
        this.fourStarCount = fourStarCount;
    }

    public void setOneStarCount(int oneStarCount) {
        this.oneStarCount = oneStarCount;
    }

    public void setThreeStarCount(int threeStarCount) {
        this.threeStarCount = threeStarCount;
    }

    public void setTwoStarCount(int twoStarCount) {
        this.twoStarCount = twoStarCount;
    }
}
