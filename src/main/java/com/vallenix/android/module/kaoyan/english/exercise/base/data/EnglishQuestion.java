/*
 * Adds two integer fields, questionOrder and showIndex, with plain getters and setters, to the
 * shared Question type. Both start at zero, including after the copy constructor, which hands the
 * source question to the parent constructor.
 */
package com.vallenix.android.module.kaoyan.english.exercise.base.data;

import com.vallenix.android.business.question.data.Question;

public class EnglishQuestion extends Question {

    public int questionOrder;

    public int showIndex;

    public EnglishQuestion() {
    }

    /** The question as loaded, to be numbered within its suite. */
    public EnglishQuestion(Question question) {
        super(question);
    }

    public int getQuestionOrder() {
        return questionOrder;
    }

    public int getShowIndex() {
        return showIndex;
    }

    public void setQuestionOrder(final int questionOrder) {
        this.questionOrder = questionOrder;
    }

    public void setShowIndex(final int showIndex) {
        this.showIndex = showIndex;
    }
}
