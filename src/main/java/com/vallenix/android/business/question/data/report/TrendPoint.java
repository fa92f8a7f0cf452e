package com.vallenix.android.business.question.data.report;

import com.vallenix.android.common.data.BaseData;

/** One point of a user's score trend: when, and the score then. */
public class TrendPoint extends BaseData {
    public long time;
    public double score;
}
