/*
 * Holds one group-buy rule, with an id, a start and end time, bounds on group count and a minimum
 * group price, and derives from the device clock whether the rule has not started, is open or has
 * expired.
 */
package com.vallenix.android.business.ke.data;

import com.vallenix.android.common.data.BaseData;

/**
 * 拼团设置
 */
public class GrouponRule extends BaseData {

    /**
     * getStatus returns only these three codes.
     */
    public static final int GROUPON_STATUS_AVAILABLE = 1;// 当前可拼团
    public static final int GROUPON_STATUS_PREPARED = 2;// 未开始
    public static final int GROUPON_STATUS_EXPIRED = 3;//已过期

    public long id;//规则ID
    public long startTime; //拼团开始时间
    public long endTime; //拼团结束时间
    /**
     * Stored independently; nothing checks that minGroupCount is at most maxGroupCount.
     */
    public int maxGroupCount; //拼团最多发起数量
    public int minGroupCount; //拼团最少成功数量
    public float minGroupPayFee; //拼团最低价格

    public long getEndTime() {
        return endTime;
    }

    public long getId() {
        return id;
    }

    public int getMaxGroupCount() {
        return maxGroupCount;
    }

    public int getMinGroupCount() {
        return minGroupCount;
    }

    public float getMinGroupPayFee() {
        return minGroupPayFee;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * 根据本地时间判断拼团状态
     */
    public int getStatus(){
        // Reads the clock on each call, so the result changes over time and follows the device
        // clock; startTime and endTime are compared as epoch milliseconds.
        long curTime = System.currentTimeMillis();
        // Start is tested first: with start 1000 and end 2000, now 999 gives prepared, 1000 to
        // 1999 gives available, and 2000 gives expired; if endTime is not after startTime the rule
        // is never available.
        if (curTime < startTime) {
            return GROUPON_STATUS_PREPARED;
        } else if (curTime < endTime) {
            return GROUPON_STATUS_AVAILABLE;
        } else {
            return GROUPON_STATUS_EXPIRED;
        }
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMaxGroupCount(int maxGroupCount) {
        this.maxGroupCount = maxGroupCount;
    }

    public void setMinGroupCount(int minGroupCount) {
        this.minGroupCount = minGroupCount;
    }

    public void setMinGroupPayFee(float minGroupPayFee) {
        this.minGroupPayFee = minGroupPayFee;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
