/*
 * A checkable text button for one scan option whose background drawable depends on its option
 * type. A click toggles the checked state, refreshes the background and then notifies the optional
 * listener. setChoose changes the checked state from code without notifying the listener.
 */
package com.vallenix.android.gwy.question.scan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import com.vallenix.android.business.question.data.OptionType;
import com.vallenix.android.gwy.question.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.DimenUtils;

public class ScanOptionButton extends AppCompatCheckedTextView {
    public OptionType optionType;
    /**
     * Used only for true-or-false buttons: 0 selects the "true" drawable, and any other value
     * selects the "false" one.
     */
    public int state;
    public OnCheckedChangeListener checkedListener;

    public ScanOptionButton(Context context) {
        super(context);
        init();
    }

    public ScanOptionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ScanOptionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * All three constructors call this, so every instance gets the same text size, colour selector
     * and click behaviour.
     */
    public final void init() {
        DimenUtils.applyTextSize(this, 17);
        setTextColor(getResources().getColorStateList(R.color.selector_text_option_button));
        setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The background is refreshed after the toggle so the drawable's state matches the
                // new checked value, and the listener receives that value too.
                toggle();
                updateBackground();
                if (checkedListener != null) {
                    checkedListener.onCheckedChanged(ScanOptionButton.this, isChecked());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public final void updateBackground() {
        // With no option type set the resource stays 0, and no matching type drawable is applied.
        int backgroundResId = 0;
        if (optionType == OptionType.MULTI) {
            backgroundResId = R.drawable.selector_option_btn_multi_scan;
        } else if (optionType == OptionType.SINGLE) {
            backgroundResId = R.drawable.selector_option_btn_single_scan;
        } else if (optionType == OptionType.TRUE_OR_FALSE) {
            backgroundResId = state == 0 ?
                    R.drawable.selector_option_btn_true_scan :
                    R.drawable.selector_option_btn_false_scan;
        }
        setBackgroundResource(backgroundResId);
    }

    /**
     * Changes the checked state from code without calling checkedListener, so listeners hear only
     * user clicks.
     */
    public void setChoose(boolean isChoose) {
        super.setChecked(isChoose);
        updateBackground();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        checkedListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(ScanOptionButton buttonView, boolean isChecked);
    }
}
