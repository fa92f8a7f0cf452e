/*
 * Adds an optional trailing icon, here called the sign, to the rich input row, plus colors and a
 * layout resource. After the superclass setup in T, the cell binds its sign views, styles the
 * input and routes sign taps to a replaceable delegate. setDeleteSign turns the sign into a clear
 * button. That button clears the text through the delegate, and a text watcher shows it only while
 * the input is non-empty. Call setDeleteSign only after T has bound inputSignView. Its watcher
 * first runs on the next edit, so the sign keeps its current visibility until then.
 */
package com.vallenix.android.module.account.common;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.module.account.R;
import com.vallenix.android.ui.RichInputCell;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.StringUtils2;

public class LoginInputCell extends RichInputCell {

    @BindView(R.id.input_sign_container)
    public ViewGroup inputSignContainer;
    @BindView(R.id.input_sign)
    public ImageView inputSignView;

    public interface OnSignClickListener {
        void onSignClick();
    }

    /**
     * Receives sign taps. When it is null, a tap is still reported to the analytics helper but
     * nothing else happens.
     */
    public OnSignClickListener delegate;

    public LoginInputCell(Context context) {
        super(context);
    }

    public LoginInputCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginInputCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int Q() {
        return R.color.fb_blue;
    }

    @Override
    public int R() {
        return R.color.login_input_divider;
    }

    @Override
    public void T() {
        super.T();
        // Binding must come before the listener below, because inputSignContainer is only assigned
        // by this call.
        ButterKnife.bind(this);
        d.setText("   ");
        e.setTextColor(getResources().getColor(R.color.login_text_edit));
        e.setHintTextColor(getResources().getColor(R.color.login_text_edit_hint));
        // View.setLetterSpacing exists only from API 21, so older devices keep the default
        // spacing.
        if (Build.VERSION.SDK_INT >= 21) {
            e.setLetterSpacing(0.05f);
        }
        // The analytics call runs on every tap, whether or not a delegate is set.
        inputSignContainer.setOnClickListener(v -> {
            if (delegate != null) {
                delegate.onSignClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setInputSignVisible(boolean visible) {
        // GONE, rather than INVISIBLE, frees the sign's space in the layout when it is hidden.
        this.inputSignContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_login_input_cell_view;
    }

    public void setDelegate(OnSignClickListener delegate) {
        this.delegate = delegate;
    }

    public void setDeleteSign() {
        inputSignView.setImageResource(R.drawable.account_login_input_delete);
        // Replaces any earlier delegate. Clearing the text also fires the watcher below, which
        // then hides the sign.
        setDelegate(() -> getInputView().setText(""));
        getInputView().addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing "a" makes the text non-empty, so the sign is shown. Tapping it
                // sets "", and this line hides the sign again.
                setInputSignVisible(!StringUtils2.isEmpty(s.toString()));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    public void setInputSign(int resId) {
        inputSignView.setImageResource(resId);
    }

}
