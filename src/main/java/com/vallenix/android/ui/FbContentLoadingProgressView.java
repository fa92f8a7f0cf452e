/*
 * Image view that shows an animated loading drawable as soon as it is attached to a window.
 * Showing and hiding are runnables; cancelPending removes any queued copies of them on attach and
 * detach, so a queued one never fires after the view leaves the window.
 */
package com.vallenix.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import unnamed.AnimationListener;
import unnamed.ImageLoader;
import unnamed.GifBitmapTransformation;

public class FbContentLoadingProgressView extends AppCompatImageView {
    public boolean showing = false;
    public final Runnable hideRunnable = () -> {
        setVisibility(View.GONE);
    };
    public final Runnable showRunnable = () -> {
        // Skipped while showing is true; the image goes through the AnimationListener transform,
        // with GifBitmapTransformation applied when the loaded drawable is a GIF.
        if (!showing) {
            AnimationListener animationListener = new AnimationListener();
            ImageLoader.with(getContext())
                    .load(com.vallenix.android.app.ui.R.drawable.loading_dialog_anim)
                    .transform(animationListener)
                    .optionalTransform(GifDrawable.class, new GifBitmapTransformation(animationListener))
                    .into(this);
            System.currentTimeMillis();
            setVisibility(View.VISIBLE);
        }
    };

    public FbContentLoadingProgressView(@NonNull Context context) {
        this(context, null);
    }

    public FbContentLoadingProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public final void cancelPending() {
        removeCallbacks(hideRunnable);
        removeCallbacks(showRunnable);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        cancelPending();
        // Runs directly rather than being posted, so loading starts during attach.
        showRunnable.run();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelPending();
    }
}
