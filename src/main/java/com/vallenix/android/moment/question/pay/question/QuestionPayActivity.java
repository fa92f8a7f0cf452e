/*
 * Slide-in payment screen for the fee to ask a question, opened on the question pay route with a
 * replierId and a bizContext. It sets a fixed title meaning 'pay the question fee', builds a view
 * model from both routed values, observes its product list and starts the load. createPayHelper,
 * called by the base activity, creates the CheckoutViewModel and PayController that receive those
 * products. A settlement logs a click event, and success slides the screen out and sends a
 * 'pay_question_success' broadcast.
 */
package com.vallenix.android.moment.question.pay.question;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.module.pay.activity.base_new.BasePaySlideActivity;
import com.vallenix.android.moment.R;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import unnamed.BroadcastHelper;
import unnamed.CheckoutViewModel;
import unnamed.ClickLogger;
import unnamed.PayChannelPresenter;
import unnamed.PayController;
import unnamed.PayHelper;
import unnamed.QuestionPayViewModel;
import unnamed.ViewModelProviderFactory;

@Route("/moment/question/pay")
public class QuestionPayActivity extends BasePaySlideActivity {
    @RequestParam
    public long replierId;
    @RequestParam
    public String bizContext;

    public QuestionPayViewModel viewModel;
    public CheckoutViewModel payInfo;
    public PayController payController;

    @Override
    public int getLayoutId() {
        return R.layout.moment_pay_activity;
    }

    @Override
    public PayHelper createPayHelper(@NonNull PayChannelPresenter payPanel) {
        // Each call creates a new CheckoutViewModel and PayController, so these fields always
        // point at the latest pair returned to the base activity.
        payInfo = new CheckoutViewModel();
        payController = new PayController();
        // The content stub is attached before setup so the controller has its view when the
        // pay panel and pay info are wired in.
        payController.attach(contentStub);
        payController.setup(payInfo, this, payPanel);
        return payController;
    }

    @Override
    public void onPaySettled() {
        super.onPaySettled();
        ClickLogger.log(30060015L);
    }

    @Override
    public void finishWithSuccess() {
        super.finishWithSuccess();
        slideOut();
        BroadcastHelper.getInstance(this).sendBroadcast(new Intent("pay_question_success"));
    }

    public final void initViewModel() {
        viewModel = new ViewModelProviderFactory(this,
                new QuestionPayViewModel.Factory(replierId, bizContext)).get(QuestionPayViewModel.class);
        viewModel.getProducts().observe(this, products -> {
            // Each emitted list replaces the controller's products, so payController must be set
            // before the first emission.
            payController.setProducts(products);
        });
        viewModel.loadProducts();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = findViewById(R.id.title_view);
        titleView.setText("支付提问费用");
        initViewModel();
    }
}
