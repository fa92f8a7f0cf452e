/*
 * Holds a scored writing review for one question: a score against fullMark, a comment, and a list
 * of Suggestion labels, each tied to a character span by its offsets.
 */
package com.vallenix.android.business.question.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class WritingAnalysis extends BaseData {

    public long questionId;
    public double score;
    public double fullMark;
    public String comment;
    public List<Suggestion> suggestionLabels;

    public static class Suggestion extends BaseData {

        public static final int TYPE_ERROR = 1;
        public static final int TYPE_SUCC = 2;
        public static final int TYPE_TIP = 3;

        public int type; // 1表示错别字，2优秀表达，3建议改正。
        public String title;
        public String suggestion; // 具体的错别字或标点符号
        public String explains;
        public int startCharOffset;
        public int endCharOffset;

        /**
         * Assigns the six values as given, with no check that type is one of the TYPE_ codes or
         * that startCharOffset is at most endCharOffset.
         */
        public Suggestion(int type, String title, String suggestion, String explains, int startCharOffset, int endCharOffset) {
            this.type = type;
            this.title = title;
            this.suggestion = suggestion;
            this.explains = explains;
            this.startCharOffset = startCharOffset;
            this.endCharOffset = endCharOffset;
        }
    }


}
