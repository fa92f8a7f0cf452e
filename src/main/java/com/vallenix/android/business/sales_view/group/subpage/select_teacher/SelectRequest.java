/*
 * Request body for picking a teacher: the content id and type, the chosen teacher id and the user
 * id, all set through the constructor.
 */
package com.vallenix.android.business.sales_view.group.subpage.select_teacher;

import com.vallenix.android.common.data.BaseData;

public class SelectRequest extends BaseData {
    public long contentId;
    public int contentType;
    public long teacherId;
    public long userId;

    public SelectRequest(long contentId, int contentType, long teacherId, long userId) {
        this.contentId = contentId;
        this.contentType = contentType;
        this.teacherId = teacherId;
        this.userId = userId;
    }
}
