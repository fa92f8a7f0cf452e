/*
 * Draws a semicircular gauge from three bitmaps scaled into one square: a background, a foreground
 * shown only inside a ring sector that grows with progress, and an indicator rotated about the
 * square's centre. setProgress and animateProgress only store the value and request a redraw.
 * onDraw then fits the box, clips, and derives both the sector and the indicator angle from
 * progress.
 */
package com.vallenix.android.app.ui.chart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.R;

/**
 * 圆弧进度view
 */
public class ArcProgressView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Bitmap semicircleBgBitmap;
    public Bitmap semicircleFgBitmap;
    public Bitmap semicircleIndicatorBitmap;

    public final Rect bounds = new Rect();
    public final Rect chartRect = new Rect();

    /**
     * Scratch rectangle that buildArcPath overwrites for each arc; being static, it is shared by
     * every instance.
     */
    public final static RectF arcRect = new RectF();
    public final Path arcPath = new Path();

    // 0 ~ 1
    public float progress = 0.0f;

    public ArcProgressView(Context context) {
        super(context);
        loadBitmaps();
    }

    public ArcProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadBitmaps();
    }

    public ArcProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadBitmaps();
    }

    public final void loadBitmaps() {
        semicircleBgBitmap =
                BitmapFactory.decodeResource(getResources(), R.drawable.report_semicircle_progress_bg);
        semicircleFgBitmap =
                BitmapFactory.decodeResource(getResources(), R.drawable.report_semicircle_progress_fg);
        semicircleIndicatorBitmap =
                BitmapFactory.decodeResource(getResources(), R.drawable.report_semicircle_progress_indicator);
        if (isInEditMode()) {
            progress = 0.33f;
        }
    }

    /**
     * 设置指示器进度
     * 
     * @param value 0 ~ 1
     */
    public void setProgress(float value) {
        // Stored unclamped; progressToRotation bounds the indicator angle while buildArcPath uses
        // the value as given.
        progress = value;
        postInvalidate();
    }

    public void animateProgress(float startValue, float endValue, long duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(startValue, endValue);
        animator.setDuration(duration);
        animator.addUpdateListener(valueAnimator -> setProgress((Float) valueAnimator.getAnimatedValue()));
        animator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        bounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight()
                - getPaddingBottom());
        // chartRect becomes the largest centred 12:7 box; bounds is then reset to a square of
        // chartRect's width starting at its top, so after clipping only the upper 7/12 of each
        // bitmap shows, e.g. a 120-wide box is 70 tall over a 120-tall square.
        fitAspectRatio(bounds, chartRect);

        // 使正方形
        bounds.set(chartRect.left, chartRect.top, chartRect.right, chartRect.top + chartRect.width());

        canvas.save();

        // 裁剪到图表区域
        canvas.clipRect(chartRect);

        canvas.drawBitmap(semicircleBgBitmap, null, bounds, paint);

        // The nested save makes the sector clip limit only the foreground; after restore the
        // indicator is clipped by chartRect alone.
        canvas.save();
        buildArcPath(chartRect, arcPath, progress);
        canvas.clipPath(arcPath);
        canvas.drawBitmap(semicircleFgBitmap, null, bounds, paint);
        canvas.restore();

        canvas.rotate(progressToRotation(progress), bounds.centerX(), bounds.centerY());
        canvas.drawBitmap(semicircleIndicatorBitmap, null, bounds, paint);

        canvas.restore();
    }

    /**
     * Builds a closed ring sector starting at the left (180°) and sweeping clockwise by p*180°:
     * the outer arc lies on a circle inset width/12, the return arc on one inset width*2/11, both
     * squares anchored at bounds.top. Example: width 120, p 0.5 gives insets 10 and about 21.8,
     * and a band from nine to twelve o'clock.
     */
    public static void buildArcPath(Rect bounds, Path path, float p) {
        float rotation = p * 180f;
        path.reset();

        // 外圆
        float xOffset = bounds.width() * (1f / 12f);
        float outerArcLeft = bounds.left + xOffset;
        float outerArcRight = bounds.right - xOffset;
        float outerArcTop = bounds.top + xOffset;
        float outerArcBottom = bounds.top + bounds.width() - xOffset;
        arcRect.set(outerArcLeft, outerArcTop, outerArcRight, outerArcBottom);

        path.arcTo(arcRect, 180, rotation, true);

        // 内圆
        float xOffset2 = bounds.width() * (2f / 11f);
        float innerArcLeft = bounds.left + xOffset2;
        float innerArcRight = bounds.right - xOffset2;
        float innerArcTop = bounds.top + xOffset2;
        float innerArcBottom = bounds.top + bounds.width() - xOffset2;
        arcRect.set(innerArcLeft, innerArcTop, innerArcRight, innerArcBottom);

        // Traces the inner circle backwards to 180°; forceMoveTo false joins it to the outer arc's
        // end with a straight edge, and close() adds the other edge.
        path.arcTo(arcRect, 180 + rotation, -rotation, false);

        path.close();
    }

    /**
     * Writes into output the largest 12:7 rectangle centred in bounds, comparing cross products
     * instead of dividing. E.g. 240x100: 1680 > 1200, so it is wider; newWidth = 1200/7 = 171 and
     * output spans left+34 to left+205 horizontally, with full height.
     */
    public static void fitAspectRatio(Rect bounds, Rect output) {
        final int ratioWidth = 12, ratioHeight = 7;
        int width = bounds.width();
        int height = bounds.height();
        if (width * ratioHeight > height * ratioWidth) {
            // 更宽
            int newWidth = height * ratioWidth / ratioHeight;
            output.set(bounds.left + (width - newWidth) / 2,
                    bounds.top,
                    bounds.left + (width + newWidth) / 2,
                    bounds.bottom
           );
        } else {
            // 更高
            int newHeight = width * ratioHeight / ratioWidth;
            output.set(bounds.left,
                    bounds.top + (height - newHeight) / 2,
                    bounds.right,
                    bounds.top + (height + newHeight) / 2
           );
        }
    }

    /**
     * 将progress值映射到进度指示器的旋转角度, 最大169度
     */
    public static float progressToRotation(float p) {
        p -= 0.05f;
        p = Math.max(0, p);
        return Math.min(169f, p / 0.9f * 169f);
    }
}
