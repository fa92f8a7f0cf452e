/*
 * Progress dialog fragment whose only customization is a fixed message string.
 */
package com.vallenix.android.module.pay.dialog;

import com.vallenix.android.dialog.ProgressDialogFragment;

public class CheckPayResultProgressDialog extends ProgressDialogFragment {

    @Override
    public String getMessage() {
        return "正在检查支付结果";
    }
}
