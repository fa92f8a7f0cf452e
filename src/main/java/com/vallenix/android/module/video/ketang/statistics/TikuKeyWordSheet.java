/*
 * Extends the keyword sheet with award data: the rule for how awards are given out, the current
 * user's award with score, rank and beat rate, and the total number of users.
 */
package com.vallenix.android.module.video.ketang.statistics;

import com.vallenix.android.common.data.BaseData;

public class TikuKeyWordSheet extends KeyWordSheet {

    public KeywordAwardRule keywordAwardRule;

    public UserKeywordAward userKeywordAward;

    public int totalUser;

    public static class KeywordAwardRule extends BaseData {
        public float awardScore;
        public int totalAwardQuantity;
        public int totalAwardUser;
        public int eachAwardQuantity;
    }

    public static class UserKeywordAward extends BaseData {
        public float score;
        public int userAwardQuantity;
        public int rank;
        public float beatRate;
    }
}
