/*
 * Draws a flat bar with a default background and the first progress/max share of its width filled
 * in the progress colour. Progress 3 of max 9 on a bar 300 wide fills 100.
 */
package com.vallenix.android.question.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.vallenix.android.question.common.R;

public class PageSeekProgress extends View {

    public int max;
    public int progress;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PageSeekProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setProgress(int progress) {
        // Redraws at once, but setMax does not, so the max should be set before the progress.
        this.progress = progress;
        invalidate();
    }

    public int getMax() {
        return max;
    }

    @Override
    public void onDraw(Canvas canvas) {
        setBackgroundResource(R.color.bg_page_seek_progress_default);
        super.onDraw(canvas);
        int progressWidth = (int) ((float) progress / max * getWidth());

        paint.setColor(getResources().getColor(R.color.bg_page_seek_progress));
        canvas.drawRect( 0, 0, progressWidth, getHeight(), paint);
    }

    public void setMax(int max) {
        this.max = max;
    }

    public PageSeekProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PageSeekProgress(Context context) {
        super(context);
    }
}
