package com.vallenix.android.module.pay.huabei.view.channel;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The pay channels side by side, for a pay panel with little height; chosen as in the vertical
 * list.
 */
public class PayChannelHorizontalView extends PayChannelVerticalView {

    public PayChannelHorizontalView(Context context) {
        this(context, null);
    }

    public PayChannelHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding.payChannelContainer.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }
}
