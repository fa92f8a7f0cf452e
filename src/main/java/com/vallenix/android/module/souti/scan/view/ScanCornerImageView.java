/*
 * Draws four white L-shaped corner marks around the image shown in this view and reports the area
 * they frame. init sets fit-center scaling and an equal dp padding on every side. onDraw works out
 * a band as wide as the view and as tall as the drawable's aspect ratio gives for the padded
 * width. It stores the band in cropBounds and draws the corners on top of the image. getCropRect
 * reads whatever onDraw stored last.
 */
package com.vallenix.android.module.souti.scan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.DensityUtils;

public class ScanCornerImageView extends AppCompatImageView {

    /**
     * Reused on every draw and recomputed by onDraw; getCropRect reads it, so its value only
     * reflects the most recent draw.
     */
    private Rect cropBounds = new Rect();
    private Paint paint = new Paint();

    /**
     * All three sizes are in dp and are converted with DensityUtils.dpToPx where they are used.
     */
    private final int cornerWidth = 4;
    private final int cornerLength = 25;
    private final int cornerPadding = 8;

    public ScanCornerImageView(Context context) {
        super(context);
        init();
    }

    public ScanCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScanCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setScaleType(ScaleType.FIT_CENTER);
        int padding = DensityUtils.dpToPx(cornerPadding);
        // The padding is the gap between the image content and the corner marks, which are drawn
        // at the outer edge of the padded band.
        setPadding(padding, padding, padding, padding);

        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first so the corners land on top of it.
        super.onDraw(canvas);

        Drawable drawable = getDrawable();
        // Without a drawable nothing is drawn and cropBounds keeps its previous value.
        if (drawable == null) {
            return;
        }
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        int cropSpaceWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int padding = DensityUtils.dpToPx(cornerPadding);
        // Integer math, multiplying before dividing. Example: a 1000px-wide view with 24px padding
        // leaves 952px, and an 800x600 drawable gives 952*600/800 = 714px.
        int cropSpaceHeight = cropSpaceWidth * h / w;
        // The band spans the full view width and is centred vertically, with the padding added
        // above and below. Continuing the example with a 1200px-tall view: top = 243-24 = 219 and
        // bottom = 957+24 = 981.
        cropBounds.set(0, (getHeight() - cropSpaceHeight) / 2 - padding, getWidth(), (getHeight() + cropSpaceHeight) / 2 + padding);

        int cornerLen = Math.min(Math.min(cropBounds.width(), cropBounds.height()), DensityUtils.dpToPx(cornerLength)); // 保证裁切区域较小的时候画的角不越界
        // Bar thickness of each corner mark in pixels.
        float cornerLine = DensityUtils.dpToPx(cornerWidth);

        // 绘制上方的角
        canvas.drawRect(cropBounds.left, cropBounds.top, cropBounds.left + cornerLine, cropBounds.top + cornerLen, paint);
        // Each corner is two rects, a full-length bar and a second bar offset by cornerLine so the
        // two do not overlap at the elbow.
        canvas.drawRect(cropBounds.left + cornerLine, cropBounds.top, cropBounds.left + cornerLen, cropBounds.top + cornerLine, paint);
        canvas.drawRect(cropBounds.right - cornerLine, cropBounds.top, cropBounds.right, cropBounds.top + cornerLen, paint);
        canvas.drawRect(cropBounds.right - cornerLen, cropBounds.top, cropBounds.right - cornerLine, cropBounds.top+ cornerLine, paint);

        // 绘制下方的角
        canvas.drawRect(cropBounds.left, cropBounds.bottom - cornerLen, cropBounds.left + cornerLine, cropBounds.bottom, paint);
        canvas.drawRect(cropBounds.left + cornerLine, cropBounds.bottom - cornerLine, cropBounds.left + cornerLen, cropBounds.bottom, paint);
        canvas.drawRect(cropBounds.right - cornerLen, cropBounds.bottom - cornerLine, cropBounds.right, cropBounds.bottom, paint);
        canvas.drawRect(cropBounds.right - cornerLine, cropBounds.bottom - cornerLen, cropBounds.right, cropBounds.bottom - cornerLine, paint);
    }

    /**
     * Removes the padding again, giving the area between the corners in view coordinates. Before
     * any draw with a drawable, cropBounds is all zeros, so the result is inverted, with left
     * greater than right.
     */
    public Rect getCropRect() {
        int padding = DensityUtils.dpToPx(cornerPadding);
        return new Rect(cropBounds.left + padding, cropBounds.top + padding, cropBounds.right - padding, cropBounds.bottom - padding);
    }
}
