package com.vallenix.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.module.account.R;

/**
 * An input row: a label, a text field and a divider that takes the focus colour while the field
 * has focus. Subclasses give the layout (with text_label, text_input and divider_section) and the
 * two divider colours.
 */
public abstract class RichInputCell extends LinearLayout {

    /** The label. */
    public TextView d;
    /** The text field. */
    public EditText e;
    public View divider;

    public RichInputCell(Context context) {
        this(context, null);
    }

    public RichInputCell(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichInputCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        T();
    }

    public abstract int getLayoutId();

    /** Divider colour resource while focused. */
    public abstract int Q();

    /** Divider colour resource otherwise. */
    public abstract int R();

    /** Inflates the layout and finds the views. */
    public void T() {
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        d = findViewById(R.id.text_label);
        e = findViewById(R.id.text_input);
        divider = findViewById(R.id.divider_section);
        updateDivider(false);
        e.setOnFocusChangeListener((v, hasFocus) -> updateDivider(hasFocus));
    }

    public final void updateDivider(boolean focused) {
        if (divider != null) {
            divider.setBackgroundColor(getResources().getColor(focused ? Q() : R()));
        }
    }

    public EditText getInputView() {
        return e;
    }

    public String getInputText() {
        return e.getText().toString().trim();
    }
}
