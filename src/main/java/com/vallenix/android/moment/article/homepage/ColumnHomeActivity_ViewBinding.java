/*
 * Binds ColumnHomeActivity's view fields from a root view and clears them again. The ids match the
 * @BindView ids declared on the activity. unbind works only once: it nulls every bound field and
 * the target, and a second call throws IllegalStateException.
 */
package com.vallenix.android.moment.article.homepage;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.moment.R;
import com.vallenix.android.ui.tablayout.TabLayout;

import unnamed.ViewBinder;

public class ColumnHomeActivity_ViewBinding implements Unbinder {
    public ColumnHomeActivity target;

    @UiThread
    public ColumnHomeActivity_ViewBinding(ColumnHomeActivity columnHomeActivity, View view) {
        this.target = columnHomeActivity;
        columnHomeActivity.audioContainer = ViewBinder.findRequiredViewAsType(view, R.id.audio_container, "field 'audioContainer'", RelativeLayout.class);
        columnHomeActivity.viewPager = ViewBinder.findRequiredViewAsType(view, R.id.home_view_pager, "field 'viewPager'", ViewPager.class);
        columnHomeActivity.tabLayout = ViewBinder.findRequiredViewAsType(view, R.id.home_tab_layout, "field 'tabLayout'", TabLayout.class);
        columnHomeActivity.titleBar = ViewBinder.findRequiredViewAsType(view, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        // The sticky header is bound as a plain View, so no cast type is passed.
        columnHomeActivity.homeHeader = ViewBinder.findRequiredView(view, R.id.sticky_header, "field 'homeHeader'");
    }

    public void unbind() {
        ColumnHomeActivity columnHomeActivity = this.target;
        // A null target means unbind has already run.
        if (columnHomeActivity != null) {
            this.target = null;
            columnHomeActivity.audioContainer = null;
            columnHomeActivity.viewPager = null;
            columnHomeActivity.tabLayout = null;
            columnHomeActivity.titleBar = null;
            columnHomeActivity.homeHeader = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
