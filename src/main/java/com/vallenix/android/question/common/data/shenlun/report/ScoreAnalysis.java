/*
 * Describes one scoring item as a tree node: an id, name, show flag, full mark, earned score,
 * comment and diagnose, plus the rules applied to it and child items of the same type. Rule wraps
 * only a type code whose known values are listed as constants. The class holds data and exposes
 * getters, computing nothing.
 */
package com.vallenix.android.question.common.data.shenlun.report;

import com.vallenix.android.common.data.BaseData;

public class ScoreAnalysis extends BaseData {

    public static class Rule extends BaseData {
        // 规则类型定义, 分组得分，重复得分，累加得分，多项求和，去重最多，词数得分，全题总分
        public static final int RULE_TYPE_GROUP_SCORE = 1;
        public static final int RULE_TYPE_REPEAT_SCORE = 2;
        public static final int RULE_TYPE_ADD_SCORE = 3;
        public static final int RULE_TYPE_SUM_SCORE = 4;
        public static final int RULE_TYPE_DISTINCT_MAX = 5;
        public static final int RULE_TYPE_WORD_COUNT_SCORE = 6;
        public static final int RULE_TYPE_TOTAL_SCORE = 7;
        /**
         * Codes 13 to 16 are the MANUAL variants. The numbers between 7 and 13 have no constant
         * here.
         */
        public static final int RULE_TYPE_MANUAL_LINE = 13;
        public static final int RULE_TYPE_MANUAL_KEYWORD = 14;
        public static final int RULE_TYPE_MANUAL_PI_LINE = 15;
        public static final int RULE_TYPE_MANUAL_PI_KEYWORD = 16;

        public int type;

        public int getType() {
            return type;
        }
    }

    public long id;
    public boolean show;
    public int type;
    public String name;
    public double fullMark;
    public double score;
    public String comment;
    public Diagnose diagnose;
    public Rule[] rules;
    /**
     * Nested items repeat the same structure, so a full walk must recurse through children at each
     * level.
     */
    public ScoreAnalysis[] children;

    public ScoreAnalysis[] getChildren() {
        return children;
    }

    public String getComment() {
        return comment;
    }

    public Diagnose getDiagnose() {
        return diagnose;
    }

    public double getFullMark() {
        return fullMark;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Rule[] getRules() {
        return rules;
    }

    public double getScore() {
        return score;
    }

    public int getType() {
        return type;
    }

    public boolean isShow() {
        return show;
    }
}
