/*
 * Draws a single word answer as a bold text box that paints its own letter prefix on the left and,
 * once the result is known, a result icon on the right. setPrefixedText sets the prefix and the
 * text. setSolution switches the text colour, prefix colour, background and icon, and onDraw
 * paints the prefix and icon over the normal text.
 */
package com.vallenix.android.module.kaoyan.wordbase.question.render.option;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.vallenix.android.module.kaoyan.wordbase.R;

import unnamed.DimenUtils;

public class WordOptionView extends AppCompatTextView {
    public WordOptionView(Context context) {
        this(context, null);
    }

    public WordOptionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WordOptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        prefixPaint.setTextSize(DimenUtils.spToPx(16));
        prefixPaint.setColor(context.getResources().getColor(R.color.fb_gray_enabled));
        setBackgroundResource(R.drawable.kaoyan_wordbase_option_single_word_bg);
        TextPaint paint = getPaint();
        paint.setFakeBoldText(true);
    }

    /**
     * Copied from the text paint while the field initialisers run, before the constructor body
     * turns on fake bold, so the prefix is not bold. The constructor then sets its size and gray
     * colour.
     */
    public final Paint prefixPaint = new Paint(getPaint());
    public String prefix;
    public Drawable icon;

    public void setPrefixedText(int index, String text) {
        setPrefixStr((char) ('A' + index) + ".");
        setText(text);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!TextUtils.isEmpty(prefix)) {
            // The prefix sits 35dp from the left, on the first line's baseline measured from the
            // top.
            canvas.drawText(prefix, DimenUtils.dpToPx(35), getFirstBaselineToTopHeight(), prefixPaint);
        }

        if (icon == null) {
            return;
        }

        // The icon is placed 30dp in from the right edge and centred vertically. With a 300px
        // width, a 90px margin and a 60px icon it spans x 150 to 210; with a 120px height its top
        // is at 30.
        int iconRight = getWidth() - DimenUtils.dpToPx(30) - icon.getIntrinsicWidth();
        int iconTop = (getHeight() - icon.getIntrinsicHeight()) / 2;
        icon.setBounds(iconRight, iconTop,
                iconRight + icon.getIntrinsicWidth(), iconTop + icon.getIntrinsicHeight());
        icon.draw(canvas);
    }

    /**
     * A resource id above 0 loads that drawable, and 0 or less clears the icon; postInvalidate
     * schedules a redraw.
     */
    public void setIcon(int icon) {
        this.icon = icon > 0 ? getResources().getDrawable(icon) : null;
        postInvalidate();
    }

    public void setPrefixStr(String prefix) {
        this.prefix = prefix;
        postInvalidate();
    }

    public void setSolution(boolean solution) {
        setTextColor(getResources().getColor(R.color.white_default));
        prefixPaint.setColor(getCurrentTextColor());
        if (solution) {
            icon = getResources().getDrawable(R.drawable.kaoyan_wordbase_ic_option_correct);
            setBackgroundResource(R.drawable.kaoyan_wordbase_option_correct_bg);
        } else {
            icon = getResources().getDrawable(R.drawable.kaoyan_wordbase_ic_option_error);
            setBackgroundResource(R.drawable.kaoyan_wordbase_option_wrong_bg);
        }
    }
}
