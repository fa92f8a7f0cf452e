package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

/**
 * Contract for views whose source image is tinted through these support methods. Both setters
 * accept null, and both getters may return null.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface TintableImageSourceView {

    /**
     * Specifies the tint mode applied to the {@link android.widget.ImageView} source.
     */
    void setSupportImageTintMode(@Nullable PorterDuff.Mode tintMode);

    /**
     * Applies the specified tint to the {@link android.widget.ImageView} source.
     */
    void setSupportImageTintList(@Nullable ColorStateList tintList);

    /**
     * Returns the ColorStateList used to tint the {@link android.widget.ImageView} source, if set.
     */
    @Nullable
    ColorStateList getSupportImageTintList();

    /**
     * Return the tint mode for the {@link android.widget.ImageView} source if one is set
     */
    @Nullable
    PorterDuff.Mode getSupportImageTintMode();
}
