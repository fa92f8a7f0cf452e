/*
 * The request body for posting an announcement: editor, text, and a top flag stored as an int.
 */
package com.vallenix.android.im.timchat.model;

import com.vallenix.android.common.data.BaseData;

public class NoticePost  extends BaseData {

    /**
     * Values for top: 1 pins the notice, 0 leaves it unpinned.
     */
    public static final int IS_SET_TOP = 1;
    public static final int NOT_SET_TOP = 0;

    private String editor;
    private String content;
    private int top;

    public NoticePost(String editor, String content, int top) {
        this.editor = editor;
        this.content = content;
        this.top = top;
    }
}
