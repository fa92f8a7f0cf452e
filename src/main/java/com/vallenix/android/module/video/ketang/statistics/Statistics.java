/*
 * Holds answer statistics for a sheet: per-question option counts with the correct option, the
 * user's own answers and the number of users counted. Both lists identify questions by questionId.
 */
package com.vallenix.android.module.video.ketang.statistics;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class Statistics extends BaseData {
    public List<QuestionStat> questionStats;
    public List<UserAnswer> userAnswers;

    public int totalUser;

    public int getTotalUser() {
        return totalUser;
    }
    public List<QuestionStat> getQuestionStats() {
        return questionStats;
    }

    public List<UserAnswer> getUserAnswers() {
        return userAnswers;
    }

    public static class UserAnswer extends BaseData {
        public long questionId;
        public int status;
        public String userChoiceAnswer;

        public long getQuestionId() {
            return questionId;
        }

        public int getStatus() {
            return status;
        }

        public String getUserChoiceAnswer() {
            return userChoiceAnswer;
        }
    }

    /**
     * One question's result: optionStats holds one entry per option, and correctOption is kept as
     * a string as received.
     */
    public static class QuestionStat extends BaseData {
        public long questionId;
        public List<OptionStat> optionStats; // 每个选项的统计数据
        public String correctOption; // 正确答案

        public String getCorrectOption() {
            return correctOption;
        }

        public long getQuestionId() {
            return questionId;
        }

        /**
         * Returns the per-option list, despite the getter's name.
         */
        public List<OptionStat> getQuestionStats() {
            return optionStats;
        }
    }

    public static class OptionStat extends BaseData {
        public int index; // 选项序号0123...
        public int answerCount; // 选择该选项人数

        public int getAnswerCount() {
            return answerCount;
        }

        public int getIndex() {
            return index;
        }
    }
}
