/*
 * Holds the id, type code and content shared by every question kind, as public fields with getters
 * and setters.
 */
package com.vallenix.android.business.question.data;

import com.vallenix.android.common.data.BaseData;

/** The fields that every question kind shares: its id, type code and content. */
public class BaseQuestion extends BaseData {
    public long id;
    public int type;
    public String content;

    public BaseQuestion() {
    }

    /**
     * Copies the three fields one by one; the content String is shared rather than duplicated,
     * which is harmless since strings are immutable, and a null argument throws
     * NullPointerException at the first field read.
     */
    public BaseQuestion(BaseQuestion question) {
        this.id = question.id;
        this.type = question.type;
        this.content = question.content;
    }

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
