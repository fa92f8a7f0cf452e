package com.vallenix.android.business.salecenter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.ui.tablayout.TabLayout;

import butterknife.internal.Utils;

/**
 * Binds the four view fields of SaleCentersActivity and sets them back to null on unbind.
 */
public class SaleCentersActivity_ViewBinding implements Unbinder {
  public SaleCentersActivity target;

  @UiThread
  public SaleCentersActivity_ViewBinding(SaleCentersActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.title_bar_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.switcherText = Utils.findRequiredViewAsType(source, R.id.switcher_text, "field 'switcherText'", TextView.class);
  }

  @Override
  public void unbind() {
    SaleCentersActivity target = this.target;
    // unbind may run only once; a second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, and then the view fields are cleared.
    this.target = null;

    target.titleBar = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.switcherText = null;
  }
}
