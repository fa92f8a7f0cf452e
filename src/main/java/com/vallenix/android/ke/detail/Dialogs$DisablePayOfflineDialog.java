/*
 * Alert dialog with a fixed title and an empty negative-button text, both supplied to the alert
 * base class.
 */
package com.vallenix.android.ke.detail;

import com.vallenix.android.common.fragment.dialog.FbAlertDialogFragment;

public class Dialogs$DisablePayOfflineDialog extends FbAlertDialogFragment {
    @Override
    public String getTitle() {
        return "本课程仅开放\n青禾笔试系统班用户购买";
    }

    @Override
    public String getNegativeText() {
        return "";
    }
}
