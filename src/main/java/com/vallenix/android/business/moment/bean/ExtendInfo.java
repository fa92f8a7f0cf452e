/*
 * Carries two extra values, a from string and a numeric reqId, that Post, Question and UserInfo
 * each hold through their own extendInfo field.
 */
package com.vallenix.android.business.moment.bean;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;

public class ExtendInfo extends BaseData implements Serializable {
    public String from;
    public long reqId;

    public String getFrom() {
        return from;
    }

    public long getReqId() {
        return reqId;
    }

    public void setFrom(String t) {
        from = t;
    }

    public void setReqId(long reqId) {
        this.reqId = reqId;
    }
}
