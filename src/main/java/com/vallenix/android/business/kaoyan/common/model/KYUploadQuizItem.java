/*
 * Pairs a course id with a quiz id in an immutable record. Both are final and fixed at
 * construction.
 */
package com.vallenix.android.business.kaoyan.common.model;

import com.vallenix.android.common.data.BaseData;

public class KYUploadQuizItem extends BaseData {

    public final int courseId;
    public final int quizId;

    public KYUploadQuizItem(int courseId, int quizId) {
        this.courseId = courseId;
        this.quizId = quizId;
    }
}
