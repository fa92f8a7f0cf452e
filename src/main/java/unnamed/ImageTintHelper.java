/*
 * Keeps an ImageView's drawable tinted from one of three TintValues records: imageTint, set by the
 * support setters; fallbackTint; and drawableTint, rebuilt on each use from the tint stored
 * through ImageViewTintCompat. applySupportImageTint mutates the current drawable and applies the
 * first record that fits. The support setters and setImageResourceCompat call it after changing
 * state, so a new drawable or tint takes effect at once. loadFromAttributes reads srcCompat, tint
 * and tintMode from the AppCompatImageView styleable when the view is inflated.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.appcompat.R;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class ImageTintHelper {
    @NonNull
    public final ImageView imageView;
    public TintValues imageTint;
    public TintValues fallbackTint;
    public TintValues drawableTint;

    public ImageTintHelper(@NonNull ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * RippleDrawable exists only from API 21, so every background counts as non-ripple below it; a
     * null background also passes, since instanceof is false for null.
     */
    public boolean hasNonRippleBackground() {
        Drawable bg = imageView.getBackground();
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || !(bg instanceof RippleDrawable);
    }

    public void setImageResourceCompat(int resId) {
        // A zero id clears the image. A non-zero id whose drawable resolves to null is still set,
        // which also clears it.
        if (resId != 0) {
            Drawable drawable = DrawableResources.getDrawable(imageView.getContext(), resId);
            if (drawable != null) {
                DrawableSupport.mutate(drawable);
            }

            imageView.setImageDrawable(drawable);
        } else {
            imageView.setImageDrawable(null);
        }

        applySupportImageTint();
    }

    public void setSupportImageTintList(ColorStateList tint) {
        if (imageTint == null) {
            imageTint = new TintValues();
        }

        // hasTintList records that a list was set even when tint is null, as distinct from never
        // having been set.
        imageTint.tintList = tint;
        imageTint.hasTintList = true;
        applySupportImageTint();
    }

    public ColorStateList getSupportImageTintList() {
        return imageTint != null ? imageTint.tintList : null;
    }

    public void setSupportImageTintMode(PorterDuff.Mode tintMode) {
        if (imageTint == null) {
            imageTint = new TintValues();
        }

        // As with the list, hasTintMode marks a null mode as explicitly set.
        imageTint.tintMode = tintMode;
        imageTint.hasTintMode = true;
        applySupportImageTint();
    }

    public PorterDuff.Mode getSupportImageTintMode() {
        return imageTint != null ? imageTint.tintMode : null;
    }

    /**
     * Does nothing without a drawable. Otherwise the view-level tint wins when
     * shouldUseFallbackTint allows it and one exists; failing that, imageTint is preferred over
     * fallbackTint.
     */
    public void applySupportImageTint() {
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            DrawableSupport.mutate(drawable);
        }

        if (drawable != null) {
            // applyDrawableTint returns false when the view holds neither a tint list nor a mode,
            // so control falls through to imageTint or fallbackTint.
            if (shouldUseFallbackTint() && applyDrawableTint(drawable)) {
                return;
            }
            if (imageTint != null) {
                TintHelper.applyTint(drawable, imageTint, imageView.getDrawableState());
            } else if (fallbackTint != null) {
                TintHelper.applyTint(drawable, fallbackTint, imageView.getDrawableState());
            }
        }
    }

    /**
     * Reuses one TintValues and clears it first, so a list or mode read on an earlier call cannot
     * linger once the view's tint is removed.
     */
    public final boolean applyDrawableTint(@NonNull Drawable drawable) {
        if (drawableTint == null) {
            drawableTint = new TintValues();
        }

        TintValues tintInfo = drawableTint;
        tintInfo.clear();
        ColorStateList tintList = ImageViewTintCompat.getTintList(imageView);
        if (tintList != null) {
            tintInfo.hasTintList = true;
            tintInfo.tintList = tintList;
        }

        PorterDuff.Mode tintMode = ImageViewTintCompat.getTintMode(imageView);
        if (tintMode != null) {
            tintInfo.hasTintMode = true;
            tintInfo.tintMode = tintMode;
        }

        if (!tintInfo.hasTintList && !tintInfo.hasTintMode) {
            return false;
        } else {
            TintHelper.applyTint(drawable, tintInfo, imageView.getDrawableState());
            return true;
        }
    }

    /**
     * True on exactly API 21; above it, only when fallbackTint is set; below it, never. For
     * example, API 23 with fallbackTint null gives false.
     */
    public final boolean shouldUseFallbackTint() {
        int sdkInt = Build.VERSION.SDK_INT;
        return sdkInt > Build.VERSION_CODES.LOLLIPOP ? fallbackTint != null : sdkInt == Build.VERSION_CODES.LOLLIPOP;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArrayWrapper a = TypedArrayWrapper.obtainStyledAttributes(
                imageView.getContext(), attrs, R.styleable.AppCompatImageView, defStyleAttr, 0);

        ViewAttributeCompat.saveAttributeDataForStyleable(imageView, imageView.getContext(), R.styleable.AppCompatImageView,
                attrs, a.getTypedArray(), defStyleAttr, 0);

        try {
            Drawable drawable = imageView.getDrawable();
            // srcCompat is only consulted when the view has no drawable yet; -1 marks the
            // attribute as absent.
            if (drawable == null) {
                int id = a.getResourceId(R.styleable.AppCompatImageView_srcCompat, -1);
                if (id != -1) {
                    drawable = DrawableResources.getDrawable(imageView.getContext(), id);
                    if (drawable != null) {
                        imageView.setImageDrawable(drawable);
                    }
                }
            }

            if (drawable != null) {
                DrawableSupport.mutate(drawable);
            }

            if (a.hasValue(R.styleable.AppCompatImageView_tint)) {
                ImageViewTintCompat.setTintList(imageView, a.getColorStateList(R.styleable.AppCompatImageView_tint));
            }

            // A missing or unparsable int becomes -1, and parseTintMode is given null as its
            // default.
            if (a.hasValue(R.styleable.AppCompatImageView_tintMode)) {
                ImageViewTintCompat.setTintMode(imageView, DrawableSupport.parseTintMode(
                        a.getInt(R.styleable.AppCompatImageView_tintMode, -1), null));
            }
        } finally {
            // In finally, so the typed array is recycled even if reading an attribute throws.
            a.recycle();
        }
    }
}
