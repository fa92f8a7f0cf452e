/*
 * Draws a three-by-three guide grid over a SurfaceView: two vertical and two horizontal
 * half-transparent white lines at the thirds of the canvas. Every constructor runs init, which
 * turns drawing on and builds the stroke paint that onDraw uses.
 */
package com.vallenix.android.module.souti.search.search.scan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.SurfaceView;

import androidx.annotation.NonNull;

public class GridSurfaceView extends SurfaceView {

    public Paint paint;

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
        // SurfaceView skips onDraw by default, so without this call the grid lines would never
        // appear.
        setWillNotDraw(false);
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2.0F);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        // 127 out of 255 gives roughly half opacity over the camera image beneath.
        paint.setAlpha(127);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        int times = 3;

        //垂直n条线
        float x = width / times * (times - 1);
        float y = height;
        // The division happens before the multiply in integer math, so a 1000 px wide canvas gives
        // 1000 / 3 = 333, then 333 * 2 = 666, and lines land on whole pixels.
        canvas.drawLine(x, 0, x, y, paint);
        float x1 = width / times;
        float y1 = height;
        canvas.drawLine(x1, 0, x1, y1, paint);

        //水平n条线
        float x2 = width;
        float y2 = height / times * (times - 1);
        canvas.drawLine(0, y2, x2, y2, paint);
        float x3 = width;
        float y3 = height / times;
        canvas.drawLine(0, y3, x3, y3, paint);
    }
}
