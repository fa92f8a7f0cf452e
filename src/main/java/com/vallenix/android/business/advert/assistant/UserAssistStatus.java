/*
 * Floating-window status holding nullable Boolean flags read through null-safe getters.
 */
package com.vallenix.android.business.advert.assistant;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * 判断是否显示选课页的浮窗接口。
 */
public class UserAssistStatus extends BaseData {
    public Boolean show;
    public Boolean bindStatus;
    public String msg;
    public List<String> msgList;
    public String link;

    public String getMsg() {
        return msg;
    }

    public List<String> getMsgList() {
        return msgList;
    }

    /**
     * A null value counts as false, so the getter never unboxes null.
     */
    public boolean isBindStatus() {
        return bindStatus != null && bindStatus;
    }

    public boolean isShow() {
        return show != null && show;
    }

}
