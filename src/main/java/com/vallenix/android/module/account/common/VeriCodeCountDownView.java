/*
 * Acts as a send-verification-code button that locks itself during a one-minute countdown.
 * startCountDown disables the view and shows the remaining seconds on each one-second tick. When
 * the countdown ends, the view is enabled only if no phone input is linked or the linked number
 * passes RegUtils.isMobile. The phone watcher set up by setRelatedPhoneInputView enables or
 * disables the view as the number changes. It is skipped while the counting flag, shared with the
 * timer, is true.
 */
package com.vallenix.android.module.account.common;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.vallenix.android.common.util.RegUtils;
import com.vallenix.android.module.account.R;

import java.util.Locale;

public class VeriCodeCountDownView extends AppCompatTextView {

    public CountDownTimer countDownTimer;
    /**
     * While this is true, phone edits cannot re-enable the button before the countdown ends.
     */
    public boolean counting = false;
    public EditText phoneInputView;

    public VeriCodeCountDownView(Context context) {
        super(context);
    }

    public VeriCodeCountDownView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VeriCodeCountDownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Cancels and clears counting, so the phone watcher updates the button again on later edits.
     */
    public void resetCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        counting = false;
        setText(R.string.account_send_verification);
        setEnabled(true);
    }

    public void startCountDown() {
        // Cancels any running timer so two countdowns never write the label at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        counting = true;
        setEnabled(false);
        // Runs for 60000 ms in total and ticks every 1000 ms.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the remainder, so 42700 ms left shows as 42. The argument
                // is a long.
                setText(String.format(Locale.getDefault(),
                        getResources().getString(R.string.account_wait_send_verification_again),
                        millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                setText(R.string.account_send_verification);
                counting = false;
                // A null phone input means nothing to validate, so the button is simply
                // re-enabled.
                setEnabled((phoneInputView == null) || RegUtils.isMobile(phoneInputView.getText().toString()));
            }
        };
        countDownTimer.start();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabled buttons are drawn at half opacity.
        setAlpha(enabled ? 1f : 0.5f);
    }

    public void setRelatedPhoneInputView(LoginInputCell phoneInputView) {
        this.phoneInputView = phoneInputView.getInputView();
        this.phoneInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!counting) {
                    // The button tracks phone validity on every edit, but only while no countdown
                    // is running.
                    setEnabled(RegUtils.isMobile(s.toString()));
                }
            }
        });
    }
}
