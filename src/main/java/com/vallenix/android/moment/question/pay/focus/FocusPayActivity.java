/*
 * Slide-in payment screen on the focus pay route that loads products for the routed bizContext and
 * hands them to a pay controller. When the base activity calls createPayHelper, it builds a fresh
 * CheckoutViewModel and PayController, attaches the content stub and wires in the pay panel.
 * onCreate then creates the view model, observes its product list and triggers a load, and each
 * update is pushed into the controller. A settlement logs a click event, and success slides the
 * screen out and sends a 'pay_focus_success' broadcast.
 */
package com.vallenix.android.moment.question.pay.focus;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.vallenix.android.module.pay.activity.base_new.BasePaySlideActivity;
import com.vallenix.android.moment.R;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import unnamed.BroadcastHelper;
import unnamed.CheckoutViewModel;
import unnamed.ClickLogger;
import unnamed.FocusPayViewModel;
import unnamed.PayChannelPresenter;
import unnamed.PayController;
import unnamed.PayHelper;
import unnamed.ViewModelProviderFactory;

@Route("/moment/focus/pay")
public class FocusPayActivity extends BasePaySlideActivity {
    @RequestParam
    public String bizContext;

    public FocusPayViewModel viewModel;
    public CheckoutViewModel payInfo;
    public PayController payController;

    @Override
    public int getLayoutId() {
        return R.layout.moment_pay_activity;
    }

    @Override
    public PayHelper createPayHelper(@NonNull PayChannelPresenter payPanel) {
        payInfo = new CheckoutViewModel();
        payController = new PayController();
        payController.attach(contentStub);
        payController.setup(payInfo, this, payPanel);
        return payController;
    }

    @Override
    public void onPaySettled() {
        super.onPaySettled();
        ClickLogger.log(30060035L);
    }

    @Override
    public void finishWithSuccess() {
        super.finishWithSuccess();
        slideOut();
        BroadcastHelper.getInstance(this).sendBroadcast(new Intent("pay_focus_success"));
    }

    /**
     * payController must already have been assigned by createPayHelper when the first product list
     * is delivered.
     */
    public final void initViewModel() {
        viewModel = new ViewModelProviderFactory(this,
                new FocusPayViewModel.Factory(bizContext)).get(FocusPayViewModel.class);
        viewModel.getProducts().observe(this, products -> {
            payController.setProducts(products);
        });
        viewModel.loadProducts();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
    }
}
