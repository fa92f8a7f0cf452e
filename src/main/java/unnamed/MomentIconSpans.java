/*
 * Builds rich text with inline icons for post display types. appendShowTypeIcon maps a type code
 * to a label and drawable, and appendIconSpan appends a placeholder covered by a centered image
 * span, followed by a space. Drawables are cached by label and resource id in one static map
 * shared by every caller.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import com.vallenix.android.moment.R;

import java.util.WeakHashMap;

public class MomentIconSpans {
    /**
     * Weak keys: an entry stays only while its key string is reachable elsewhere, so a cached
     * drawable may be reloaded after garbage collection.
     */
    public static final WeakHashMap<String, Drawable> drawableCache = new WeakHashMap<>();

    public static SpannableStringBuilder appendIconSpan(String label, int iconRes, SpannableStringBuilder spannableStringBuilder) {
        if (TextUtils.isEmpty(label)) {
            return spannableStringBuilder;
        }
        // For example, label "NEW" with resource id 123 gives key "NEW-123".
        String key = String.format("%s-%d", label, Integer.valueOf(iconRes));
        Drawable drawable = drawableCache.get(key);
        if (drawable == null) {
            drawable = AppContext.get().getResources().getDrawable(iconRes);
            // Bounds are set to the drawable's intrinsic size, because a drawable with unset
            // bounds has zero size when the span draws it.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawableCache.put(key, drawable);
        }
        int length = spannableStringBuilder.length();
        // These five placeholder characters are the text the span covers; the same text copied
        // without spans shows them literally.
        spannableStringBuilder.append("<img>");
        // With INCLUSIVE_EXCLUSIVE, text inserted at the span's start joins it and text inserted
        // at its end does not.
        spannableStringBuilder.setSpan(new CenteredImageSpan(drawable), length, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The trailing space keeps the icon apart from the text that follows.
        spannableStringBuilder.append(" ");
        return spannableStringBuilder;
    }

    /**
     * Codes 1, 2, 3 and 5 pick the top, best, hot and new drawables with their labels. Any other
     * code leaves the builder unchanged, because a null label makes appendIconSpan return early.
     */
    public static SpannableStringBuilder appendShowTypeIcon(int showType, SpannableStringBuilder spannableStringBuilder) {
        String label;
        int iconRes;
        if (showType != 1) {
            if (showType != 2) {
                if (showType != 3) {
                    if (showType != 5) {
                        label = null;
                        iconRes = 0;
                        appendIconSpan(label, iconRes, spannableStringBuilder);
                        return spannableStringBuilder;
                    }
                    iconRes = R.drawable.moment_show_type_new;
                    label = "NEW";
                    appendIconSpan(label, iconRes, spannableStringBuilder);
                    return spannableStringBuilder;
                }
                iconRes = R.drawable.moment_show_type_hot;
                label = "热门";
                appendIconSpan(label, iconRes, spannableStringBuilder);
                return spannableStringBuilder;
            }
            iconRes = R.drawable.moment_show_type_best;
            label = "精华";
            appendIconSpan(label, iconRes, spannableStringBuilder);
            return spannableStringBuilder;
        }
        iconRes = R.drawable.moment_show_type_top;
        label = "置顶";
        appendIconSpan(label, iconRes, spannableStringBuilder);
        return spannableStringBuilder;
    }
}
