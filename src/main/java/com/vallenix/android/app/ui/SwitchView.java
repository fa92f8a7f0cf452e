/*
 * A checkable text view with a fixed background drawable that flips its checked state on each
 * click and tells one optional listener about real state changes. Clicks, toggle, check and
 * uncheck all go through setChecked, the one place that compares the old and new state and fires
 * the callback.
 */
package com.vallenix.android.app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class SwitchView extends AppCompatCheckedTextView {
    public SwitchView.SwitchListener switchListener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundResource(R.drawable.switch_blue);
            // Toggles before reporting the click to the analytics helper, so the listener has
            // already run when tracking happens.
            setOnClickListener(view -> {
                toggle();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
    }

    public void uncheck() {
        setChecked(false);
    }

    public void check() {
        setChecked(true);
    }

    @Override
    public void setChecked(boolean checked) {
        // An unchanged state returns early, so calling check() twice fires the listener only once.
        final boolean needToCallBack = checked != this.isChecked();
        if (!needToCallBack) {
            return;
        }
        super.setChecked(checked);
        if (switchListener != null) {
            switchListener.onChecked(isChecked());
        }
    }

    public void setSwitchListener(SwitchView.SwitchListener switchListener) {
        this.switchListener = switchListener;
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }

    public interface SwitchListener {
        void onChecked(boolean isChecked);
    }
}
