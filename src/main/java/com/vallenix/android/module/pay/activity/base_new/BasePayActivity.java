/*
 * Base for payment activities. It builds a channel panel, a flow controller and a subclass-made
 * helper, and routes the pay buttons through them. onCreate first checks isPageLoadable, then runs
 * initViews, the onViewReady hook and a login check. Clicks on the panel's Weixin or other-channel
 * button check the helper, hand its request to the controller, then call onPaySettled. The
 * controller reports success to finishWithSuccess, which returns RESULT_OK. Activity results go to
 * the helper first, and onDestroy unregisters the controller's receiver.
 */
package com.vallenix.android.module.pay.activity.base_new;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;

import unnamed.AccountManager;
import unnamed.LoginHelper;
import unnamed.PayChannelPresenter;
import unnamed.PayFlowController;
import unnamed.PayHelper;
import unnamed.PayResultDialog;

public abstract class BasePayActivity extends BaseActivity {
    /**
     * Defaults to "gwy" unless the route supplies a value. It is handed to PayFlowController when
     * the controller is created.
     */
    @PathVariable
    @RequestParam
    public String keCourse = "gwy";

    /* render views */
    @BindView(com.vallenix.android.business.pay.R.id.root_container)
    public ViewGroup rootContainer;
    @BindView(com.vallenix.android.business.pay.R.id.content_container)
    public ViewGroup contentContainer;
    @BindView(com.vallenix.android.business.pay.R.id.pay_content_stub)
    public ViewStub contentStub;

    @BindView(com.vallenix.android.business.pay.R.id.pay_total_money)
    public TextView totalMoneyView;

    public PayChannelPresenter payPanel;
    public PayFlowController payController;
    public PayHelper payHelper;

    /**
     * Optional hooks. onPaySettled runs right after a pay request is handed to the controller, and
     * onViewReady runs once initViews has finished.
     */
    public void onPaySettled() { }
    public void onViewReady() { }
    public abstract PayHelper createPayHelper(@NonNull PayChannelPresenter payPanel);

    /**
     * The order is required. createPayController takes the bound reference payPanel::onPayClicked,
     * which would throw if payPanel were still null, and createPayHelper needs the panel as well.
     */
    public void initViews() {
        // 创建支付面板
        payPanel = createPayPanel();
        // 创建支付状态控制
        payController = createPayController();
        // 创建支付Helper
        payHelper = createPayHelper(payPanel);
    }

    public PayFlowController createPayController() {
        PayFlowController controller = new PayFlowController(this,
                keCourse, payPanel::onPayClicked);
        controller.setListener(this::finishWithSuccess);
        return controller;
    }

    public PayChannelPresenter createPayPanel() {
        PayChannelPresenter presenter = new PayChannelPresenter(rootContainer);
        presenter.setCallback(new PayChannelPresenter.PayCallback() {
            @Override
            public void payWithOtherChannel() {
                // payHelper and payController are read when the button is clicked, not when the
                // callback is created, so both must already be set by initViews. The request is
                // sent only if the helper is both ready and valid.
                if (payHelper.isReady() && payHelper.validate()) {
                    payController.pay(payHelper.getPayRequest());
                    onPaySettled();
                }
            }

            @Override
            public void payWithWeixin() {
                if (payHelper.isReady() && payHelper.validate()) {
                    payController.payByWeixin(payHelper.getPayRequest());
                    onPaySettled();
                }
            }
        });
        return presenter;
    }

    public void finishWithSuccess() {
        // The result is set and the activity finished only in the dialog's callback, not when the
        // dialog is first shown.
        PayResultDialog.showSuccessDialog(getSelf(), () -> {
            setResult(RESULT_OK);
            finish();
        });
    }

    public boolean isPageLoadable() { return true; }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The helper gets first claim on every result. Only results it reports as unhandled reach
        // the superclass.
        if (!payHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this check fails, initViews is never called and the pay fields stay null. That is
        // why onDestroy checks payController for null.
        if (!isPageLoadable()) {
            ToastUtils.showShort("加载失败");
            finish();
            return;
        }
        initViews();
        onViewReady();
        if (AccountManager.getInstance().needLogin()) {
            LoginHelper.toLogin(getSelf(), true);
        }
    }

    @Override
    public void onDestroy() {
        if (payController != null) {
            payController.unregisterReceiver();
        }
        super.onDestroy();
    }
}
