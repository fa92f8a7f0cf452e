/*
 * Reads and writes an ImageView's image tint list and mode for every API level. From API 21 it
 * uses the framework methods, and below that it uses TintableImageSourceView when the view
 * implements it. Other views below 21 report null and ignore setters. On exactly API 21 the
 * setters also reapply the drawable state and set the drawable again.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.TintableImageSourceView;

/**
 * {@link android.widget.ImageView} 的 tint 支持工具类。
 */
public class ImageViewTintCompat {

    @Nullable
    public static ColorStateList getTintList(@NonNull ImageView imageView) {
        // From API 21 the framework holds the image tint. Below that, only TintableImageSourceView
        // implementations have one, and other views report null.
        if (Build.VERSION.SDK_INT >= 21) {
            return imageView.getImageTintList();
        }
        if (imageView instanceof TintableImageSourceView) {
            return ((TintableImageSourceView) imageView).getSupportImageTintList();
        }
        return null;
    }

    @Nullable
    public static PorterDuff.Mode getTintMode(@NonNull ImageView imageView) {
        // Same dispatch as getTintList, so a view below API 21 without TintableImageSourceView
        // reports a null mode.
        if (Build.VERSION.SDK_INT >= 21) {
            return imageView.getImageTintMode();
        }
        if (imageView instanceof TintableImageSourceView) {
            return ((TintableImageSourceView) imageView).getSupportImageTintMode();
        }
        return null;
    }

    /**
     * Below API 21, views that do not implement TintableImageSourceView ignore the call.
     */
    public static void setTintList(@NonNull ImageView imageView, @Nullable ColorStateList tint) {
        if (Build.VERSION.SDK_INT >= 21) {
            imageView.setImageTintList(tint);
            // API 21: refresh the drawable state and set the drawable again
            if (Build.VERSION.SDK_INT == 21) {
                Drawable d = imageView.getDrawable();
                // The refresh is skipped without a drawable or without a tint list.
                boolean needsTint = d != null && imageView.getImageTintList() != null;
                if (needsTint) {
                    // A stateful drawable gets the view's current state first, so the reapplied
                    // tint uses the colour for that state.
                    if (d.isStateful()) {
                        d.setState(imageView.getDrawableState());
                    }
                    imageView.setImageDrawable(d);
                }
            }
        } else if (imageView instanceof TintableImageSourceView) {
            ((TintableImageSourceView) imageView).setSupportImageTintList(tint);
        }
    }

    public static void setTintMode(@NonNull ImageView imageView, @Nullable PorterDuff.Mode tintMode) {
        if (Build.VERSION.SDK_INT >= 21) {
            imageView.setImageTintMode(tintMode);
            // API 21: refresh the drawable state and set the drawable again
            if (Build.VERSION.SDK_INT == 21) {
                Drawable d = imageView.getDrawable();
                // Even though the mode changed, only a non-null tint list triggers the refresh.
                boolean needsTint = d != null && imageView.getImageTintList() != null;
                if (needsTint) {
                    if (d.isStateful()) {
                        d.setState(imageView.getDrawableState());
                    }
                    imageView.setImageDrawable(d);
                }
            }
        } else if (imageView instanceof TintableImageSourceView) {
            ((TintableImageSourceView) imageView).setSupportImageTintMode(tintMode);
        }
    }

}
