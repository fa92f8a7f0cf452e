/*
 * Finds the title bar and view pager by id in the source view and assigns them to the activity's
 * fields.
 */
package com.vallenix.android.module.account.info;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;

import unnamed.R;
import unnamed.ViewBindingUtils;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;
    target.titleBar = ViewBindingUtils.findViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.viewPager = ViewBindingUtils.findViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // Drops only this binder's reference; the activity's titleBar and viewPager fields keep their
    // views.
    this.target = null;
  }
}
