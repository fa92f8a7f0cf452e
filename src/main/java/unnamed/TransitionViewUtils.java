/*
 * Static facade for view operations used by transitions. It picks one version-specific
 * implementation when the class loads and delegates each helper to it. The two Property objects
 * expose transition alpha and clip bounds so animators can drive them by name. The overlay getters
 * choose an overlay class by API level on each call.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.transition.ViewOverlayApi14;

public class TransitionViewUtils {
    /**
     * Set once in the static block below. It is public and non-final, so assigning it swaps the
     * behaviour of every delegating helper.
     */
    public static TransitionImpl impl;

    /**
     * Animating this property calls the same impl methods as getTransitionAlpha and
     * setTransitionAlpha.
     */
    public static final Property<View, Float> translationAlphaProperty = new Property<View, Float>(Float.class, "translationAlpha") {
        @Override
        public Float get(View view) {
            return getTransitionAlpha(view);
        }

        @Override
        public void set(View view, Float alpha) {
            setTransitionAlpha(view, alpha);
        }
    };

    /**
     * Delegates to ViewSupport rather than to impl.
     */
    public static final Property<View, Rect> clipBoundsProperty = new Property<View, Rect>(Rect.class, "clipBounds") {
        @Override
        public Rect get(View view) {
            return ViewSupport.getClipBounds(view);
        }

        @Override
        public void set(View view, Rect rect) {
            ViewSupport.setClipBounds(view, rect);
        }
    };

    static {
        // Checked from the highest API level down, so the first match wins. For example, SDK 25
        // gets TransitionImplApi23 and SDK 22 gets TransitionImplApi22; below 19, the base
        // TransitionImpl serves.
        if (Build.VERSION.SDK_INT >= 29) {
            impl = new ViewApi29Impl();
        } else if (Build.VERSION.SDK_INT >= 23) {
            impl = new TransitionImplApi23();
        } else if (Build.VERSION.SDK_INT >= 22) {
            impl = new TransitionImplApi22();
        } else if (Build.VERSION.SDK_INT >= 21) {
            impl = new TransitionImplApi21();
        } else if (Build.VERSION.SDK_INT >= 19) {
            impl = new TransitionImplApi19();
        } else {
            impl = new TransitionImpl();
        }
    }

    /**
     * Returns an overlay for the given view.
     */
    @NonNull
    public static OverlayWrapper getOverlay(@NonNull View view) {
        // Decided on every call, not cached: API 18 and above get OverlayWrapperApi18, and older
        // levels get ViewOverlayApi14.
        if (Build.VERSION.SDK_INT >= 18) {
            return new OverlayWrapperApi18(view);
        } else {
            return ViewOverlayApi14.a(view);
        }
    }

    /**
     * Returns an overlay for the window containing the given view.
     */
    @NonNull
    public static WindowOverlay getWindowOverlay(@NonNull View view) {
        if (Build.VERSION.SDK_INT >= 18) {
            return new WindowOverlayApi18(view);
        } else {
            // Before API 18 the window overlay is built from the view's window token, which is
            // null while the view is not attached.
            return new WindowOverlayApi14(view.getWindowToken());
        }
    }

    public static float getTransitionAlpha(@NonNull View view) {
        return impl.getTransitionAlpha(view);
    }

    public static void setTransitionAlpha(@NonNull View view, float alpha) {
        impl.setTransitionAlpha(view, alpha);
    }

    public static void setTransitionVisibility(@NonNull View view, int visibility) {
        impl.setTransitionVisibility(view, visibility);
    }

    public static void setAnimationMatrix(@NonNull View view, @Nullable Matrix matrix) {
        impl.setAnimationMatrix(view, matrix);
    }

    public static void setLeftTopRightBottom(@NonNull View view, int left, int top, int right, int bottom) {
        impl.setLeftTopRightBottom(view, left, top, right, bottom);
    }

    public static void transformMatrixToGlobal(@NonNull View view, @NonNull Matrix toGlobalMatrix) {
        impl.transformMatrixToGlobal(view, toGlobalMatrix);
    }

    public static void transformMatrixToLocal(@NonNull View view, @NonNull Matrix toLocalMatrix) {
        impl.transformMatrixToLocal(view, toLocalMatrix);
    }

    public static void removeGhost(@NonNull View view) {
        impl.removeGhost(view);
    }

    public static void clearOverlay(@NonNull View view) {
        impl.clearOverlay(view);
    }
}
