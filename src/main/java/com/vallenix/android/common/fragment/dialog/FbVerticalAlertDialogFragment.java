/*
 * Alert dialog using the vertical layout. It overrides button sizing, and after the dialog is
 * built it gives the positive button a different background and grays the negative text.
 */
package com.vallenix.android.common.fragment.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.vallenix.android.common.R;

import unnamed.DimenUtils;

@Deprecated
public class FbVerticalAlertDialogFragment extends FbAlertDialogFragment {
    @Override
    public void onDialogCreated(Dialog dialog) {
        // This hook runs after createDialog's styling, so these settings replace the colors set
        // there.
        super.onDialogCreated(dialog);
        positiveBtn.setBackgroundResource(R.drawable.btn_round_blue_shade_bg);
        negativeBtn.setTextColor(getResources().getColor(R.color.fb_gray));
    }

    @Override
    public void layoutButtons() {
        // A lone positive button grows to 190x70 dp. With two buttons, sizes stay as the layout
        // defines them, and only the negative text is set.
        if (TextUtils.isEmpty(getNegativeText())) {
            negativeBtn.setVisibility(View.GONE);
            positiveBtn.setWidth(DimenUtils.dp2px(190));
            positiveBtn.setHeight(DimenUtils.dp2px(70));
        } else {
            negativeBtn.setText(getNegativeText());
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.alert_dialog_vertical;
    }
}
