/*
 * Check-in calendar data: summary counts plus a list of per-day SignRecord entries. Today's signed
 * state is worked out by matching each record's date against today, not read from the todaySigned
 * field.
 */
package com.vallenix.android.module.kaoyan.reciteword.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

import lombok.Getter;
import unnamed.StringUtils;

@Getter
public class SignCalendar extends BaseData {
    public int activityId;
    public int activityStatus;
    // 打卡结束日
    public String endDate;
    //	是否有背词计划
    public boolean hasPlan;
    public String today;
    public boolean todaySigned;
    // 总天数
    public int totalDays;
    // 总学习单词数量
    public int totalLearnedWordCount;
    // 连续打卡天数
    public int continuousSignedDays;
    // 打卡记录
    public List<SignRecord> records;

    // 以今日最后一条记录的打卡状态为准
    public boolean isTodaySigned() {
        // Because this method exists, Lombok makes no getter of its own for todaySigned. Each
        // record dated today overwrites the result, so the last one wins: today's records with
        // hasSign 1 then 0 give false. No record for today, or a list StringUtils.isNotEmpty
        // rejects, also gives false.
        boolean signed = false;
        if (StringUtils.isNotEmpty(records)) {
            for (SignRecord r : records) {
                if (today.equals(r.date)) {
                    signed = r.hasSign == SignRecord.SIGNED;
                }
            }
        }
        return signed;
    }

    @Getter
    public static class SignRecord extends BaseData {
        // 日期
        public String date;
        // 是否打卡 0未打卡, 1打卡
        public int hasSign;
        // 是否有奖励
        public boolean hasAward;
        // 每个月的日子
        public int dayOfMonth;
        // 一周的日子
        public int weekDay;
        public static int NOT_SIGNED = 0;
        public static int SIGNED = 1;
    }

}
