/*
 * Alert dialog fragment defined entirely by four fixed strings for its title, message and both
 * buttons; no click handling is overridden, so the base class keeps it.
 */
package com.vallenix.android.module.pay.dialog;

import com.vallenix.android.common.fragment.dialog.FbAlertDialogFragment;

public class LackUserInfoDialog extends FbAlertDialogFragment {

    @Override
    public String getPositiveText() {
        return "继续完善";
    }

    @Override
    public String getTitleText() {
        return "个人信息未完善";
    }

    @Override
    public String getMessage() {
        return "无法预定线下酒店，将影响课程购买";
    }

    @Override
    public String getNegativeText() {
        return "坚持离开";
    }
}
