/*
 * Implements PayBarView as a bar with a price, an optional tip and a pay button. Callers set each
 * part through the interface methods, and the bar holds no state beyond its inflated views.
 */
package com.vallenix.android.module.pay.huabei.view.paybtn;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.vallenix.android.business.pay.databinding.PayBarBinding;

import unnamed.PayBarView;

/**
 * The pay page's bar (pay_bar): the price, a tip shown only when there is one, and 立即支付.
 */
public class PayBar extends FrameLayout implements PayBarView {

    public final PayBarBinding binding;

    public PayBar(Context context) {
        this(context, null);
    }

    public PayBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = PayBarBinding.inflate(LayoutInflater.from(context), this, true);
        binding.payBarBtn.setText("立即支付");
        // Hidden until setTip gives non-empty text, so a bar with no tip takes no space for it.
        binding.payBarTip.setVisibility(View.GONE);
    }

    @Override
    public void setPrice(CharSequence price) {
        binding.payBarPrice.setText(price);
    }

    @Override
    public void setTip(CharSequence tip) {
        binding.payBarTip.setText(tip);
        // Null or empty text hides the tip line entirely (GONE, not just blank), and any other
        // text shows it, so a single call both sets and toggles the tip.
        binding.payBarTip.setVisibility(TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setOnPayClickListener(View.OnClickListener listener) {
        // Replaces any listener set by an earlier call.
        binding.payBarBtn.setOnClickListener(listener);
    }
}
