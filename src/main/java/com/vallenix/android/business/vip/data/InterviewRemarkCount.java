/*
 * Holds two counts, interviewPracticeCount and interviewRemarkCount, returned as they are by plain
 * getters.
 */
package com.vallenix.android.business.vip.data;

import com.vallenix.android.common.data.BaseData;

public class InterviewRemarkCount extends BaseData {

    public int interviewPracticeCount;
    public int interviewRemarkCount;

    public int getInterviewPracticeCount() {
        return interviewPracticeCount;
    }

    public int getInterviewRemarkCount() {
        return interviewRemarkCount;
    }
}
