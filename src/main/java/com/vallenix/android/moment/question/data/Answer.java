/*
 * Holds one answer as plain fields: id, creation time, text and image URLs. Its integer scored
 * flag is read back as a boolean.
 */
package com.vallenix.android.moment.question.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class Answer extends BaseData {
    public long id;
    public long createdTime;
    public String text;
    public List<String> imgUrls;
    public int isScored;

    public long getId() {
        return this.id;
    }

    public long getCreatedTime() {
        return this.createdTime;
    }

    public String getText() {
        return this.text;
    }

    public List<String> getImgUrls() {
        return this.imgUrls;
    }

    /**
     * Only exactly 1 counts as scored; 0, 2 or any other value reads as false.
     */
    public boolean isScored() {
        return this.isScored == 1;
    }
}
