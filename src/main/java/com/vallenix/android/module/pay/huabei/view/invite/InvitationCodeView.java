package com.vallenix.android.module.pay.huabei.view.invite;

import android.content.Context;
import android.util.AttributeSet;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.pay.activity.base_new.OrderInvitationCodeDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.IPayViewModel;

/**
 * The invitation code row that a layout holds itself (the lecture pay page): given the page's
 * view model, a tap opens the code dialog for the order, and a code it accepts goes into the
 * order's price.
 */
public class InvitationCodeView extends InviteCodeView {
    public String code;

    public InvitationCodeView(Context context) {
        super(context);
    }

    public InvitationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewModel(FbActivity activity, IPayViewModel viewModel, String source) {
        setOnClickListener(v -> {
            new OrderInvitationCodeDialog(activity, activity.getDialogManager(), source, code,
                    viewModel.createRequestOrder(), newCode -> {
                        code = newCode;
                        setCode(newCode);
                        viewModel.setDealerCode(newCode);
                    }).show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
