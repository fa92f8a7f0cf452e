/*
 * Holds the fields sent when asking a question: teacher, tiku prefix, id and id type, question id,
 * prime lecture id and quick type, all set by the constructor.
 */
package com.vallenix.android.question.common.extra_service.quick_ask;

import com.vallenix.android.common.data.BaseData;

public class QuickAskData extends BaseData {
    public long teacherId;
    public String tikuPrefix;

    public long tikuId;
    public int tikuIdType;

    public long questionId;

    // 提问内容
    public String askContent;

    public long userPrimeLectureId;

    public String quickType;

    /**
     * askContent is not a constructor argument; it stays null until the dialog copies the user's
     * text into it.
     */
    public QuickAskData(long teacherId, String tikuPrefix, long tikuId, int tikuIdType, long questionId, long userPrimeLectureId, String quickType) {
        this.teacherId = teacherId;
        this.tikuPrefix = tikuPrefix;
        this.tikuId = tikuId;
        this.tikuIdType = tikuIdType;
        this.questionId = questionId;
        this.userPrimeLectureId = userPrimeLectureId;
        this.quickType = quickType;
    }
}
