/*
 * Gives each FallingItem its curved path. The constructor picks fixed start, end and two control
 * points from the item's random source and the view's size. evaluate turns the animation fraction
 * into a point on the cubic Bezier curve through them.
 */
package com.vallenix.android.moment.effect.fallingview;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

import unnamed.BezierUtils;

public class PathEvaluator implements TypeEvaluator {
    public final FallingItem item;
    public int startX;
    public int startY;
    public int endX;
    public int endY;
    public int controlX0;
    public int controlY0;
    public int controlX1;
    public int controlY1;

    public PathEvaluator(FallingItem item) {
        this.item = item;
        // Starts just above the view at a random x and ends at the bottom at another random x.
        startX = item.fallingView.clampX(item.random.nextInt(item.fallingView.viewWidth), item.imageView.getWidth());
        startY = -item.imageView.getHeight();
        endX = item.fallingView.clampX(item.random.nextInt(item.fallingView.viewWidth), item.imageView.getWidth());
        endY = item.fallingView.viewHeight;
        // Example with viewWidth 1080, viewHeight 1920, startX 200 and endX 800: controlX0 = 500
        // and controlY0 = 640, controlX1 = 650 and controlY1 = 1280. The curve drifts toward endX
        // as it passes one third and then two thirds of the height.
        controlX0 = (startX + endX) / 2;
        controlY0 = item.fallingView.viewHeight / 3;
        controlX1 = (controlX0 + endX) / 2;
        // Integer division happens before the multiply, so a height of 1000 gives 333 × 2 = 666,
        // not 667.
        controlY1 = item.fallingView.viewHeight / 3 * 2;

    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // A new PointF is returned for each frame; the update listener in FallingItem copies its x
        // and y to the image view.
        return BezierUtils.cubicBezier(fraction, new PointF(startX, startY),
                new PointF(controlX0, controlY0),
                new PointF(controlX1, controlY1),
                new PointF(endX, endY));
    }
}
