package com.vallenix.android.module.kaoyan.reciteword.data;

import com.vallenix.android.common.data.BaseData;

import lombok.Getter;

/**
 * One selectable plan; counts are per day and secs is in seconds.
 */
@Getter
public class PlanOption extends BaseData{

    //	是否用户当前的计划
    public boolean currentOption;

    //	单天新学单词个数
    public int eachDayWordCnt;

    //	单天复习单词个数
    public int eachDayReviewWordCnt;

    //	结束日期
    public String endDate;

    //  总学习时长, 单位秒
    public int secs;

    //	剩余天数
    public int surplusDay;

    // Written out: the Kotlin screens are compiled before Lombok's getters exist.
    public boolean isCurrentOption() {
        return currentOption;
    }
}
