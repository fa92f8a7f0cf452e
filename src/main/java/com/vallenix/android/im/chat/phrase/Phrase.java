/*
 * Phrase record with an id, title, content, created and updated times and an owner id, exposed
 * only through getters. It is Serializable so it can travel in intent extras, as the edit screen
 * does with its "phrase" result.
 */
package com.vallenix.android.im.chat.phrase;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;

public class Phrase extends BaseData implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private String title;
    private String content;
    private long createdTime;
    private long updatedTime;
    private int userId;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Overwrites the six fields declared here with those of the given phrase in place; unlike
     * Object.clone it creates and returns nothing, and a null argument throws
     * NullPointerException.
     */
    public void clone(Phrase phrase) {
        this.id = phrase.id;
        this.title = phrase.title;
        this.content = phrase.content;
        this.createdTime = phrase.createdTime;
        this.updatedTime = phrase.updatedTime;
        this.userId = phrase.userId;
    }
}
