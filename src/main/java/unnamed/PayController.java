/*
 * Drives a product picker inside a pay sheet and turns the chosen product into an order. attach
 * must run first, because setup and setProducts use the binding it inflates, and setup must run
 * before setProducts, which needs payInfo. Each choice, whether the user's or the one setProducts
 * makes, goes to the checkout model's selectProduct. The model's product hub then feeds both the
 * panel's total and getPayRequest, which reads the hub without a null check and so relies on
 * isReady having returned true.
 */
package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.lifecycle.LifecycleOwner;

import com.vallenix.android.module.pay.activity.base_new.ProductHub;
import com.vallenix.android.module.pay.data.RequestOrder;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.databinding.MomentPayProductItemViewBinding;
import com.vallenix.android.moment.databinding.MomentPayProductViewBinding;
import com.vallenix.android.moment.question.pay.MomentProductInfo;
import com.vallenix.android.ui.selectable.SelectableGroup;

import java.util.List;

/**
 * What moment's pay sheets (/moment/focus/pay, /moment/question/pay) pay: the products offered,
 * shown in the sheet's content stub; the chosen one is priced through the checkout model, its
 * price shown on the pay panel, and its order handed to the sheet's pay flow.
 */
public class PayController extends PayHelper {
    public MomentPayProductViewBinding binding;
    public CheckoutViewModel payInfo;

    public void attach(ViewStub stub) {
        stub.setLayoutResource(R.layout.moment_pay_product_view);
        // Inflating replaces the stub in its parent, so attach can succeed only once for a given
        // stub.
        binding = MomentPayProductViewBinding.bind(stub.inflate());
    }

    @SuppressWarnings("unchecked")
    public void setup(CheckoutViewModel payInfo, LifecycleOwner owner, PayChannelPresenter payPanel) {
        this.payInfo = payInfo;
        binding.selectableGroup.setup(new ItemProvider<MomentProductInfo>() {
            @Override
            public View createView(ViewGroup parent) {
                return MomentPayProductItemViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot();
            }

            @Override
            public void bindView(View view, MomentProductInfo item) {
                MomentPayProductItemViewBinding item_ = MomentPayProductItemViewBinding.bind(view);
                item_.title.setText(item.getTitle());
                // Both prices use the panel's money format after a yuan sign, and the recommend
                // text takes up no space unless the product is recommended.
                item_.payPrice.setText("¥" + PayChannelPresenter.formatMoney(item.getPayPrice()));
                item_.price.setText("¥" + PayChannelPresenter.formatMoney(item.getPrice()));
                item_.recommendDesc.setText(item.getRecommendDesc());
                item_.recommendDesc.setVisibility(item.isRecommend() ? View.VISIBLE : View.GONE);
            }
        }, (SelectableGroup.SelectionCallback<MomentProductInfo>) (item, selected) -> payInfo.selectProduct(item), null);
        // Every new hub updates the panel's total to that hub's pay price, whichever choice
        // produced it.
        payInfo.getProductHubLiveData().observe(owner, hub -> payPanel.showTotalMoney(hub.getPayPrice()));
    }

    /** The recommended product is chosen first, else the first one. */
    @SuppressWarnings("unchecked")
    public void setProducts(List<MomentProductInfo> products) {
        // An empty or null list leaves both the group and the model untouched, so isReady stays
        // false.
        if (products == null || products.isEmpty()) {
            return;
        }
        // For example, with [A, B recommended, C recommended] the loop stops at B, and with no
        // recommended product A is kept.
        MomentProductInfo chosen = products.get(0);
        for (MomentProductInfo product : products) {
            if (product.isRecommend()) {
                chosen = product;
                break;
            }
        }
        // The product is marked before the list reaches the group, and the model is told directly
        // rather than through the selection callback.
        chosen.setSelected(true);
        binding.selectableGroup.setItems(products);
        payInfo.selectProduct(chosen);
    }

    @Override
    public boolean isReady() {
        // This is true only once a choice has been priced into a current hub.
        return payInfo != null && payInfo.getCurrentProductHub() != null;
    }

    @Override
    public boolean validate() {
        // No input of its own needs checking; the product choice is covered by isReady.
        return true;
    }

    @Override
    public RequestOrder getPayRequest() {
        ProductHub hub = payInfo.getCurrentProductHub();
        // A coupon id is added only when the selected discount carries a user coupon; otherwise
        // the order goes out without one.
        RequestOrder order = payInfo.buildRequestOrder(hub.getProductInfo());
        if (hub.getSelectedDiscountInfo() != null && hub.getSelectedDiscountInfo().getUserCoupon() != null) {
            order.setCouponId(hub.getSelectedDiscountInfo().getUserCoupon().getCouponId());
        }
        return order;
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // None of this helper's steps start other screens, so no result is ever claimed here.
        return false;
    }
}
