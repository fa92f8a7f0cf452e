package unnamed;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.vallenix.android.moment.R;

import java.util.WeakHashMap;

public class MomentIconSpans {
    /**
     * Keys are built fresh per call, so weak keys may drop cached drawables at any collection; the
     * cache only saves reloads in between.
     */
    public static final WeakHashMap<String, Drawable> drawableCache = new WeakHashMap<>();

    public static SpannableStringBuilder appendIconSpan(String str, int i, SpannableStringBuilder spannableStringBuilder) {
        if (TextUtils.isEmpty(str)) {
            return spannableStringBuilder;
        }
        // Key combines label and resource id, e.g. "NEW-<id>".
        String format = String.format("%s-%d", str, Integer.valueOf(i));
        WeakHashMap<String, Drawable> weakHashMap = drawableCache;
        Drawable drawable = weakHashMap.get(format);
        if (drawable == null) {
            drawable = AppContext.get().getResources().getDrawable(i);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            weakHashMap.put(format, drawable);
        }
        int length = spannableStringBuilder.length();
        // The placeholder text is covered by the span, which draws the drawable in its place; a
        // space follows to separate it from the text.
        spannableStringBuilder.append("<img>");
        spannableStringBuilder.setSpan(new CenteredImageSpan(drawable), length, spannableStringBuilder.length(), 17);
        spannableStringBuilder.append(" ");
        return spannableStringBuilder;
    }

    /**
     * Types 1, 2, 3 and 5 map to top, best, hot and new icons; any other type adds nothing, since
     * a null label returns early.
     */
    public static SpannableStringBuilder appendShowTypeIcon(int i, SpannableStringBuilder spannableStringBuilder) {
        String str;
        int i2;
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 5) {
                        str = null;
                        i2 = 0;
                        appendIconSpan(str, i2, spannableStringBuilder);
                        return spannableStringBuilder;
                    }
                    i2 = R.drawable.moment_show_type_new;
                    str = "NEW";
                    appendIconSpan(str, i2, spannableStringBuilder);
                    return spannableStringBuilder;
                }
                i2 = R.drawable.moment_show_type_hot;
                str = "热门";
                appendIconSpan(str, i2, spannableStringBuilder);
                return spannableStringBuilder;
            }
            i2 = R.drawable.moment_show_type_best;
            str = "精华";
            appendIconSpan(str, i2, spannableStringBuilder);
            return spannableStringBuilder;
        }
        i2 = R.drawable.moment_show_type_top;
        str = "置顶";
        appendIconSpan(str, i2, spannableStringBuilder);
        return spannableStringBuilder;
    }
}
