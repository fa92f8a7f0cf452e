/*
 * Holds a written answer either as text or as a smart-pen submission, told apart by contentType
 * (JSON name subjectAnswerType), plus two long time values. equals compares only the answer text.
 * isDone is always true for a smart-pen answer and otherwise needs non-empty text.
 */
package com.vallenix.android.business.question.data.answer;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import unnamed.CollectionUtils;

public class WritingAnswer extends Answer {
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_SMARTPEN = 1;

    public String answer;

    @SerializedName("subjectAnswerType")
    public int contentType;
    public long time;
    public long elapsedTime;

    public WritingAnswer() {
        this.type = 204;
    }

    public WritingAnswer(String answer) {
        this();
        this.answer = answer;
    }

    /**
     * Fluent setter that returns this so calls can be chained.
     */
    public WritingAnswer answer(String answer) {
        this.answer = answer;
        return this;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == null) {
            return false;
        }

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WritingAnswer)) {
            return false;
        }
        WritingAnswer rhs = (WritingAnswer) obj;
        // Null on both sides counts as equal, and null only on this side counts as unequal.
        if (answer == null && rhs.answer == null) {
            return true;
        } else if (answer == null) {
            return false;
        } else {
            return answer.equals(rhs.answer);
        }
    }

    public String getAnswer() {
        return answer;
    }

    @Override
    public boolean isDone() {
        // Smart-pen answers count as done even without text, for example contentType 1 with answer
        // null.
        if (contentType == TYPE_SMARTPEN) {
            return true;
        }
        return !CollectionUtils.isEmptyText(answer);
    }

    public boolean isSmartpenAnswer() {
        return contentType == TYPE_SMARTPEN;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setElapsedTime(long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    /**
     * Maps the flag onto the two type constants. A contentType other than 1 read from JSON is
     * handled as text by isSmartpenAnswer and isDone.
     */
    public void setSmartpenAnswer(boolean isSmartpen) {
        this.contentType = isSmartpen ? TYPE_SMARTPEN : TYPE_TEXT;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
