/*
 * Animates one image down the FallingView along a curve once it is run. run builds a ValueAnimator
 * whose PathEvaluator gives the position and whose update listener moves the image there.
 * AnimationListener handles the start and end, and the start delay grows with the item's index so
 * items fall one after another.
 */
package com.vallenix.android.moment.effect.fallingview;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.widget.ImageView;

import java.util.Random;

public class FallingItem implements Runnable {
    public final FallingView fallingView;
    public final ImageView imageView;
    public final int count;
    public final Random random;
    public final int index;

    public FallingItem(FallingView fallingView, ImageView imageView, int count, Random random, int index) {
        this.fallingView = fallingView;
        this.imageView = imageView;
        this.count = count;
        this.random = random;
        this.index = index;
    }

    @Override
    public void run() {

        ValueAnimator animator = new ValueAnimator();
        animator.setDuration(7000L);
        // Only one object value is given, which tells the animator to produce PointF values;
        // PathEvaluator ignores the start and end values and builds each point from its own
        // fields.
        animator.setObjectValues(new PointF(0, 0));
        animator.addUpdateListener(animation -> {
            PointF point = (PointF) animation.getAnimatedValue();
            imageView.setX(point.x);
            imageView.setY(point.y);
        });
        animator.addListener(new AnimationListener(this));
        // PathEvaluator reads the image view's width and height in its constructor, so it is
        // created here, when run executes, and not when the item is built.
        animator.setEvaluator(new PathEvaluator(this));
        // Delay is index times a value from 300 to 499 ms drawn for each item, e.g. index 3 with
        // nextInt returning 100 waits 3 × 400 = 1200 ms; index 0 starts at once.
        animator.setStartDelay((random.nextInt(200) + 300) * index);
        animator.start();
    }
}
