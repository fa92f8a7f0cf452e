/*
 * Summarises the answers to one question: an attendance count, a scorekeepers count and per-option
 * tallies. Each OptionStat pairs an option with its count.
 */
package com.vallenix.android.truman.common.data;

import java.util.List;

public class QuestionSummary {

    public AnswerSummary answerSummary;
    public long questionId;

    /**
     * Question also holds this type directly, through its answerSummary field.
     */
    public static class AnswerSummary {
        public int attendStudents;
        public List<OptionStat> optionStats;
        public int scorekeepers;

        public int getAttendStudents() {
            return attendStudents;
        }

        public List<OptionStat> getOptionStats() {
            return optionStats;
        }

        public int getScorekeepers() {
            return scorekeepers;
        }
    }

    public static class OptionStat {
        public int num;
        public int option;

        public int getNum() {
            return num;
        }

        public int getOption() {
            return option;
        }
    }
}
