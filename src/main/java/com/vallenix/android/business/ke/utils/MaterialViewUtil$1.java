package com.vallenix.android.business.ke.utils;

import android.content.Context;

import com.vallenix.android.ui.tablayout.TabLayout;

/**
 * The material pages' tab creator (MaterialViewUtil.initTabLayout): each tab is a
 * MaterialViewUtil$1$1, whose title turns bold and larger while selected.
 */
public class MaterialViewUtil$1 implements TabLayout.TabCreator {
    public final Context context;
    public final TabLayout tabLayout;

    public MaterialViewUtil$1(Context context, TabLayout tabLayout) {
        this.context = context;
        this.tabLayout = tabLayout;
    }

    @Override
    public TabLayout.TabView createTabView() {
        return new MaterialViewUtil$1$1(this, tabLayout, context);
    }
}
