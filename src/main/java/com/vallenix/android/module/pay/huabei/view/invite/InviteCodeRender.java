package com.vallenix.android.module.pay.huabei.view.invite;

import android.view.ViewGroup;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.pay.activity.base_new.OrderInvitationCodeDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.IPayViewModel;

/**
 * The invitation code of a pay page: a tap opens the code dialog, which checks the code against
 * the order; a code it accepts is shown and goes into the order's price.
 */
public class InviteCodeRender {
    public final IPayViewModel viewModel;
    public final FbActivity activity;
    public String code;

    public InviteCodeRender(IPayViewModel viewModel, FbActivity activity) {
        this.viewModel = viewModel;
        this.activity = activity;
    }

    /** Replaces what parent holds with the view, showing initialCode ("" for none). */
    public void bindView(ViewGroup parent, InviteCodeView view, String initialCode) {
        parent.removeAllViews();
        parent.addView(view);
        code = initialCode;
        view.setCode(initialCode);
        view.setOnClickListener(v -> {
            new OrderInvitationCodeDialog(activity, activity.getDialogManager(), "gwy", code,
                    viewModel.createRequestOrder(), newCode -> {
                        code = newCode;
                        view.setCode(newCode);
                        viewModel.setDealerCode(newCode);
                    }).show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
