/*
 * Request body for a new question. CreateQuestionActivity sets only the title, content and target
 * user id; picIds stays null there, and the picked images travel to the view model as a separate
 * argument. Setters store values without checks.
 */
package com.vallenix.android.moment.question.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class QuestionRequest extends BaseData {
    public long targetUserId;
    public String title;
    public String content;
    public List<Long> picIds;

    public String getContent() {
        return this.content;
    }

    public List<Long> getPicIds() {
        return this.picIds;
    }

    public long getTargetUserId() {
        return this.targetUserId;
    }

    public String getTitle() {
        return this.title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPicIds(List<Long> picIds) {
        this.picIds = picIds;
    }

    public void setTargetUserId(long targetUserId) {
        this.targetUserId = targetUserId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
