/*
 * Fills FansFollowActivity's back view, tab layout and view pager from the inflated view tree by
 * resource id, and nulls them again on unbind. The constructor must run before the activity uses
 * those fields. unbind is meant to run once.
 */
package com.vallenix.android.moment.post.homepage.fansfollow;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.vallenix.android.ui.tablayout.TabLayout;

import unnamed.ViewBinder;

public class FansFollowActivity_ViewBinding implements Unbinder {
    public FansFollowActivity target;

    @UiThread
    public FansFollowActivity_ViewBinding(FansFollowActivity target, View source) {
        this.target = target;

        // Each lookup is required, and the quoted text names the field that the lookup is for.
        target.backView = ViewBinder.findRequiredView(source, R.id.back, "field 'backView'");
        target.tabLayout = ViewBinder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = ViewBinder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        FansFollowActivity target = this.target;
        // The first unbind nulls target, so a second call throws here before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backView = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
