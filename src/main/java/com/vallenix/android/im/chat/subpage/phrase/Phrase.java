/*
 * A saved phrase with id, title, content, owner id and two timestamps, passed between the phrase
 * screens as a serializable Intent extra and read back with getSerializableExtra in the list
 * screen. clone copies every field from another phrase into this one.
 */
package com.vallenix.android.im.chat.subpage.phrase;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;

public class Phrase extends BaseData implements Serializable {

    /**
     * Fixed version id for Java serialization of the extra.
     */
    public static final long serialVersionUID = 1L;

    // 常用语的id
    public int id;

    // 标题
    public String title;

    // 内容
    public String content;

    // 创建时间
    public long createdTime;

    // 最新更新时间
    public long updatedTime;

    public int userId;

    /**
     * Copies all six fields from the given phrase into this instance; it returns nothing and
     * creates no new object, and a null argument throws NullPointerException.
     */
    public void clone(Phrase phrase) {
        this.id = phrase.id;
        this.title = phrase.title;
        this.content = phrase.content;
        this.createdTime = phrase.createdTime;
        this.updatedTime = phrase.updatedTime;
        this.userId = phrase.userId;
    }

    public String getContent() {
        return content;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public int getUserId() {
        return userId;
    }
}
