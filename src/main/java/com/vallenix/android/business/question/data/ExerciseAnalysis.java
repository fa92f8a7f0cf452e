/*
 * Gson-mapped analysis of an exercise. It holds a teacher's composition comment, read from the
 * JSON key "teacherCommentVO", with suggestion and analysis paragraphs. It also holds a list of
 * per-aspect scores, each with a name, score and full mark.
 */
package com.vallenix.android.business.question.data;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExerciseAnalysis extends BaseData {

    @SerializedName("teacherCommentVO")
    public CompositionAnalysis compositionAnalysis;

    public List<AspectScore> aspectScores;

    public static class CompositionAnalysis extends BaseData {
        public List<ParagraphDetail> suggestionParagraphDetails;
        public List<ParagraphDetail> analyseParagraphDetails;
    }

    public static class AspectScore extends BaseData {
        public String name;
        public double score;
        public double fullmark;
    }

    public static class ParagraphDetail extends BaseData {
        public String content;
        public String title;
    }
}
