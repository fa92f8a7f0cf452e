/*
 * Request holding a question id, a double score and a remark, written through setters and read
 * back through getters. No range is enforced on the score here, so any double value is kept.
 */
package com.vallenix.android.moment.question.data;

import com.vallenix.android.common.data.BaseData;

public class EvaluateRequest extends BaseData {
    public long questionId;
    public double score;
    public String remark;

    public long getQuestionId() {
        return this.questionId;
    }

    public String getRemark() {
        return this.remark;
    }

    public double getScore() {
        return this.score;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setScore(double score) {
        this.score = score;
    }
}
