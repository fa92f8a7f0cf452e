/*
 * Serializable data holder for a quick-ask question, filled through Gson field mapping, since the
 * class has no setters or constructor logic. Its getters return the fields as stored, except that
 * the tiku prefix falls back to the current course prefix when it is empty.
 */
package com.vallenix.android.question.common.extra_service.quick_ask;

import android.text.TextUtils;

import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QuickAskQuestion extends BaseData implements Serializable {
    private int userId;
    private int teacherId;
    private long questionId;
    private long tikuId;
    private int tikuIdType;

    /**
     * Read from the JSON key "subjectiveUserAnswer" rather than the field name.
     */
    @SerializedName(value = "subjectiveUserAnswer")
    private QuestionAnalysis questionAnalysis;

    private String tikuPrefix;
    private UserAnswer userAnswer;

    public QuestionAnalysis getQuestionAnalysis() {
        return questionAnalysis;
    }

    public long getQuestionId() {
        return questionId;
    }

    public long getTikuId() {
        return tikuId;
    }

    public int getTikuIdType() {
        return tikuIdType;
    }

    public String getTikuPrefix() {
        // A null or empty stored prefix is replaced by CourseManager's current prefix on each
        // call.
        return TextUtils.isEmpty(tikuPrefix) ? CourseManager.getInstance().getCurrentPrefix() : tikuPrefix;
    }

    public UserAnswer getUserAnswer() {
        return userAnswer;
    }
}
