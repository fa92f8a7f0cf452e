/*
 * Holds one suite: its index, the material it is built on, its list of English questions, and
 * startIndexOfTotal, the overall index of its first question. BaseQuestionSuiteFragment adds a
 * question's position inside the suite to startIndexOfTotal to get its index across the course.
 */
package com.vallenix.android.module.kaoyan.english.exercise.base.data;

import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.common.data.BaseData;

import java.util.ArrayList;
import java.util.List;

public class QuestionSuite extends BaseData {
    public int index;

    public int startIndexOfTotal;

    public Material material;

    /**
     * Starts as an empty list, so getQuestionCount is 0 until setQuestions runs. setQuestions
     * stores the given list itself.
     */
    public List<EnglishQuestion> questions = new ArrayList<>();

    public int getIndex() {
        return index;
    }

    public Material getMaterial() {
        return material;
    }

    public int getQuestionCount() {
        return questions.size();
    }

    public List<EnglishQuestion> getQuestions() {
        return questions;
    }

    public int getStartIndexOfTotal() {
        return startIndexOfTotal;
    }

    public void setIndex(final int index) {
        this.index = index;
    }

    public void setMaterial(final Material material) {
        this.material = material;
    }

    public void setQuestions(final List<EnglishQuestion> questions) {
        this.questions = questions;
    }

    public void setStartIndexOfTotal(final int startIndexOfTotal) {
        this.startIndexOfTotal = startIndexOfTotal;
    }
}
