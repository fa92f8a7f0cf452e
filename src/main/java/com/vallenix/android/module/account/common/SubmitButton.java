/*
 * Wraps a text-view button and a shadow view in a frame whose enabled state follows a set of
 * related input cells. The constructor reads the button label and shadow flag from XML attributes,
 * inflates and binds the layout, then starts disabled. setRelatedInputView attaches a watcher to
 * each cell. After every edit, updateEnabledState enables the button only when no visible related
 * cell is empty. The overridden setEnabled dims the label and hides the shadow whenever the button
 * is disabled.
 */
package com.vallenix.android.module.account.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.module.account.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.StringUtils2;

public class SubmitButton extends FrameLayout {

    @BindView(R.id.submit_btn)
    public TextView submitBtn;

    @BindView(R.id.btn_shadow)
    public View shadowView;

    /**
     * Only cells whose visibility is VISIBLE count; hidden cells never block the button.
     */
    public List<LoginInputCell> relatedInputCells = new ArrayList<>();
    public String submitText;
    /**
     * Defaults to true when the attribute is absent. The shadow appears only while this is true
     * and the button is enabled.
     */
    public boolean showShadow;

    public SubmitButton(Context context) {
        this(context, null);
    }

    public SubmitButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubmitButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SubmitButton, defStyleAttr, 0);
        this.submitText = a.getString(R.styleable.SubmitButton_commitText);
        this.showShadow = a.getBoolean(R.styleable.SubmitButton_shadow, true);
        a.recycle();
        // Inflating with this frame as the root attaches the layout's children, so the bind that
        // follows can find submit_btn and btn_shadow.
        LayoutInflater.from(context).inflate(R.layout.account_submit_view, this);
        ButterKnife.bind(this);
        // When the attribute is empty, the label text from the layout is kept.
        if (!StringUtils2.isEmpty(this.submitText)) {
            submitBtn.setText(this.submitText);
        }
        shadowView.setVisibility(showShadow ? VISIBLE : INVISIBLE);
        // Must run after binding, because the overridden setEnabled touches submitBtn and
        // shadowView.
        setEnabled(false);
    }

    /**
     * Example: the phone cell holds a number and the code cell is empty and visible, so the button
     * is disabled. If the code cell is made GONE, the button is enabled. An empty list always
     * enables it.
     */
    public final void updateEnabledState() {
        for (LoginInputCell inputCell : relatedInputCells) {
            if (inputCell.getVisibility() == VISIBLE && StringUtils2.isEmpty(inputCell.getInputText())) {
                setEnabled(false);
                return;
            }
        }
        setEnabled(true);
    }

    @Override
    public void setEnabled(boolean enabled) {
        submitBtn.setAlpha(enabled ? 1f : 0.5f);
        shadowView.setVisibility((showShadow && enabled) ? VISIBLE : INVISIBLE);
        super.setEnabled(enabled);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener onClickListener) {
        // Clicks go to the inner text view, so callers that set a listener on this frame are
        // served by taps on the label.
        this.submitBtn.setOnClickListener(onClickListener);
    }

    /**
     * Replaces the list but does not recompute state now. The button keeps its current state until
     * the first edit in one of the cells.
     */
    public void setRelatedInputView(LoginInputCell... inputCells) {
        this.relatedInputCells.clear();
        this.relatedInputCells.addAll(Arrays.asList(inputCells));
        for (final LoginInputCell cell : this.relatedInputCells) {
            cell.getInputView().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    refreshEnabledState(SubmitButton.this);
                }
            });
        }
    }

    public void setSubmitText(String text) {
        this.submitText = text;
        this.submitBtn.setText(text);
    }

    /**
     * Static entry point used by the watchers; it only forwards to updateEnabledState.
     */
    public static void refreshEnabledState(SubmitButton submitButton) {
        submitButton.updateEnabledState();
    }
}
