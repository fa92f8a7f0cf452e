package com.vallenix.android.question.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.vallenix.android.business.question.data.IdName;

import unnamed.Callback;

/**
 * The key-point tags of a solution; when asked to, it hands its first tag to a callback once the
 * tags are set, so that a tip can point at it.
 */
public class KeypointTagFlowLayout extends TagFlowLayout {
    public boolean showTip;
    public Callback<View> tipCallback;

    public KeypointTagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(boolean showTip, Callback<View> tipCallback) {
        this.showTip = showTip;
        this.tipCallback = tipCallback;
    }

    @Override
    public void setItems(IdName[] items) {
        super.setItems(items);
        if (showTip && tipCallback != null && getChildCount() > 0) {
            showTip = false;
            tipCallback.accept(getChildAt(0));
        }
    }
}
