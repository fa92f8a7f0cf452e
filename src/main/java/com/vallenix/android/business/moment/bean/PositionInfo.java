/*
 * Plain field holder for a job position's details. enrollStatus, matchDegree and recruitNum start
 * at 0 unless a value is assigned.
 */
package com.vallenix.android.business.moment.bean;

import com.vallenix.android.common.data.BaseData;

public class PositionInfo extends BaseData {
    public String articleName;
    public long date;
    public String examType;
    public int examTypeId;
    public int enrollStatus = 0;
    public int matchDegree = 0;
    public String positionCode;
    public long positionId;
    public String positionName;
    public int recruitNum = 0;
    public String province;
    public String unit;
}
