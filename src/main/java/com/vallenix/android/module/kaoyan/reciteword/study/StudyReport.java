/*
 * Holds a study-session report as plain public fields with getters, extending BaseData, while the
 * nested ReportWord adds per-word display state to Word. The SerializedName annotation shows that
 * Gson fills these fields from JSON, so field names double as JSON keys and renaming one changes
 * what gets read. getAllWords is the only getter with logic, and ReportWord.setExpend is the only
 * mutator.
 */
package com.vallenix.android.module.kaoyan.reciteword.study;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.kaoyan.wordbase.data.Word;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.StringUtils;

public class StudyReport extends BaseData {
    public int score;
    public int fullScore;
    public int scoreDiff;
    public int nextStage;
    public double finishedPercent;
    public int courseLearnedCnt;
    public int starCnt;
    public String h5Url;
    public String shareUrl;
    public String shareUrl1;
    public int signContinuCnt;
    public int signTotalCnt;
    public int todayLearnedWordCount;
    public int learnedWordCount;
    public List<ReportWord> allWords;
    public int studyTime;
    public int challengeCnt;
    public boolean canContinue;
    public Object tips;

    public int getScore() {
        return score;
    }

    public int getFullScore() {
        return fullScore;
    }

    public int getScoreDiff() {
        return scoreDiff;
    }

    public int getNextStage() {
        return nextStage;
    }

    public double getFinishedPercent() {
        return finishedPercent;
    }

    public int getCourseLearnedCnt() {
        return courseLearnedCnt;
    }

    public int getStarCnt() {
        return starCnt;
    }

    public String getH5Url() {
        return h5Url;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareUrl1() {
        return shareUrl1;
    }

    public int getSignContinuCnt() {
        return signContinuCnt;
    }

    public int getSignTotalCnt() {
        return signTotalCnt;
    }

    public int getTodayLearnedWordCount() {
        return todayLearnedWordCount;
    }

    public int getLearnedWordCount() {
        return learnedWordCount;
    }

    public List<ReportWord> getAllWords() {
        // When StringUtils.isEmpty flags allWords, a new ArrayList is returned and not stored
        // back, so adding to the result leaves the report unchanged; otherwise the field itself is
        // returned and edits to it show in the report.
        if (StringUtils.isEmpty(allWords)) {
            return new ArrayList<>();
        }
        return allWords;
    }

    public int getStudyTime() {
        return studyTime;
    }

    public int getChallengeCnt() {
        return challengeCnt;
    }

    public boolean isCanContinue() {
        return canContinue;
    }

    public Object getTips() {
        return tips;
    }

    public static class ReportWord extends Word implements Serializable {
        public String showTag;
        /**
         * UI state toggled through setExpend; it starts false for each word, and setExpend returns
         * this so calls can be chained while building a list.
         */
        public boolean isExpend = false;
        /**
         * The JSON key is new, a Java keyword that cannot be a field name, so the annotation maps
         * it onto isNew.
         */
        @SerializedName("new")
        public boolean isNew;

        public String getShowTag() {
            return showTag;
        }

        public boolean isExpend() {
            return isExpend;
        }

        public boolean isNew() {
            return isNew;
        }

        public ReportWord setExpend(boolean expend) {
            isExpend = expend;
            return this;
        }
    }
}
