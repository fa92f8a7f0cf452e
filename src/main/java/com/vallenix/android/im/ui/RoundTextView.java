package com.vallenix.android.im.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text avatar: the text centred on a round coloured background (a background resource set later
 * replaces the circle).
 */
public class RoundTextView extends AppCompatTextView {

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0xFF7FA7F5);
        setBackground(circle);
        setGravity(Gravity.CENTER);
        setTextColor(0xFFFFFFFF);
        setMaxLines(1);
    }

    /** Shows the last character of a name, the way a text avatar reads. */
    public void setAvatarText(String name) {
        setText(name == null || name.isEmpty() ? "" : name.substring(name.length() - 1));
    }
}
