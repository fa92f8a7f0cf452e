package unnamed;

import android.content.Context;

import androidx.annotation.DrawableRes;

import com.vallenix.android.souti.R;

/**
 * The list divider (R.drawable.list_divider) below each row of a vertical list, or another
 * drawable's divider that may skip the last row.
 */
public class ListDividerDecoration extends DrawableDividerDecoration {

    public ListDividerDecoration(Context context) {
        this(context, R.drawable.list_divider, false);
    }

    public ListDividerDecoration(Context context, @DrawableRes int drawableRes, boolean skipLast) {
        super(context, drawableRes, skipLast);
    }
}
