/*
 * Mutable request body pairing a question id with answer text and a list of picture ids. Setters
 * store values as given, with no checks on the id, text or list.
 */
package com.vallenix.android.moment.question.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class AnswerRequest extends BaseData {
    public long questionId;
    public String text;
    public List<Long> picIds;

    public List<Long> getPicIds() {
        return this.picIds;
    }

    public long getQuestionId() {
        return this.questionId;
    }

    public String getText() {
        return this.text;
    }


    public void setPicIds(List<Long> picIds) {
        this.picIds = picIds;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setText(String text) {
        this.text = text;
    }
}
