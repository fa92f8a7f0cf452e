/*
 * Pairs a challenge result with a sign result as one data object for the result page. Each
 * reference is read and replaced through plain accessors and is null until something assigns it.
 */
package com.vallenix.android.module.kaoyan.reciteword.report.challenge;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.kaoyan.reciteword.data.SignResult;

/**
 * 结果页面的数据对象
 */
public class ReportData extends BaseData {

    public ChallengeResult challengeResult;
    public SignResult signResult;

    public ChallengeResult getChallengeResult() {
        return challengeResult;
    }

    public void setChallengeResult(ChallengeResult challengeResult) {
        this.challengeResult = challengeResult;
    }

    public SignResult getSignResult() {
        return signResult;
    }

    public void setSignResult(SignResult signResult) {
        this.signResult = signResult;
    }
}
