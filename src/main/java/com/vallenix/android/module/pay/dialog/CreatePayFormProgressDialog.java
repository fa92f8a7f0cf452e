/*
 * Progress dialog fragment that reports itself as not cancelable to its base class and supplies a
 * fixed message string.
 */
package com.vallenix.android.module.pay.dialog;

import com.vallenix.android.dialog.ProgressDialogFragment;

public class CreatePayFormProgressDialog extends ProgressDialogFragment {

    @Override
    public boolean cancelable() {
        return false;
    }

    @Override
    public String getMessage() {
        return "正在支付";
    }
}
