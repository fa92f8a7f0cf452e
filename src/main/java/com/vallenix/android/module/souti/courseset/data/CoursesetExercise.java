/*
 * Extends BaseExercise with per-exercise counters, a Sheet, and user and quiz ids, all as public
 * fields read back by plain getters. correctCount, finishCount and questionCount are stored
 * independently, so nothing here keeps one from exceeding another.
 */
package com.vallenix.android.module.souti.courseset.data;

import com.vallenix.android.business.question.data.BaseExercise;
import com.vallenix.android.business.question.data.Sheet;

public class CoursesetExercise extends BaseExercise {
    public int correctCount;
    public long createdTime;

    public String coursePrefix;
    public int finishCount;
    public int questionCount;
    public int quizId;
    public Sheet sheet;
    public int userId;

    public int getCorrectCount() {
        return correctCount;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public String getCoursePrefix() {
        return coursePrefix;
    }

    public int getFinishCount() {
        return finishCount;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public int getQuizId() {
        return quizId;
    }

    /**
     * Returns the stored Sheet reference itself, so changes made through it are seen by anything
     * else holding this exercise.
     */
    public Sheet getSheet() {
        return sheet;
    }

    public int getUserId() {
        return userId;
    }
}
