package com.vallenix.android.module.pay.payagreement;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.pay.R;
import com.vallenix.android.business.pay.databinding.PayAgreementActivityBinding;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;

import unnamed.MessageDialog;

/**
 * A purchase's agreement (opened by the pay pages before an order is placed). When it is
 * editable, the buyer ticks the box and submits: the page ends with RESULT_OK, which the pay page
 * takes as the agreement accepted. Otherwise it is only shown.
 */
@Route("/pay/agreement")
public class PayAgreementActivity extends BaseActivity {

    @RequestParam
    public String agreementUrl;

    @RequestParam
    public boolean editable;

    @RequestParam
    public boolean showNoticeDialog;

    @ViewBinding
    public PayAgreementActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (TextUtils.isEmpty(agreementUrl)) {
            ToastUtils.showShort("加载失败");
            finish();
            return;
        }
        binding.titleBar.setTitle(getString(R.string.pay_agreement_title));
        binding.agreementWebView.loadUrl(agreementUrl);
        binding.agreementEditArea.setVisibility(editable ? View.VISIBLE : View.GONE);
        binding.agreementSubmit.setOnClickListener(v -> submit());
        if (editable && showNoticeDialog) {
            new MessageDialog.Builder(this)
                    .setManager(getDialogManager())
                    .setMessage(getString(R.string.pay_agreement_notice))
                    .setConfirmText(getString(R.string.pay_agreement_notice_confirm))
                    .setCancelText(null)
                    .build()
                    .show();
        }
    }

    public final void submit() {
        if (!binding.agreementCheckbox.isChecked()) {
            ToastUtils.showShort(R.string.pay_agreement_check_first);
            return;
        }
        setResult(Activity.RESULT_OK);
        finish();
    }
}
