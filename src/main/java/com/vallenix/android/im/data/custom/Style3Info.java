/*
 * Holds a title, three numbered description lines each paired with its own text colour, a button
 * with type, text, colour and URL, and a picture URL with a separate jump URL.
 */
package com.vallenix.android.im.data.custom;

import com.vallenix.android.common.data.BaseData;

/**
 * ③ 左文右图
 */
public class Style3Info extends BaseData {

    public int btnType; // 1 跳转, 2 回调
    public String title;
    /**
     * desc1 to desc3 pair by number with descTextColor1 to descTextColor3. Each getter returns its
     * field on its own, so a line and its colour can be set or left null separately.
     */
    public String desc1;
    public String descTextColor1;
    public String desc2;
    public String descTextColor2;
    public String desc3;
    public String descTextColor3;
    public String btnText;
    public String btnTextColor;
    public String btnUrl;
    /**
     * The picture carries its own picJumpUrl, apart from btnUrl, so the picture and the button
     * each hold a separate URL.
     */
    public String picUrl;
    public String picJumpUrl;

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

    public String getDesc1() {
        return desc1;
    }

    public String getDesc2() {
        return desc2;
    }

    public String getDesc3() {
        return desc3;
    }

    public String getDescTextColor1() {
        return descTextColor1;
    }

    public String getDescTextColor2() {
        return descTextColor2;
    }

    public String getDescTextColor3() {
        return descTextColor3;
    }

    public String getPicJumpUrl() {
        return picJumpUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getTitle() {
        return title;
    }
}
