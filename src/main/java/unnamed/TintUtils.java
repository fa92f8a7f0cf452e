package unnamed;

import android.content.res.ColorStateList;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

/**
 * Tints the compound drawables of a text view (e.g. the icon at the end of an input).
 */
public final class TintUtils {

    private TintUtils() {
    }

    public static void setTint(TextView textView, ColorStateList tint) {
        TextViewCompat.setCompoundDrawableTintList(textView, tint);
    }
}
