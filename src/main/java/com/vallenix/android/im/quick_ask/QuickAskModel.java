/*
 * The request body for the quick-ask post: teacher, question-bank, question and user ids plus the
 * question text, all set once in the constructor, with no getters or setters.
 */
package com.vallenix.android.im.quick_ask;

import com.vallenix.android.common.data.BaseData;

public class QuickAskModel extends BaseData {
    private long teacherId;
    /**
     * Receives the activity's tiCourse value.
     */
    private String tikuPrefix;
    private long tikuId;
    private int tikuIdType;
    private long questionId;
    private String askContent;
    private long userPrimeLectureId;

    public QuickAskModel(long teacherId, String tikuPrefix, long tikuId, int tikuIdType,
                         long questionId, String askContent, long userPrimeLectureId) {
        this.teacherId = teacherId;
        this.tikuPrefix = tikuPrefix;
        this.tikuId = tikuId;
        this.tikuIdType = tikuIdType;
        this.questionId = questionId;
        this.askContent = askContent;
        this.userPrimeLectureId = userPrimeLectureId;
    }
}
