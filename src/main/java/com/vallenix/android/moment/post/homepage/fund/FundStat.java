/*
 * Holds the figures the fund screen displays: a settled total, an unsettled total and four settled
 * breakdown amounts, each read through a plain getter. FundActivity uses it as the response type
 * of the stat request. A field that is never set keeps Java's default 0.0, which formatMoney shows
 * as "0".
 */
package com.vallenix.android.moment.post.homepage.fund;

import com.vallenix.android.common.data.BaseData;

public class FundStat extends BaseData {
    public double settledAnswerFund;
    public double settledEssenceFund;
    public double settledFocusFund;
    public double settledFund;
    public double settledOtherFund;
    public double unsettledFund;

    public double getSettledAnswerFund() {
        return this.settledAnswerFund;
    }

    public double getSettledEssenceFund() {
        return this.settledEssenceFund;
    }

    public double getSettledFocusFund() {
        return this.settledFocusFund;
    }

    public double getSettledFund() {
        return this.settledFund;
    }

    public double getSettledOtherFund() {
        return this.settledOtherFund;
    }

    public double getUnsettledFund() {
        return this.unsettledFund;
    }
}
