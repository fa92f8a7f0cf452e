/*
 * Data object holding two integer counts for interview practice and interview remarks.
 */
package com.vallenix.android.business.mnms.student;

import com.vallenix.android.common.data.BaseData;

public class MnmsExerciseLimit extends BaseData {
    public int interviewPracticeCount;
    public int interviewRemarkCount;
}
