/*
 * Holds one offer's period, prices, flags, limit and times; only a few fields have accessors.
 */
package com.vallenix.android.business.vip.data;

import com.vallenix.android.common.data.BaseData;

public class TrailMember extends BaseData {

    public int period;
    public int id;
    public boolean member;
    public String desc;
    public boolean recommend;
    public double payPrice;
    public String title;
    public double price;
    public int memberType;
    public int memberClass;
    public int status;
    public long createdTime;
    public boolean hasDraw;
    public boolean canDraw;
    public int limitCount;
    public long expireTime;

    /**
     * The boolean accessors drop the is prefix: canDraw() and hasDraw() return the fields of the
     * same names. canDraw is the only field with a setter.
     */
    public boolean canDraw() {
        return canDraw;
    }

    public int getId() {
        return id;
    }

    public int getMemberType() {
        return memberType;
    }

    public int getPeriod() {
        return period;
    }

    public boolean hasDraw() {
        return hasDraw;
    }

    public void setCanDraw(boolean canDraw) {
        this.canDraw = canDraw;
    }
}
