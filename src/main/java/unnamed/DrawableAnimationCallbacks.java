/*
 * Lets subclasses override no-op start and end hooks for drawable animations; getPlatformCallback
 * lazily builds one Animatable2 callback that forwards both events to these hooks.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

import androidx.annotation.RequiresApi;

public abstract class DrawableAnimationCallbacks {

    public Animatable2.AnimationCallback mPlatformCallback;

    @RequiresApi(23)
    public Animatable2.AnimationCallback getPlatformCallback() {
        // Created once and cached, so every call returns the same instance, which Animatable2
        // needs in order to unregister it later.
        if (mPlatformCallback == null) {
            mPlatformCallback = new Animatable2.AnimationCallback() {
                @Override
                public void onAnimationStart(Drawable drawable) {
                    DrawableAnimationCallbacks.this.onAnimationStart(drawable);
                }

                @Override
                public void onAnimationEnd(Drawable drawable) {
                    DrawableAnimationCallbacks.this.onAnimationEnd(drawable);
                }
            };
        }
        return mPlatformCallback;
    }

    public void onAnimationStart(Drawable drawable) {
    }

    public void onAnimationEnd(Drawable drawable) {
    }
}
