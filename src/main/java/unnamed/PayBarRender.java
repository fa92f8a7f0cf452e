package unnamed;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

/**
 * Keeps a pay bar on the discount the server worked out: the price to pay and, when a coupon or
 * deal takes something off, how much.
 */
public class PayBarRender {
    public final PayBarView view;

    public PayBarRender(LifecycleOwner owner, IPayViewModel viewModel, PayBarView view) {
        this.view = view;
        viewModel.getDiscountInfoLiveData().observe(owner, discountInfo -> {
            if (discountInfo == null) {
                return;
            }
            view.setPrice(String.format("实付：¥%s", MoneyUtils.formatMoney(discountInfo.getPayFee())));
            float saved = discountInfo.couponFee + discountInfo.dealFee;
            view.setTip(saved > 0 ? String.format("已优惠¥%s", MoneyUtils.formatMoney(saved)) : "");
        });
    }

    public PayBarRender setOnPayClickListener(View.OnClickListener listener) {
        view.setOnPayClickListener(listener);
        return this;
    }
}
