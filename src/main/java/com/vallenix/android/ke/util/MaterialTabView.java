/*
 * Tab view whose title text turns bold, 16 and one color when selected, and regular, 14 and
 * another color when not; the stored Context resolves those colors.
 */
package com.vallenix.android.ke.util;

import android.content.Context;
import android.graphics.Typeface;

import com.vallenix.android.ke.R;
import com.vallenix.android.ui.tablayout.TabLayout;

public class MaterialTabView extends TabLayout.TabView {
    private final Context context;

    public MaterialTabView(TabLayout layout, Context context) {
        layout.super(context);
        this.context = context;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Falls back to titleView when textView is unset; if both are null the restyle is skipped.
        if (textView == null) {
            textView = titleView;
        }
        if (textView != null) {
            textView.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            textView.setTextSize(selected ? 16 : 14);
            textView.setTextColor(context.getResources().getColor(selected ? R.color.fb_dark : R.color.option_text));
        }
    }
}
