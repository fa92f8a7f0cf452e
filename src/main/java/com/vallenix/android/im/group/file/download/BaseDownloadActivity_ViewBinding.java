/*
 * Binds the three views of a download activity by id, casting each one to its field's type and
 * passing the field name with every lookup. The constructor writes the target's package-private
 * fields directly, so it must run before any code touches titleBar, viewPager or tabLayout.
 */
package com.vallenix.android.im.group.file.download;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ui.tablayout.TabLayout;

import com.vallenix.android.im.R;
import unnamed.ViewBindingUtils;

public class BaseDownloadActivity_ViewBinding implements Unbinder {
    private BaseDownloadActivity target;

    public BaseDownloadActivity_ViewBinding(BaseDownloadActivity target, View source) {
        this.target = target;

        target.titleBar = ViewBindingUtils.findRequiredViewAsType(source, R.id.title_bar,
                "field 'titleBar'", TitleBar.class);
        target.viewPager = ViewBindingUtils.findRequiredViewAsType(source, R.id.view_pager,
                "field 'viewPager'", ViewPager.class);
        target.tabLayout = ViewBindingUtils.findRequiredViewAsType(source, R.id.tab_layout,
                "field 'tabLayout'", TabLayout.class);
    }
}
