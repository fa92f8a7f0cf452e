/*
 * Seek bar that draws a tick bitmap at each progress value passed to setTicks, on top of the
 * normal bar. onMeasure converts progress units to pixels and finds the vertical center. onDraw
 * draws the bar first and then the ticks, hiding any tick the thumb is just about to reach.
 */
package com.vallenix.android.module.video.play.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.vallenix.android.module.video.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.PixelUtils;
import unnamed.CollectionUtils2;

public class TickSeekBar extends AppCompatSeekBar {

    /**
     * A fixed 7dp used when hiding ticks; getThumbWidth returns this value, not the thumb
     * drawable's width.
     */
    public final int thumbWidth = PixelUtils.dp2px(7.0f);
    public final int tickWidth = PixelUtils.dp2px(8.0f);
    public final int tickHeight = PixelUtils.dp2px(8.0f);
    public Paint tickPaint;
    public float unitWidth;
    public float tickCenterY;
    public final List<Integer> ticks = new ArrayList<>();

    public TickSeekBar(Context context) {
        super(context);
        initPaint();
    }

    public TickSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public TickSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint() {
        tickPaint = new Paint();
        tickPaint.setAntiAlias(true);
    }

    public int getThumbWidth() {
        return thumbWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTicks(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measureWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        // Pixels per progress unit across the padded track, recomputed on each measure pass; for
        // example, an 800 px track with max 400 gives 2 px per unit.
        unitWidth = (float) measureWidth / getMax();
        tickCenterY = getMeasuredHeight() / 2f;
    }

    public final void drawTicks(Canvas canvas) {
        if (CollectionUtils2.isEmpty(ticks)) {
            return;
        }
        float halfWidth = tickWidth / 2f;
        // Half the tick width and the thumb width are converted to whole progress units, with
        // truncation.
        int halfTickUnits = (int) (halfWidth / unitWidth);
        int thumbUnits = (int) (thumbWidth / unitWidth);

        for (int i = 0; i < ticks.size(); i++) {
            // Example: at 2 px per unit, with a 24 px tick and a 21 px thumb, halfTickUnits is 6
            // and thumbUnits is 10, so a tick at 100 is hidden for progress 85 to 99 and shown
            // again from 100.
            int result = ticks.get(i);
            // Skip ticks the progress is currently running over
            if (getProgress() > result - halfTickUnits - thumbUnits && getProgress() < result) {
                continue;
            }
            // Centers the tick on its progress position; clamping left to 0 keeps a tick near the
            // start inside the view, shifting it right at full width.
            float left = getPaddingLeft() + unitWidth * ticks.get(i) - tickWidth / 2f;
            if (left < 0) {
                left = 0;
            }
            float right = left + tickWidth;

            float top = tickCenterY - tickHeight / 2f;
            RectF rectF = new RectF(left, top, right, top + tickHeight);
            canvas.drawBitmap(
                    BitmapFactory.decodeResource(getResources(), R.drawable.video_bottom_bar_seek_bar_tick),
                    null, rectF, tickPaint);
        }
    }

    public void setTicks(List<Integer> ticks) {
        this.ticks.clear();
        // Copies the values, so later changes to the caller's list are not seen.
        this.ticks.addAll(ticks);
        this.invalidate();
    }
}
