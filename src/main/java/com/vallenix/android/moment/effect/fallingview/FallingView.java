/*
 * Hosts a batch of images that fall from the top to the bottom. startFalling adds one hidden
 * ImageView per item and posts a FallingItem for each, which starts its animation. The items share
 * this view's size fields, its clampX helper and finishedCount, and when every item has finished,
 * the Runnable set through setOnFinishListener runs.
 */
package com.vallenix.android.moment.effect.fallingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.Random;

import unnamed.ScreenUtils;

public class FallingView extends FrameLayout {
    public Runnable finishListener;
    /**
     * Both sizes come from the real screen size when the view is built, not from the view's
     * measured size, and they bound where each item starts and ends.
     */
    public int viewWidth = ScreenUtils.getRealScreenWidth();
    public int viewHeight = ScreenUtils.getRealScreenHeight();
    /**
     * Counts items whose animation has ended; AnimationListener compares it with the batch size to
     * decide when to run finishListener.
     */
    public int finishedCount = 0;

    public FallingView(Context context) {
        super(context);
    }

    public FallingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void startFalling(int bitmapId, int count) {
        Random random = new Random();
        // Reset so a new batch counts its own items; a count of 0 adds no views, so the finish
        // listener never runs.
        finishedCount = 0;
        for (int i = 0; i < count; ++i) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(bitmapId);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(lp);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            addView(imageView);
            // Hidden until AnimationListener.onAnimationStart, so items waiting out their start
            // delay are not drawn at the top-left corner.
            imageView.setVisibility(View.INVISIBLE);
            // Posting defers FallingItem.run until after addView, so the animator and its
            // PathEvaluator are built later on the UI thread, when they read the image view's
            // size.
            imageView.post(new FallingItem(this, imageView, count, random, i));
        }
    }

    /** startFalling under the name the effect manager calls it by. */
    public void setup(int bitmapId, int count) {
        startFalling(bitmapId, count);
    }

    // Keeps the item's right edge inside the view width.
    public final int clampX(int x, int imageViewWidth) {
        // Example with viewWidth 1080 and an item 100 wide: x = 1000 becomes 980 and x = 500 stays
        // 500. Only the right side is limited; x is not raised when it is below 0.
        return x > viewWidth - imageViewWidth ? viewWidth - imageViewWidth : x;
    }

    /**
     * The runnable is read only when the last item ends, so it can be set before or during a
     * batch.
     */
    public void setOnFinishListener(Runnable runnable) {
        this.finishListener = runnable;
    }

}
