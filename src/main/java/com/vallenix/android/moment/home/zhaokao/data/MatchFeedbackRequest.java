/*
 * Feedback on one position: its id, a satisfaction code and free text.
 */
package com.vallenix.android.moment.home.zhaokao.data;

import com.vallenix.android.common.data.BaseData;

public class MatchFeedbackRequest extends BaseData {

    public long positionId;

    public int satisfy;

    public String content;
}
