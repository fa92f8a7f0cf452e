/*
 * Shared constant state for a wrapper drawable: tint, tint mode, changing-configuration mask and
 * the wrapped drawable's own constant state. newDrawable builds a WrapperDrawableApi21 on SDK 21
 * and above and a WrapperDrawable below that, both given this state and the resources.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class WrapperDrawableState extends Drawable.ConstantState {
    public ColorStateList tint = null;
    public PorterDuff.Mode tintMode = WrapperDrawable.DEFAULT_TINT_MODE;
    public int changingConfigurations;
    public Drawable.ConstantState drawableState;

    public WrapperDrawableState(@Nullable WrapperDrawableState orig) {
        // Copies field references, so the copy shares the tint list and the wrapped state with
        // orig; with a null orig the defaults stay, meaning no tint and the default tint mode.
        if (orig != null) {
            changingConfigurations = orig.changingConfigurations;
            drawableState = orig.drawableState;
            tint = orig.tint;
            tintMode = orig.tintMode;
        }
    }

    public boolean hasDrawableState() {
        return drawableState != null;
    }

    @Override
    public int getChangingConfigurations() {
        // The wrapped state's mask is ORed in, so a configuration change that affects either one
        // counts.
        return changingConfigurations
                | (drawableState != null ? drawableState.getChangingConfigurations() : 0);
    }

    @Override
    @NonNull
    public Drawable newDrawable() {
        return newDrawable(null);
    }

    @Override
    @NonNull
    public Drawable newDrawable(@Nullable Resources res) {
        if (Build.VERSION.SDK_INT >= 21) {
            return new WrapperDrawableApi21(this, res);
        }
        return new WrapperDrawable(this, res);
    }
}
