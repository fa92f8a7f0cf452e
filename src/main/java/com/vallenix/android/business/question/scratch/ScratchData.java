/*
 * Holds scratch state for one question: the exercise and question ids, the scroll offsets, the
 * strokes, a next-stroke value and an int array of excluded answers. Every field is public and
 * also has a plain getter and setter.
 */
package com.vallenix.android.business.question.scratch;

import com.vallenix.android.common.data.BaseData;

import unnamed.ScratchStroke;

public class ScratchData extends BaseData {
    public int exerciseId;
    public int questionId;
    public int scratchScrollX;
    public int scratchScrollY;
    /**
     * Setters store the arrays by reference and getters return them as they are, so changes a
     * caller makes to an array show up in this object.
     */
    public ScratchStroke[] paths;
    public int nextStroke;
    public int[] excludedAnswer;

    /**
     * Leaves both ids at zero and both arrays null.
     */
    public ScratchData() {
    }

    /**
     * Sets only the ids. The scroll offsets and nextStroke stay zero, and paths and excludedAnswer
     * stay null until they are set.
     */
    public ScratchData(int exerciseId, int questionId) {
        this.exerciseId = exerciseId;
        this.questionId = questionId;
    }

    public int[] getExcludedAnswer() {
        return excludedAnswer;
    }

    public int getExerciseId() {
        return exerciseId;
    }

    public int getNextStroke() {
        return nextStroke;
    }

    public ScratchStroke[] getPaths() {
        return paths;
    }

    public int getQuestionId() {
        return questionId;
    }

    public int getScratchScrollX() {
        return scratchScrollX;
    }

    public int getScratchScrollY() {
        return scratchScrollY;
    }

    public void setExcludedAnswer(int[] excludedAnswer) {
        this.excludedAnswer = excludedAnswer;
    }

    public void setExerciseId(int exerciseId) {
        this.exerciseId = exerciseId;
    }

    public void setNextStroke(int nextStroke) {
        this.nextStroke = nextStroke;
    }

    public void setPaths(ScratchStroke[] paths) {
        this.paths = paths;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setScratchScrollX(int scratchScrollX) {
        this.scratchScrollX = scratchScrollX;
    }

    public void setScratchScrollY(int scratchScrollY) {
        this.scratchScrollY = scratchScrollY;
    }
}
