/*
 * Draws a row of SEGMENTS equal blocks with fixed gaps between them, filling the first
 * currentProgress of them. setCurrentProgress clamps the value and redraws, onMeasure asks for a
 * default size in dp, and onDraw divides whatever width the view was given.
 */
package com.vallenix.android.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of equal segments, the first {@code currentProgress} of them filled: how often a keypoint
 * is examined (frequency 0 to 5).
 */
public class DiscreteProgressBar extends View {

    public static final int SEGMENTS = 5;

    public int currentProgress;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DiscreteProgressBar(Context context) {
        super(context);
    }

    public DiscreteProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscreteProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCurrentProgress(int progress) {
        // Clamps to 0..SEGMENTS, so 7 draws five filled blocks and -1 draws none; writing the
        // public field directly skips both this clamp and the redraw.
        currentProgress = Math.max(0, Math.min(SEGMENTS, progress));
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The preferred size is 24dp per segment by 6dp high (120 by 6 px at density 1, 360 by 18
        // at density 3); resolveSize lets an exact or at-most spec from the parent override it.
        setMeasuredDimension(resolveSize((int) (SEGMENTS * 24 * density), widthMeasureSpec),
                resolveSize((int) (6 * density), heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        float gap = getResources().getDisplayMetrics().density * 4;
        // Each segment gets an equal share of the width left after the four 4dp gaps: at a width
        // of 120 px and density 1, (120 - 16) / 5 = 20.8 px.
        float width = (getWidth() - gap * (SEGMENTS - 1)) / SEGMENTS;
        for (int i = 0; i < SEGMENTS; i++) {
            // Segments with an index below currentProgress take the fill colour and the rest take
            // the track colour.
            paint.setColor(i < currentProgress ? Color.parseColor("#3C7CFC") : Color.parseColor("#E4E8EE"));
            float left = i * (width + gap);
            canvas.drawRect(left, 0, left + width, getHeight(), paint);
        }
    }
}
