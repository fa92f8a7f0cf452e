/*
 * Popup instruction: a show flag, a popType code, a message, two button labels and a link.
 */
package com.vallenix.android.business.advert.assistant;

import com.vallenix.android.common.data.BaseData;

public class ShowCoursePopup extends BaseData {
    /**
     * 展示报班浮窗的指令
     */
    public boolean show;

    /**
     * 业务类型 0：报班
     */
    public int popType;

    /**
     * 文案
     */
    public String msg;

    /**
     * 确认取消
     */
    public String acceptButton;

    /**
     * 拒绝取消
     */
    public String refuseButton;

    /**
     * 链接
     */
    public String link;


    /**
     * Needs both the flag and popType 0; for example, show true with popType 2 gives false here
     * but true from isShow(2).
     */
    public boolean isShow() {
        return this.show && popType == 0;
    }

    public boolean isShow(int popType) {
        return this.show && this.popType == popType;
    }
}
