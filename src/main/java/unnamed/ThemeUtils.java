/*
 * Reads colours from theme attributes. The single-attribute reads place the attribute in the
 * shared static TEMP_ARRAY, obtain StyledAttributes for it, read index 0, and recycle in finally.
 * getDisabledThemeAttrColor first tries the disabled state of the attribute's colour state list.
 * If that list is missing or not stateful, it scales the plain colour's alpha by a float read from
 * the theme. checkAppCompatTheme only logs when the theme lacks an AppCompat attribute.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.appcompat.R;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public class ThemeUtils {
    public static final int[] CHECKED_STATE_SET = {16842912};
    public static final int[] DISABLED_STATE_SET = {-16842910};
    public static final int[] EMPTY_STATE_SET = new int[0];
    public static final int[] FOCUSED_STATE_SET = {16842908};
    public static final int[] PRESSED_STATE_SET = {16842919};
    // Holds one reusable TypedValue per thread, created the first time getTypedValue runs on that
    // thread.
    public static final ThreadLocal<TypedValue> TL_TYPED_VALUE = new ThreadLocal<>();
    // A single array shared by every caller, overwritten with the attribute id on each read.
    public static final int[] TEMP_ARRAY = new int[1];

    public static TypedValue getTypedValue() {
        TypedValue tv = TL_TYPED_VALUE.get();
        if (tv != null) {
            return tv;
        }
        TypedValue tv2 = new TypedValue();
        TL_TYPED_VALUE.set(tv2);
        return tv2;
    }

    public static void checkAppCompatTheme(@NonNull View v, @NonNull Context context) {
        TypedArray a = context.obtainStyledAttributes(R.styleable.AppCompatTheme);
        try {
            // A missing attribute is only logged with the view's class; nothing is thrown.
            if (!a.hasValue(R.styleable.AppCompatTheme_windowActionBar)) {
                Log.e("ThemeUtils", "View " + v.getClass() + " is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
            }
        } finally {
            a.recycle();
        }
    }

    public static int getDisabledThemeAttrColor(@NonNull Context context, int colorAttr) {
        ColorStateList csl = getThemeAttrColorStateList(context, colorAttr);
        if (csl != null && csl.isStateful()) {
            // The state list's default colour is used when it has no entry for the disabled state.
            return csl.getColorForState(DISABLED_STATE_SET, csl.getDefaultColor());
        }
        TypedValue tv = getTypedValue();
        // Fills this thread's shared TypedValue, whose float is then used as the alpha multiplier.
        context.getTheme().resolveAttribute(16842803, tv, true);
        return getThemeAttrColor(context, colorAttr, tv.getFloat());
    }

    public static int getThemeAttrColor(@NonNull Context context, int colorAttr, float alpha) {
        int color = getThemeAttrColor(context, colorAttr);
        // The existing alpha is scaled and rounded. For example, alpha 255 with factor 0.5 gives
        // round(127.5), which is 128.
        return ColorHelper.withAlpha(color, Math.round(((float) Color.alpha(color)) * alpha));
    }

    public static int getThemeAttrColor(@NonNull Context context, int colorAttr) {
        TEMP_ARRAY[0] = colorAttr;
        StyledAttributes a = StyledAttributes.obtain(context, null, TEMP_ARRAY);
        try {
            // Returns 0 when the attribute has no colour.
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }

    @Nullable
    public static ColorStateList getThemeAttrColorStateList(@NonNull Context context, int colorAttr) {
        TEMP_ARRAY[0] = colorAttr;
        StyledAttributes a = StyledAttributes.obtain(context, null, TEMP_ARRAY);
        try {
            return a.getColorStateList(0);
        } finally {
            a.recycle();
        }
    }
}
