/*
 * Holds a report's exercise id, name, question, correct and answered counts, elapsed and creation
 * times, full mark and top-level keypoints, typed by the keypoint node class T so that
 * getKeypoints returns nodes whose getChildren yields that same type.
 */
package com.vallenix.android.business.question.data.report;

import com.vallenix.android.common.data.BaseData;

/** What every exercise report holds: the exercise, its counts and times, and a keypoint tree. */
public class BaseReport<T extends BaseKeypointReport<T>> extends BaseData {
    public long exerciseId;
    public String name;
    public int questionCount;
    public int correctCount;
    public int answerCount;
    public int elapsedTime;
    public long createdTime;
    public double fullMark;
    public T[] keypoints;

    public long getExerciseId() {
        return exerciseId;
    }

    public String getName() {
        return name;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public int getElapsedTime() {
        return elapsedTime;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public double getFullMark() {
        return fullMark;
    }

    /**
     * Returns the array itself rather than a copy; walking deeper goes through each node's
     * getChildren.
     */
    public T[] getKeypoints() {
        return keypoints;
    }
}
