/*
 * Wraps a platform pointer icon as an Object so that callers never reference PointerIcon directly
 * on older releases. create fills the wrapper only where the platform API exists.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.PointerIcon;

import androidx.annotation.RestrictTo;

public final class PointerIconCompat {
    private Object mPointerIcon;

    private PointerIconCompat(Object pointerIcon) {
        this.mPointerIcon = pointerIcon;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public Object getPointerIcon() {
        return this.mPointerIcon;
    }

    public static PointerIconCompat create(Context context, int i) {
        // PointerIcon.getSystemIcon exists from API 24 on; below that the wrapper holds null.
        if (Build.VERSION.SDK_INT >= 24) {
            return new PointerIconCompat(PointerIcon.getSystemIcon(context, i));
        }
        return new PointerIconCompat(null);
    }
}
