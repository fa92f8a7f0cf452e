/*
 * Wraps the pay_coupon_group_activity layout, a ConstraintLayout root holding a faq image, a tab
 * strip, a title bar and a ViewPager. inflate creates the tree and passes its root to bind. bind
 * checks the four children in a fixed order and constructs the holder only when all are present.
 * The holder just keeps the views; pairing the tabs with the pager is left to the caller.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.business.pay.R;
import com.vallenix.android.ui.tablayout.TabLayout;

import unnamed.ViewBinding2;

public final class PayCouponGroupActivityBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView faq;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager viewPager;

  public PayCouponGroupActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView faq,
      @NonNull TabLayout tabLayout, @NonNull TitleBar titleBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.faq = faq;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayCouponGroupActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayCouponGroupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only on request; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pay_coupon_group_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayCouponGroupActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go faq, tab strip, title bar, pager. The first missing one breaks out with id still
    // set to it, so later views are not searched.
    missingId: {
      id = R.id.faq;
      ImageView faq = rootView.findViewById(id);
      if (faq == null) {
        break missingId;
      }

      // The tabLayout field is filled from the view whose id is prefixTab, so the layout must give
      // its TabLayout that id. A missing prefixTab is reported under that name.
      id = R.id.prefixTab;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, or this cast throws ClassCastException.
      return new PayCouponGroupActivityBinding((ConstraintLayout) rootView, faq, tabLayout,
          titleBar, viewPager);
    }
    // getResourceName turns the last id tried into package:type/entry form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
