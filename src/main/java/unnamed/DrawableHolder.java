/*
 * Library-internal holder that lets a Drawable be read and replaced.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface DrawableHolder {
    Drawable getDrawable();
    void setDrawable(Drawable drawable);
}
