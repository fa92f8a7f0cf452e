/*
 * Reacts to the start and end of each falling item's animation: the start makes the item's image
 * visible, and each end adds one to the count of finished items kept on the shared FallingView.
 */
package com.vallenix.android.moment.effect.fallingview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class AnimationListener extends AnimatorListenerAdapter {
    public final FallingItem item;

    public AnimationListener(FallingItem item) {
        this.item = item;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // finishedCount is shared by every item of one startFalling call, so the finish listener
        // runs once, when the last item of that batch ends.
        ++item.fallingView.finishedCount;
        if (item.fallingView.finishedCount == item.count
                && item.fallingView.finishListener != null) {
            item.fallingView.finishListener.run();
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // Items are added INVISIBLE and can wait several seconds in their start delay, so they
        // only appear once their own motion begins.
        item.imageView.setVisibility(View.VISIBLE);
    }
}
