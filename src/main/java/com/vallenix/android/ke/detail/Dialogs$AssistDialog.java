/*
 * Shows the assistant dialog reached after payment: a transparent dialog from the ke_item_assist
 * layout. Its close button dismisses it, and its join button opens the link passed in the
 * arguments under assistLink.
 */
package com.vallenix.android.ke.detail;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.vallenix.android.common.fragment.dialog.FbDialogFragment;
import com.vallenix.android.ke.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.Router;

public class Dialogs$AssistDialog extends FbDialogFragment {
    public String assistLink;

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getFbActivity(), R.style.Dialog_Transparent);
        View view = LayoutInflater.from(getFbActivity()).inflate(R.layout.ke_item_assist, null);
        dialog.setContentView(view);
        // Cancelability is applied to both the dialog and this fragment so the two agree.
        dialog.setCancelable(isCancelable());
        setCancelable(isCancelable());
        view.findViewById(R.id.viewClose).setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        if (getArguments() != null) {
            assistLink = getArguments().getString("assistLink");
        }
        // With no arguments or an empty link, the join view gets no click listener, so tapping it
        // does nothing here.
        if (!TextUtils.isEmpty(assistLink)) {
            view.findViewById(R.id.viewJoin).setOnClickListener(v -> {
                Router.getInstance().openUrl(getContext(), assistLink);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        return dialog;
    }
}
