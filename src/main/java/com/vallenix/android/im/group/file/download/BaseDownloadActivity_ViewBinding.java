package com.vallenix.android.im.group.file.download;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ui.tablayout.TabLayout;

import unnamed.R2;
import unnamed.ViewBindingUtils;

public class BaseDownloadActivity_ViewBinding implements Unbinder {
    private BaseDownloadActivity target;

    public BaseDownloadActivity_ViewBinding(BaseDownloadActivity target, View source) {
        this.target = target;

        target.titleBar = ViewBindingUtils.findRequiredViewAsType(source, R2.id.title_bar,
                "field 'titleBar'", TitleBar.class);
        target.viewPager = ViewBindingUtils.findRequiredViewAsType(source, R2.id.view_pager,
                "field 'viewPager'", ViewPager.class);
        target.tabLayout = ViewBindingUtils.findRequiredViewAsType(source, R2.id.tab_layout,
                "field 'tabLayout'", TabLayout.class);
    }
}
