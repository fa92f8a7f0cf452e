package com.vallenix.android.im.timchat.ui.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The round text avatar of the older chat screens: the same view as the chat's own.
 */
public class RoundTextView extends com.vallenix.android.im.ui.RoundTextView {

    public RoundTextView(Context context) {
        super(context);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
