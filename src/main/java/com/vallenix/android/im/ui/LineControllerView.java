package com.vallenix.android.im.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import unnamed.R2;

/**
 * One settings row whose name, content, divider, arrow and switch are driven by XML attributes and
 * a few setters.
 */
public class LineControllerView extends LinearLayout {

    private String name;
    private String content;
    private boolean bottom;
    private boolean canNav;
    private boolean showSwitch;

    public LineControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The layout must be inflated before updateViews, which looks its children up by id.
        LayoutInflater.from(context).inflate(R2.layout.view_line_controller, this);
        TypedArray a = context.obtainStyledAttributes(attrs, R2.styleable.LineControllerView, 0, 0);
        try {
            name = a.getString(R2.styleable.LineControllerView_name);
            content = a.getString(R2.styleable.LineControllerView_imContent);
            bottom = a.getBoolean(R2.styleable.LineControllerView_isBottom, false);
            canNav = a.getBoolean(R2.styleable.LineControllerView_canNav, false);
            showSwitch = a.getBoolean(R2.styleable.LineControllerView_isSwitch, false);
            updateViews();
        } finally {
            a.recycle();
        }
    }

    private void updateViews() {
        ((TextView) findViewById(R2.id.name)).setText(name);
        ((TextView) findViewById(R2.id.content)).setText(content);
        findViewById(R2.id.bottomLine).setVisibility(bottom ? View.VISIBLE : View.GONE);
        ((ImageView) findViewById(R2.id.rightArrow)).setVisibility(canNav ? View.VISIBLE : View.GONE);
        ((LinearLayout) findViewById(R2.id.contentText)).setVisibility(showSwitch ? View.GONE : View.VISIBLE);
        ((Switch) findViewById(R2.id.btnSwitch)).setVisibility(showSwitch ? View.VISIBLE : View.GONE);
    }

    public void setContent(String content) {
        this.content = content;
        ((TextView) findViewById(R2.id.content)).setText(content);
    }

    /**
     * Returns the text currently shown, not the stored field, so both always agree after
     * setContent.
     */
    public String getContent() {
        return ((TextView) findViewById(R2.id.content)).getText().toString();
    }

    public void setCanNav(boolean canNav) {
        this.canNav = canNav;
        ((ImageView) findViewById(R2.id.rightArrow)).setVisibility(canNav ? View.VISIBLE : View.GONE);
    }

    /**
     * Setting the checked state fires any listener already registered through setCheckListener.
     */
    public void setSwitch(boolean checked) {
        ((Switch) findViewById(R2.id.btnSwitch)).setChecked(checked);
    }

    public void setCheckListener(CompoundButton.OnCheckedChangeListener listener) {
        ((Switch) findViewById(R2.id.btnSwitch)).setOnCheckedChangeListener(listener);
    }
}
