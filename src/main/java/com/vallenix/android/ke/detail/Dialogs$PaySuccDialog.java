/*
 * Builds the pay-success dialog from the pay_succ layout, using the lecture serialized into its
 * arguments. With a lecture, it records a lecture.paid view event carrying the lecture ID and
 * shows a logistics tip only for lectures with an address. It also wires a button that opens the
 * episode list and a close button; without a lecture it returns the bare dialog.
 */
package com.vallenix.android.ke.detail;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.common.fragment.dialog.FbDialogFragment;
import com.vallenix.android.ke.utils.ActivityUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;

import unnamed.JsonUtils2;
import unnamed.ViewEventTracker;

public class Dialogs$PaySuccDialog extends FbDialogFragment {
    public Lecture lecture;

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getFbActivity(), com.vallenix.android.common.R.style.Fb_Dialog);
        View view = LayoutInflater.from(getFbActivity()).inflate(com.vallenix.android.ke.R.layout.pay_succ, null);
        dialog.setContentView(view);
        dialog.setCancelable(isCancelable());
        setCancelable(isCancelable());

        if (getArguments() != null) {
            lecture = JsonUtils2.fromJson(getArguments().getString("lecture"), Lecture.class);
        }
        // A missing argument bundle, or a lecture that parses to null, leaves the dialog without
        // tracking, texts or click listeners.
        if (lecture == null) {
            return dialog;
        }

        Map<String, Object> data = new HashMap<>();
        data.put("lecture_id", lecture.getId());
        ViewEventTracker.getInstance().trackView(view, "lecture.paid", data);

        TextView tipView = view.findViewById(com.vallenix.android.ke.R.id.pay_succ_goto_tip);
        TextView gotoView = view.findViewById(com.vallenix.android.ke.R.id.pay_succ_goto);
        gotoView.setText(getString(com.vallenix.android.ke.R.string.pay_succ_to_lecture_btn));
        // The tip is set to GONE rather than left empty when nothing ships, so it takes no space
        // in the layout.
        if (lecture.isHasAddress()) {
            tipView.setVisibility(View.VISIBLE);
            tipView.setText(getString(com.vallenix.android.ke.R.string.pay_succ_to_logistics));
        } else {
            tipView.setVisibility(View.GONE);
        }
        String kePrefix = getArguments().getString("KE_PREFIX");
        gotoView.setOnClickListener(v -> {
            // The dialog is dismissed before navigating; kePrefix and lecture are captured from
            // this createDialog call.
            dismiss();
            ActivityUtil.openEpisodeList(getActivity(), kePrefix, lecture);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        view.findViewById(com.vallenix.android.ke.R.id.pay_succ_close).setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return dialog;
    }
}
