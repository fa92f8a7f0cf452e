/*
 * Sets the five view fields of a LectureDetailView from a source view and clears them again on
 * unbind. Each lookup is required and carries the field's name as text. The target is kept only so
 * that unbind can null the same fields.
 */
package com.vallenix.android.ke.detail;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.ActionBar;
import com.vallenix.android.ke.R;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.google.android.material.appbar.AppBarLayout;

import unnamed.ViewBinder;

public class LectureDetailView_ViewBinding implements Unbinder {
    public LectureDetailView target;

    @UiThread
    public LectureDetailView_ViewBinding(LectureDetailView lectureDetailView, View source) {
        this.target = lectureDetailView;
        // Uses the same ids that the @BindView annotations in LectureDetailView name;
        // customerService is found as a plain View because its field is typed View.
        lectureDetailView.actionBar = ViewBinder.findRequiredViewAsType(source, R.id.title_bar, "field 'actionBar'", ActionBar.class);
        lectureDetailView.viewPager = ViewBinder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        lectureDetailView.tabLayout = ViewBinder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        lectureDetailView.appBarLayout = ViewBinder.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
        lectureDetailView.customerService = ViewBinder.findRequiredView(source, R.id.customer_service, "field 'customerService'");
    }

    @Override
    public void unbind() {
        // As ButterKnife's bindings do: the views are let go, and a second unbind is a fault.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.actionBar = null;
        target.viewPager = null;
        target.tabLayout = null;
        target.appBarLayout = null;
        target.customerService = null;
        // Clearing target is what makes a later unbind reach the exception.
        target = null;
    }
}
