/*
 * A profile row widget that reuses ProfileItem unchanged: each constructor passes its arguments
 * straight to the matching superclass constructor, and getLayoutId supplies this module's own
 * layout resource.
 */
package com.vallenix.android.souti.home.profile.activity.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.vallenix.android.common.ui.ProfileItem;
import com.vallenix.android.souti.home.R;

public class SouTiProfileItem extends ProfileItem {
    public SouTiProfileItem(Context context) {
        super(context);
    }

    public SouTiProfileItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SouTiProfileItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.souti_home_profile_item;
    }
}
