/*
 * Carries the result of one exercise submission: its score, rank and paper-wide statistics, the
 * per-question AnswerReport array, the chapters and the writing analyses. It also holds nested
 * statistics types for a jam, daily correct rate and answer speed. Most members are plain fields
 * set by Gson, with the JSON names dailyStat and answerTimes mapped through SerializedName. Only
 * three methods compute anything: processWritingAnalysisList indexes analyses by question id,
 * getQuestionCount sums the chapter counts when the base count is unset, and hasWrongQuestion
 * scans the answers.
 */
package com.vallenix.android.business.question.data.report;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.question.data.Chapter;
import com.vallenix.android.business.question.data.WritingAnalysis;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.common.data.IExerciseReport;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ArrayUtils;
import unnamed.CollectionUtils;

public class ExerciseReport extends BaseReport<ExerciseKeypointReport> implements IExerciseReport {

    /**
     * Named values for the type field. setType accepts any int, so other values can also be
     * stored.
     */
    public static final int TYPE_HISTORY_EXAM = 1;
    public static final int TYPE_TEMPLATE_PRACTICE = 2;

    public int type;
    public double difficulty;
    public double answerableScore;
    public double score;
    public double beatPercentage;
    public double scoreRank;
    public double avgCorrectNum;
    public double paperAverageScore;
    public double paperScoreSigma;
    public double paperHighestScore;
    public double paperScoreRank;
    public String shareUrl;
    public int submitRank;
    public int correctRate;
    public int highestCorrectNum;
    public int subjectAnswerCount;
    public int totalCount;
    public long paperId;
    /**
     * getProvinceId returns this field.
     */
    public long pd;
    public int courseId;
    /**
     * Exposed through getGetReportTime because the field name already begins with "get".
     */
    public long getReportTime;
    public AnswerReport[] answers;
    /**
     * Initialised to an empty string, so getTrendLabel does not return null unless null is set
     * later.
     */
    public String trendLabel = "";
    public JamStatEntity jamStat;
    public long jamStartTime;
    public long jamEndTime;
    public List<WritingAnalysis> analysis;
    public String provinceName;
    public List<Chapter> chapters;
    public long submitTime;
    public long sheetId;
    public Episode video;
    @SerializedName("dailyStat")
    public AnswerCorrectRateAnalysis answerCorrectRateAnalysis;
    @SerializedName("answerTimes")
    public AnswerTimeAnalysis answerTimeAnalysis;
    public int presetTime;
    public boolean zyk;
    /**
     * Returns a new HashMap from questionId to analysis, which is empty for a null or empty list.
     * When two entries share a questionId the later one wins, so [A(id 7), B(id 7)] gives {7: B}.
     */
    public static Map<Long, WritingAnalysis> processWritingAnalysisList(List<WritingAnalysis> analysisList) {
        Map<Long, WritingAnalysis> questionId2Analysis = new HashMap<>();
        if (CollectionUtils.isEmpty(analysisList)) {
            return questionId2Analysis;
        }
        for(WritingAnalysis analysis: analysisList) {
            questionId2Analysis.put(analysis.questionId, analysis);
        }
        return questionId2Analysis;
    }

    public boolean isZyk() {
        return zyk;
    }

    /**
     * The report id is the exercise id from the base type, not paperId or sheetId.
     */
    public long getId() {
        return getExerciseId();
    }


