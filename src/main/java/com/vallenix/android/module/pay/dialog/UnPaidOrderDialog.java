/*
 * Non-cancelable alert dialog whose positive button opens an order detail route for the unpaid
 * order passed in its arguments, then finishes the host activity whether or not an order was
 * found.
 */
package com.vallenix.android.module.pay.dialog;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.common.fragment.dialog.FbAlertDialogFragment;
import com.vallenix.android.module.pay.data.UnPaidOrder;

import unnamed.Router;
import unnamed.RouteRequest;

public class UnPaidOrderDialog extends FbAlertDialogFragment {
    @Override
    public String getTitleText() {
        return "你有未支付的订单";
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public void onPositiveClick() {
        super.onPositiveClick();
        // The fragment may already be detached when the click arrives, and every later step needs
        // the activity.
        if (getActivity() == null) {
            return;
        }
        // The order is stored in the arguments under the UnPaidOrder class name as key; with no
        // order there is nothing to open, so the host is simply closed.
        UnPaidOrder unPaidOrder = (UnPaidOrder) getArguments().getSerializable(UnPaidOrder.class.getName());
        if (unPaidOrder == null) {
            getActivity().finish();
            return;
        }
        RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
        builder.setPath("/pay/orders/detail");
        builder.putParam("userOrderId", unPaidOrder.getOrderId());
        RouteRequest request = builder.build();
        // The route is opened from this fragment before the host activity is finished.
        Router.getInstance().openWithFragment(this, request);
        getActivity().finish();
    }

    @Override
    public String getPositiveText() {
        return getString(R.string.browse);
    }

    @Override
    public String getNegativeText() {
        return null;
    }
}
