package com.vallenix.android.module.pay.orderlist;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import com.vallenix.android.business.pay.R;

import unnamed.Callback;
import unnamed.OrderApis;
import unnamed.ViewHelper;

/**
 * The steps that earnest (deposit) orders take instead of the plain ones.
 */
public class EarnestOrderUtils {

    /**
     * Cancels the final order of an earnest order; the earnest itself stays paid. Returns false
     * for any other order, which the caller then cancels itself. The callback, if any, gets
     * whether the cancel went through.
     */
    public static boolean cancelFinalOrder(FbActivity activity, UserOrder order, Callback<Boolean> callback) {
        if (!order.isEarnestOrder() || order.getPayload().getFinalOrderId() == null) {
            return false;
        }
        OrderApis.getApi().cancelOrder(order.getPayload().getFinalOrderId())
                .subscribe(new ApiObserverNew<BaseRsp<Boolean>>(activity) {
                    @Override
                    public void onSuccess(BaseRsp<Boolean> rsp) {
                        if (callback != null) {
                            callback.accept(Boolean.TRUE.equals(rsp.getData()));
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        if (callback != null) {
                            callback.accept(false);
                        }
                    }
                });
        return true;
    }

    /**
     * Fills the two steps of an earnest order (pay_order_earnest_stat): each step's name and
     * money, its dot marked when that step is the one done (earnest) or due (balance).
     */
    public static void updateStatusViews(ViewHelper vh, boolean earnestCurrent, boolean finalCurrent,
                                         String earnestName, String finalName, String earnestMoney, String finalMoney) {
        vh.setText(R.id.earnest_order_stat, earnestName);
        vh.setText(R.id.earnest_order_money, earnestMoney);
        vh.setText(R.id.final_order_stat, finalName);
        vh.setText(R.id.final_order_money, finalMoney);
        vh.apply(R.id.earnest_order_dot, view -> view.setSelected(earnestCurrent));
        vh.apply(R.id.final_order_dot, view -> view.setSelected(finalCurrent));
    }
}
