/*
 * Holds a title, a list of description lines and one button described by its type, text, text
 * colour, URL and a start and end colour.
 */
package com.vallenix.android.im.data.custom;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * ② 上方渐变色图片小标题浮层
 */
public class Style2Info extends BaseData {

    /**
     * Uses the same 1 and 2 values as Style1Info.TYPE_JUMP and TYPE_CALLBACK, and this class
     * declares no constants of its own.
     */
    public int btnType; // 1 跳转, 2 回调
    public String title;
    /**
     * May be null. getDescList returns this same list object, not a copy.
     */
    public List<String> descList;
    public String btnText;
    public String btnTextColor;
    public String btnUrl;
    public String btnStartColor;
    public String btnEndColor;

    public String getBtnEndColor() {
        return btnEndColor;
    }

    public String getBtnStartColor() {
        return btnStartColor;
    }

    public String getBtnText() {
        return btnText;
    }

    public String getBtnTextColor() {
        return btnTextColor;
    }

    public int getBtnType() {
        return btnType;
    }

    public String getBtnUrl() {
        return btnUrl;
    }

    public List<String> getDescList() {
        return descList;
    }

    public String getTitle() {
        return title;
    }
}
