/*
 * Smart-pen answer made of a JSON-mapped list of the page regions where the answer was written,
 * plus an image URL, a local path and a bucket. Only a non-empty path makes isDone true.
 */
package com.vallenix.android.business.question.data.answer;

import android.graphics.Bitmap;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import unnamed.CollectionUtils;

/**
 * Smartpen 答题类型的数据封装
 */

public class SmartpenAnswer extends Answer {
    @SerializedName("answerQuestionPageList")
    public List<SmartpenInfo> smartpenInfoList;

    @SerializedName("downUrl")
    public String imageUrl;

    public String path;
    /**
     * Marked transient, so Gson and Java serialization skip the in-memory bitmap.
     */
    public transient Bitmap bitmap;
    public String bucket;

    public SmartpenAnswer() {
        this.type = 222;
    }

    @Override
    public boolean isDone() {
        return CollectionUtils.isNotEmptyText(path);
    }

    /**
     * One written region: a book id, a page number and a rectangle given by its start and end
     * coordinates.
     */
    public static class SmartpenInfo extends BaseData {
        public long bookId;

        @SerializedName(value = "pageNum")
        public long pageIndex;

        /**
         * 答题卡答案信息的坐标。
         */
        public double startX;
        public double startY;
        public double endX;
        public double endY;
    }
}
