/*
 * Camera preview surface that overlays a rule-of-thirds grid: two vertical and two horizontal
 * lines in half-transparent white, laid out from the canvas size on every draw.
 */
package com.vallenix.android.module.kaoyan.english.scan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.SurfaceView;

import androidx.annotation.NonNull;

public class GridSurfaceView extends SurfaceView {

    public Paint gridPaint;

    public GridSurfaceView(Context context) {
        super(context);
        init();
    }

    public GridSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GridSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        // SurfaceView skips onDraw by default; without this the grid would never be drawn.
        setWillNotDraw(false);
        initPaint();
    }

    public final void initPaint() {
        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setStrokeWidth(2);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(Color.WHITE);
        // Must come after setColor, since the opaque white color would otherwise overwrite this
        // alpha of 127 out of 255.
        gridPaint.setAlpha(127);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // Integer division places the lines at width / 3 * 2; for width 1000 that is 333 * 2 =
        // 666, not 667.
        canvas.drawLine(width / 3 * 2, 0, width / 3 * 2, height, gridPaint);
        canvas.drawLine(width / 3, 0, width / 3, height, gridPaint);

        canvas.drawLine(0, height / 3 * 2, width, height / 3 * 2, gridPaint);
        canvas.drawLine(0, height / 3, width, height / 3, gridPaint);
    }
}
