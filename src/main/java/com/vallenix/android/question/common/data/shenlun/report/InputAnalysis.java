package com.vallenix.android.question.common.data.shenlun.report;

import com.vallenix.android.common.data.BaseData;

/**
 * A piece of the user's written answer, with the ids of the scoring points it refers to; pieces
 * nest through children.
 */
public class InputAnalysis extends BaseData {
    public long id;
    public String content;
    public int[] refIds;
    public InputAnalysis[] children;

    public long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public int[] getRefIds() {
        return refIds;
    }

    public InputAnalysis[] getChildren() {
        return children;
    }
}
