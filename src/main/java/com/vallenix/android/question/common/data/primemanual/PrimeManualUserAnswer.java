/*
 * Complete user answer for a manually graded question, adding review text, teacher comments and a
 * list of answer-sheet image reviews on top of the pen answer. Two transient fields let callers
 * attach the owning report and an analysis in memory. isAnswered decides which answers
 * PrimeManualExerciseReport counts when it has no answer reports.
 */
package com.vallenix.android.question.common.data.primemanual;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.JsonUtils;

public class PrimeManualUserAnswer extends PrimeManualSmartpenUserAnswer {
    public String review;
    public String teacherComments;
    public List<ImgAnswerReview> imgAnswerReviewList; // 答题卡的批改

    /**
     * The transient modifier keeps both fields out of Gson serialization and deserialization, so
     * they are null until code assigns them.
     */
    public transient PrimeManualExerciseReport attachedPrimeManualExerciseReport;
    public transient QuestionAnalysis attachedQuestionAnalysis;

    public String getReview() {
        return review;
    }

    /**
     * The answer counts as answered if any one of the answer text, the plain image URL or the
     * image review list is non-empty. Score and review text are not checked.
     */
    public boolean isAnswered() {
        return CollectionUtils.isNotEmpty(getAnswer())
                || CollectionUtils.isNotEmpty(pureAnswerImageUrl)
                || CollectionUtils.isNotEmpty(imgAnswerReviewList);
    }

    public static class ImgAnswerReview extends BaseData {
        public String imgAnswer; // 图片答案
        public String imgReview; // 批改版的图片
        public List<PrimeManualSmartpenUserAnswer.MarkData> markDataList;
        public String imgReviewDetail;

        /**
         * Parses imgReviewDetail once and caches the result in markDataList, so later calls return
         * the cached list. Changing imgReviewDetail after the first call has no effect. A non-null
         * markDataList from the payload takes precedence over the string.
         */
        public List<PrimeManualSmartpenUserAnswer.MarkData> getImgReviewDetail() {
            if (markDataList != null) {
                return markDataList;
            }
            if (CollectionUtils.isEmpty(imgReviewDetail)) {
                markDataList = new ArrayList<PrimeManualSmartpenUserAnswer.MarkData>();
            } else {
                markDataList = (List<PrimeManualSmartpenUserAnswer.MarkData>) JsonUtils.fromJson(imgReviewDetail,
                        new TypeToken<List<MarkData>>() {
                        }.getType());
            }
            return markDataList;
        }
    }
}
