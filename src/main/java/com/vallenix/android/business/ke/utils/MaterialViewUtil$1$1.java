/*
 * A tab view that restyles its title on every selection change: bold 16 text in one color when
 * selected, plain 14 text in another when not, with colors read through the creator's context.
 */
package com.vallenix.android.business.ke.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.vallenix.android.business.ke.R;
import com.vallenix.android.ui.tablayout.TabLayout;

public class MaterialViewUtil$1$1 extends TabLayout.TabView {

    public final MaterialViewUtil$1 outer;

    public MaterialViewUtil$1$1(MaterialViewUtil$1 creator, TabLayout mTabLayout, Context context) {
        // TabView is an inner class of TabLayout, so its constructor must be called on an
        // enclosing TabLayout instance.
        mTabLayout.super(context);
        this.outer = creator;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Falls back to titleView when textView is unset and keeps it for later calls.
        if (textView == null) {
            textView = titleView;
        }
        TextView mTextView = textView;
        if (mTextView != null) {
            mTextView.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            mTextView.setTextSize(selected ? 16 : 14);
            mTextView.setTextColor(outer.context.getResources().getColor(selected ? R.color.fb_dark : R.color.option_text));
        }
    }
}
