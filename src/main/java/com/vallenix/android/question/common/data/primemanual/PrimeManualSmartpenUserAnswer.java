/*
 * User answer with pen data: the mark data as a JSON string, plus URLs for the marked and the
 * plain answer images, each read from its own JSON key. getMarkData parses the string into
 * MarkData items, each holding a comment at a point with a score and a full score.
 */
package com.vallenix.android.question.common.data.primemanual;

import android.graphics.PointF;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.JsonUtils;

public class PrimeManualSmartpenUserAnswer extends BasePrimeManualUserAnswer {
    @SerializedName("dotData")
    public String markData; // 笔迹信息
    @SerializedName("imgReview")
    public String markAnswerImageUrl; // 批注后的答案地址
    @SerializedName("imgAnswer")
    public String pureAnswerImageUrl; // 纯答案地址

    /**
     * Returns a new empty list when the string is empty. Otherwise it parses the JSON again on
     * every call and caches nothing, unlike ImgAnswerReview.getImgReviewDetail.
     */
    public List<MarkData> getMarkData() {
        if (CollectionUtils.isEmpty(markData)) {
            return new ArrayList<PrimeManualSmartpenUserAnswer.MarkData>();
        }
        return (List<MarkData>) JsonUtils.fromJson(markData, new TypeToken<List<MarkData>>() {
                }.getType());
    }

    public static class MarkData extends BaseData {
        public String comment;
        public PointF point;
        public float fullScore;
        public float score;
    }
}
