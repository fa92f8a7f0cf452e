/*
 * Static helpers that fill payment-screen views from order data. They cover earnest (deposit)
 * payment status, service option chips in a flow layout, product use-info rows, and order line
 * items built from service options. The binders hide a section when its payload is null or its
 * list is empty, and toggle the plain price against the earnest views.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.business.salecenter.data.Customer;
import com.vallenix.android.business.salecenter.data.Product;
import com.vallenix.android.module.pay.data.RequestOrder;
import com.vallenix.android.module.pay.orderlist.EarnestOrderPayload;
import com.vallenix.android.module.pay.orderlist.EarnestOrderUtils;
import com.vallenix.android.ui.FbFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class PayViewHelper {

    public static TextView createServiceOptionView(ViewGroup parent, Customer.CustomerServiceOption option) {
        TextView optionView = (TextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pay_service_option_item, parent, false);
        optionView.setText(option.getTitle());
        return optionView;
    }

    public static void bindEarnestOrder(ViewHelper vh, EarnestOrderPayload payload) {
        // Without an earnest payload, the regular product price stays visible and both earnest
        // views are hidden.
        if (payload == null) {
            vh.setVisible(R.id.earnest_order_stat_container, false);
            vh.setVisible(R.id.earnest_tips, false);
            vh.setVisible(R.id.pay_product_money, true);
            return;
        }

        String earName = "定金";
        String finalName = "尾款";
        // The remaining time is the final-payment deadline minus the current time in milliseconds.
        // It can be negative once the deadline has passed, and formatLeftTime decides how that is
        // shown.
        String left = EarnestOrderPayload
                .formatLeftTime(payload.getUserEarnest().getEarnestRule().getFinalPayEndTime() - System.currentTimeMillis());
        String deadline = "距离付尾款结束还剩" + left;
        // Amounts go through MoneyUtils and get a yuan-sign prefix.
        String totalPrice = String.format("¥%s", MoneyUtils.formatMoney(payload.getEarnestPayFee()));
        String finalPrice = String.format("¥%s", MoneyUtils.formatMoney(payload.getUserEarnest().getFinalPayPrice()));

        vh.setVisible(R.id.earnest_order_stat_container, true);
        vh.setVisible(R.id.earnest_tips, true);
        vh.setVisible(R.id.pay_product_money, false);
        vh.setText(R.id.earnest_tips, deadline);

        EarnestOrderUtils.updateStatusViews(vh, false, true, earName,
                finalName, totalPrice, finalPrice);
    }

    public static void fillServiceOptions(FbFlowLayout widget, List<Customer.CustomerServiceOption> options) {
        if (widget == null) {
            return;
        }
        // When CollectionUtils reports the list empty, the widget is hidden and its old chips
        // stay. Otherwise they are removed first so repeated calls don't stack duplicates.
        if (CollectionUtils.isEmpty(options)) {
            widget.setVisibility(View.GONE);
            return;
        } else {
            widget.removeAllViews();
        }
        for (Customer.CustomerServiceOption option : options) {
            // Options without a title are skipped. If every option is skipped, the widget is still
            // made visible, but empty.
            if (TextUtils.isEmpty(option.getTitle())) {
                continue;
            }
            TextView optionView = createServiceOptionView(widget, option);
            widget.addView(optionView);
        }
        widget.setVisibility(View.VISIBLE);
    }


    public static void bindUseInfo(ViewHelper vh, Product.UseInfo info) {
        if (info == null) {
            vh.setVisibility(R.id.use_info, View.GONE);
            return;
        } else {
            vh.setVisibility(R.id.use_info, View.VISIBLE);
        }

        vh.setText(R.id.time_limit, info.getServiceLife());
        vh.setText(R.id.use_period, info.getUsePeriod());
        vh.setText(R.id.applicable_area, info.getApplicableArea());
        vh.setText(R.id.use_hint, info.getUseHint());

        // Each row wrapper shows only when its text is non-empty, so missing fields collapse while
        // the section stays visible.
        vh.setVisible(R.id.service_life_wrapper, StringUtils.isNotEmpty(info.getServiceLife()));
        vh.setVisible(R.id.use_period_wrapper, StringUtils.isNotEmpty(info.getUsePeriod()));
        vh.setVisible(R.id.applicable_area_wrapper, StringUtils.isNotEmpty(info.getApplicableArea()));
        vh.setVisible(R.id.use_hint_wrapper, StringUtils.isNotEmpty(info.getUseHint()));
    }

    public static List<RequestOrder.Item> buildOrderItems(List<Customer.CustomerServiceOption> customerServiceOptions) {
        if (CollectionUtils.isEmpty(customerServiceOptions)) {
            // Returns null, not an empty list, when there are no options.
            return null;
        }
        List<RequestOrder.Item> orderItems = new ArrayList<>();
        for (Customer.CustomerServiceOption csOption : customerServiceOptions) {
            RequestOrder.Item orderItem = new RequestOrder.Item();
            orderItem.setContentType(csOption.getOrderContent().getContentType());
            orderItem.setProductId(csOption.getOrderContent().getContentId());
            // Each option becomes one item of quantity 1, keyed by its order content's type and
            // id.
            orderItem.setQuantity(1);
            orderItems.add(orderItem);
        }
        return orderItems;
    }
}
