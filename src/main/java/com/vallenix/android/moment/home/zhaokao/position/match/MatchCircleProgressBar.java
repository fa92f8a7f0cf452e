/*
 * Draws a ring for a value from 0 to 100, reusing one stroke Paint for both arcs. It draws the
 * full track first, then the progress arc clockwise from the top.
 */
package com.vallenix.android.moment.home.zhaokao.position.match;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The match degree as a ring: a grey track and, over it, an arc for the percentage (0 to 100),
 * starting at the top.
 */
public class MatchCircleProgressBar extends View {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF oval = new RectF();
    public int progress;

    public MatchCircleProgressBar(Context context) {
        this(context, null);
    }

    public MatchCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // An 8dp stroke; at density 2 this is 16 px.
        paint.setStrokeWidth(8 * context.getResources().getDisplayMetrics().density);
    }

    public void setProgress(int progress) {
        // Clamps input that is out of range: 130 becomes 100 and -5 becomes 0. invalidate then
        // schedules a redraw.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the oval's edge, so insetting by half its width keeps the ring
        // inside the view.
        float inset = paint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // The color is set before each arc because the same paint draws both.
        paint.setColor(Color.parseColor("#E8ECF2"));
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#3C7CFC"));
        // Starts at -90 degrees, the top; for 75 the sweep is 360 * 75 / 100 = 270 degrees. The
        // float factor keeps fractional sweeps.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, paint);
    }
}
