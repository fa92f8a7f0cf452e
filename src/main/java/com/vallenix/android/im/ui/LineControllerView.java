/*
 * A settings row inflated from a layout and set up by XML attributes. It has a label, a content
 * text, an optional bottom line, an optional navigation arrow and an optional switch. The
 * constructor reads the attributes into fields and updateViews applies them all at once. The
 * public setters later change one part at a time.
 */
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

import com.vallenix.android.im.R;

public class LineControllerView extends LinearLayout {

    private String name;
    private String content;
    private boolean bottom;
    private boolean canNav;
    private boolean showSwitch;

    public LineControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_line_controller, this);
        // The TypedArray is recycled in the finally block, so it is released even if reading or
        // updateViews throws.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LineControllerView, 0, 0);
        try {
            // A missing string attribute reads as null, and setText(null) then shows an empty
            // label.
            name = a.getString(R.styleable.LineControllerView_name);
            content = a.getString(R.styleable.LineControllerView_imContent);
            bottom = a.getBoolean(R.styleable.LineControllerView_isBottom, false);
            canNav = a.getBoolean(R.styleable.LineControllerView_canNav, false);
            showSwitch = a.getBoolean(R.styleable.LineControllerView_isSwitch, false);
            updateViews();
        } finally {
            a.recycle();
        }
    }

    private void updateViews() {
        ((TextView) findViewById(R.id.name)).setText(name);
        ((TextView) findViewById(R.id.content)).setText(content);
        // GONE, unlike INVISIBLE, also removes the space the hidden part would take.
        findViewById(R.id.bottomLine).setVisibility(bottom ? View.VISIBLE : View.GONE);
        ((ImageView) findViewById(R.id.rightArrow)).setVisibility(canNav ? View.VISIBLE : View.GONE);
        ((LinearLayout) findViewById(R.id.contentText)).setVisibility(showSwitch ? View.GONE : View.VISIBLE);
        ((Switch) findViewById(R.id.btnSwitch)).setVisibility(showSwitch ? View.VISIBLE : View.GONE);
    }

    public void setContent(String content) {
        this.content = content;
        ((TextView) findViewById(R.id.content)).setText(content);
    }

    public String getContent() {
        // The text is read back from the TextView rather than from the field, so a null content
        // comes back as an empty string.
        return ((TextView) findViewById(R.id.content)).getText().toString();
    }

    public void setCanNav(boolean canNav) {
        this.canNav = canNav;
        ((ImageView) findViewById(R.id.rightArrow)).setVisibility(canNav ? View.VISIBLE : View.GONE);
    }

    /**
     * CompoundButton calls a listener registered through setCheckListener when the state actually
     * changes, including changes made from code.
     */
    public void setSwitch(boolean checked) {
        ((Switch) findViewById(R.id.btnSwitch)).setChecked(checked);
    }

    public void setCheckListener(CompoundButton.OnCheckedChangeListener listener) {
        ((Switch) findViewById(R.id.btnSwitch)).setOnCheckedChangeListener(listener);
    }
}
