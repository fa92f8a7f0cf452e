/*
 * Binds the activity's tab layout and view pager from the inflated view and clears them again on
 * unbind; a second unbind throws because the target reference is cleared by the first.
 */
package com.vallenix.android.im.search.chat;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.vallenix.android.im.R;
import com.google.android.material.tabs.TabLayout;

import unnamed.ViewBinder;

public class SearchChatActivity_ViewBinding implements Unbinder {
  public SearchChatActivity target;

  @UiThread
  public SearchChatActivity_ViewBinding(SearchChatActivity target, View source) {
    this.target = target;

    target.tabLayout = ViewBinder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = ViewBinder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    SearchChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind fails fast at the check above
    // instead of touching a detached activity.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
