/*
 * Describes a card request as a list of card type codes plus one SceneContexts entry per question,
 * holding province, category, question, sheet and exercise ids, the type codes, the answer status
 * and the score. Both classes are plain mutable holders built on BaseData. Every field is public
 * and can also be set through a setter. No setter checks its input, so the int codes and scores
 * are stored exactly as passed.
 */
package com.vallenix.android.question.common.extra_service;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class CardsRequest extends BaseData {

    /**
     * Codes for the cardTypes list; the list holds plain Integer values, so any other number is
     * stored too.
     */
    public static final int CARD_TYPE_ONE2ONE = 1;
    public static final int CARD_TYPE_JINGPINBAN = 2;

    /**
     * Codes for SceneContexts.exerciseType, numbered 1 to 7 with no gaps.
     */
    public static final int EXERCISE_TYPE_NORMAL = 1;
    public static final int EXERCISE_TYPE_JAM = 2;
    public static final int EXERCISE_TYPE_SHENLUN_NORMAL = 3;
    public static final int EXERCISE_TYPE_SHENLUN_JAM = 4;
    public static final int EXERCISE_TYPE_TEXUNYING_NORMAL = 5;
    public static final int EXERCISE_TYPE_TEXUNYING_SHENLUN = 6;
    public static final int EXERCISE_TYPE_BROWSE = 7;

    /**
     * Codes for SceneContexts.answerStatus; 0 is also what the field holds when it is never set,
     * since an int field defaults to zero.
     */
    public static final int ANSWER_STATUS_UNKNOWN = 0;
    public static final int ANSWER_STATUS_RIGHT = 1;
    public static final int ANSWER_STATUS_WRONG = 2;

    /**
     * Both lists are null until their setter runs or the fields are assigned directly; the setters
     * keep the caller's list reference rather than making a copy.
     */
    public List<Integer> cardTypes;
    public List<SceneContexts> sceneContexts;

    public void setCardTypes(List<Integer> cardTypes) {
        this.cardTypes = cardTypes;
    }

    public void setSceneContexts(List<SceneContexts> sceneContexts) {
        this.sceneContexts = sceneContexts;
    }

    /**
     * One question's context; numeric fields left unset stay 0 and tikuPrefix stays null, and
     * score is not checked against totalScore, so a score above the total is stored as given.
     */
    public static class SceneContexts extends BaseData {
        public long provinceId;// 省份id
        public int categoryId;// 考试科目id
        public long questionId;// 题目id
        public long sheetId;
        public long exerciseId;
        public int questionType;
        public int exerciseType;
        public int sheetType;
        public int answerStatus;
        public double score;
        public double totalScore;
        public String tikuPrefix;

        public int getAnswerStatus() {
            return answerStatus;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public long getExerciseId() {
            return exerciseId;
        }

        public int getExerciseType() {
            return exerciseType;
        }

        public long getProvinceId() {
            return provinceId;
        }

        public long getQuestionId() {
            return questionId;
        }

        public int getQuestionType() {
            return questionType;
        }

        public double getScore() {
            return score;
        }

        public long getSheetId() {
            return sheetId;
        }

        public int getSheetType() {
            return sheetType;
        }

        public String getTikuPrefix() {
            return tikuPrefix;
        }

        public double getTotalScore() {
            return totalScore;
        }

        public void setAnswerStatus(int answerStatus) {
            this.answerStatus = answerStatus;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setExerciseId(long exerciseId) {
            this.exerciseId = exerciseId;
        }

        public void setExerciseType(int exerciseType) {
            this.exerciseType = exerciseType;
        }

        public void setProvinceId(long provinceId) {
            this.provinceId = provinceId;
        }

        public void setQuestionId(long questionId) {
            this.questionId = questionId;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public void setSheetId(long sheetId) {
            this.sheetId = sheetId;
        }

        public void setSheetType(int sheetType) {
            this.sheetType = sheetType;
        }

        public void setTikuPrefix(String tikuPrefix) {
            this.tikuPrefix = tikuPrefix;
        }

        public void setTotalScore(double totalScore) {
            this.totalScore = totalScore;
        }
    }
}
