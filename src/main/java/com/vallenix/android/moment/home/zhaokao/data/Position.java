/*
 * A page of positions: a total count, a matched count, and two lists of basic position records,
 * one for matched positions and one for the rest.
 */
package com.vallenix.android.moment.home.zhaokao.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class Position extends BaseData {

    public int total;
    public int matchNum; //了解岗位数量
    public List<PositionBasicInfo> matchedPositions; //了解岗位
    public List<PositionBasicInfo> otherPositions;

    /**
     * Declared without static, so each instance is tied to an enclosing Position object.
     */
    public class PositionBasicInfo extends BaseData {

        public int recruitNum; //招聘人数
        public int matchDegree; //匹配度
        public int positionId;
        public String positionCode;
        public String unit; //招聘单位

        //页面显示相关字段
        public String positionName; //职位名称
        public int departmentId; //招聘部门
        public int enrollStatus; //报名状态 1----亮箭 ， 2---未到报名时间或已过报名时间

    }


}
