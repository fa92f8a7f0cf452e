/*
 * Draws a radio button whose left compound drawable, when gravity is exactly CENTER, is moved so
 * icon, padding and text sit together as one centered group instead of the icon staying at the
 * left edge.
 */
package com.vallenix.android.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatRadioButton;

public class CenterRadioButton extends AppCompatRadioButton {

    public CenterRadioButton(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Gravity is compared for equality, so combined flags other than plain CENTER skip the
        // adjustment.
        if (this.getGravity() == Gravity.CENTER) {
            // 剧中状态的时候，左图标位置调整到text内容前面
            Drawable left = this.getCompoundDrawables()[0];
            if (left != null) {
                int drawablePadding = this.getCompoundDrawablePadding();
                int contentWidth = (int) this.getPaint().measureText(this.getText().toString());
                int leftDrawableWidth = left.getIntrinsicWidth();
                // The group's left edge is half the leftover width; e.g. width 200, padding 8,
                // icon 24 and text 80 give (200-8-24-80)/2 = 44, and the drawable's vertical
                // bounds start at 0 with its intrinsic height.
                int startLeft = (getWidth() - drawablePadding - leftDrawableWidth - contentWidth) / 2;
                left.setBounds(startLeft, 0, startLeft + left.getIntrinsicWidth(), left.getIntrinsicHeight());
            }
        }
    }
}