    public AnswerReport[] getAnswers() {
        return answers;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getSubmitRank() {
        return submitRank;
    }

    public double getBeatPercentage() {
        return beatPercentage;
    }

    public int getCorrectRate() {
        return correctRate;
    }


    public int getHighestCorrectNum() {
        return highestCorrectNum;
    }


    public double getDifficulty() {
        return difficulty;
    }

    public double getScoreRank() {
        return scoreRank;
    }

    public double getPaperAverageScore() {
        return paperAverageScore;
    }

    public double getPaperScoreSigma() {
        return paperScoreSigma;
    }

    public double getPaperHighestScore() {
        return paperHighestScore;
    }

    public double getPaperScoreRank() {
        return paperScoreRank;
    }

    public double getAvgCorrectNum() {
        return avgCorrectNum;
    }


    public void setAnswers(AnswerReport[] answers) {
        this.answers = answers;
    }


    public void setScore(double score) {
        this.score = score;
    }

    public void setScoreRank(double scoreRank) {
        this.scoreRank = scoreRank;
    }

    public void setPaperAverageScore(double paperAverageScore) {
        this.paperAverageScore = paperAverageScore;
    }


    public void setPaperScoreRank(double paperScoreRank) {
        this.paperScoreRank = paperScoreRank;
    }


    public long getGetReportTime() {
        return getReportTime;
    }

    public long getPaperId() {
        return paperId;
    }

    public String getTrendLabel() {
        return trendLabel;
    }

    public void setTrendLabel(String trendLabel) {
        this.trendLabel = trendLabel;
    }


    public JamStatEntity getJamStat() {
        return jamStat;
    }

    public long getJamStartTime() {
        return jamStartTime;
    }

    public long getJamEndTime() {
        return jamEndTime;
    }

    public List<WritingAnalysis> getAnalysis() {
        return analysis;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public double getAnswerableScore() {
        return answerableScore;
    }

    public void setAnswerableScore(double answerableScore) {
        this.answerableScore = answerableScore;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public long getProvinceId() {
        return pd;
    }

    public long getSubmitTime() {
        return submitTime;
    }

    public long getSheetId() {
        return sheetId;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setJamStat(JamStatEntity jamStat) {
        this.jamStat = jamStat;
    }

    public Episode getVideo() {
        return video;
    }

    public void setVideo(Episode video) {
        this.video = video;
    }

    public int getPresetTime() {
        return presetTime;
    }

    public void setPresetTime(int presetTime) {
        this.presetTime = presetTime;
    }

    /**
     * Statistics for a jam session, with scores, sigma, user and question counts, a preset time
     * and averages per chapter in two parallel lists.
     */
    public static class JamStatEntity extends BaseData {
        public int jamId;
        public int courseId;
        public double sigma;
        public int totalUser;
        public int presetTime;
        public double highestScore;
        public double avgScore;
        public List<Double> avgChapterScore;
        public double avgAnswerCount;
        public List<Double> avgChapterTime;
        public int questionCount;

        public int getCourseId() {
            return courseId;
        }

        public int getJamId() {
            return jamId;
        }

        public double getSigma() {
            return sigma;
        }

        public int getTotalUser() {
            return totalUser;
        }

        public double getHighestScore() {
            return highestScore;
        }

        public double getAvgScore() {
            return avgScore;
        }

        public double getAvgAnswerCount() {
            return avgAnswerCount;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public void setAvgScore(double avgScore) {
            this.avgScore = avgScore;
        }

        public void setAvgAnswerCount(double avgAnswerCount) {
            this.avgAnswerCount = avgAnswerCount;
        }

        public void setAvgChapterScore(List<Double> avgChapterScore) {
            this.avgChapterScore = avgChapterScore;
        }

        public void setAvgChapterTime(List<Double> avgChapterTime) {
            this.avgChapterTime = avgChapterTime;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public void setHighestScore(double highestScore) {
            this.highestScore = highestScore;
        }

        public void setJamId(int jamId) {
            this.jamId = jamId;
        }

        public void setPresetTime(int presetTime) {
            this.presetTime = presetTime;
        }

        public void setQuestionCount(int questionCount) {
            this.questionCount = questionCount;
        }

        public void setSigma(double sigma) {
            this.sigma = sigma;
        }

        public void setTotalUser(int totalUser) {
            this.totalUser = totalUser;
        }

        public int getPresetTime() {
            return presetTime;
        }

        public List<Double> getAvgChapterScore() {
            return avgChapterScore;
        }

        public List<Double> getAvgChapterTime() {
            return avgChapterTime;
        }

    }

    public double getScore() {
        return score;
    }

    @Override
    public int getQuestionCount() {
        // questionCount comes from the base type. A positive value is returned as it is; otherwise
        // the chapter counts are added into the field, so the sum is cached. Chapters of 10 and 15
        // store 25, and later calls return 25 without summing again. When the sum is 0 the field
        // stays 0 and the loop runs again on each call.
        if (questionCount > 0) {
            // 如果在base里面已经有值了，使用
            return questionCount;
        }
        if (chapters != null) {
            for (Chapter chapter : chapters) {
                this.questionCount += chapter.questionCount;
            }
        }
        return this.questionCount;
    }

    public boolean hasWrongQuestion() {
        // A null or empty array gives false, and the scan stops at the first AnswerReport whose
        // isWrong is true.
        if (ArrayUtils.isEmptyArray(answers)) {
            return false;
        }
        for (AnswerReport answerReport : answers) {
            if (answerReport.isWrong()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bound from the JSON key dailyStat. It holds the average and highest correct rates and the
     * beat ratio as floats.
     */
    public static class AnswerCorrectRateAnalysis extends BaseData {
        public float avgCorrectRate;
        public float beatRatio;
        public float highestCorrectRate;
    }

    /**
     * Bound from the JSON key answerTimes. TimeItem.type takes one of the SPEED_TYPE values from 1
     * to 4, and count gives the number of questions of that type.
     */
    public static class AnswerTimeAnalysis extends BaseData {
        /**
         * 答题时间在快或者慢的题的时间界限
         */
        public static final int SPEED_TYPE_STANDARD = 1;
        public static final int SPEED_TYPE_SLOW = 2;
        public static final int SPEED_TYPE_FAST = 3;
        /**
         * 未回答
         */
        public static final int SPEED_TYPE_NOT_ANSWER = 4;
        /**
         * 答题时间快慢题目类型
         */
        public static class TimeItem extends BaseData {
            /**
             * 标志题目的快慢
             */
            public int type;

            /**
             * 每类快慢的题目个数
             */
            public int count;
        }

        /**
         * 结论描述
         */
        public String desc;

        /**
         * 答题快慢数据分析结果
         */
        public List<TimeItem> answerTimeItems;
    }
}
