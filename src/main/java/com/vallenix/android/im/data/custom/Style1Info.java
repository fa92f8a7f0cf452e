/*
 * Holds a card with a title, a leading icon string and one button, whose text, text colour, URL
 * and start and end colours are all stored as strings.
 */
package com.vallenix.android.im.data.custom;

import com.vallenix.android.common.data.BaseData;

/**
 * ① 图标文字浮层
 */
public class Style1Info extends BaseData {

    public final static int TYPE_JUMP = 1; // 1 跳转
    public final static int TYPE_CALLBACK = 2; // 2 回调

    /**
     * Matches TYPE_JUMP or TYPE_CALLBACK. It is 0 when unset, which is neither.
     */
    public int btnType; // 1 跳转, 2 回调
    public String title;
    public String startIcon;
    public String btnText;
    public String btnTextColor;
    public String btnUrl;
    /**
     * The start and end colours are kept as separate strings, and nothing here parses or checks
     * them.
     */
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

    public String getStartIcon() {
        return startIcon;
    }

    public String getTitle() {
        return title;
    }
}
