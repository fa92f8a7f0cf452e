/*
 * Gson model of one vacation type, mapping the server fields teacherTimetableEventType and
 * vacationTypeName to type and typeName.
 */
package com.vallenix.android.im.vacation;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

public class VacationType extends BaseData {

    @SerializedName("teacherTimetableEventType")
    public int type;

    @SerializedName("vacationTypeName")
    public String typeName;

    public String desc;

    /**
     * When true, the setting form asks for a repeat day and submits through createRepeatVacation.
     */
    public boolean supportCreateByRepeat;

    public String getDesc() {
        return desc;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isSupportCreateByRepeat() {
        return supportCreateByRepeat;
    }

}
