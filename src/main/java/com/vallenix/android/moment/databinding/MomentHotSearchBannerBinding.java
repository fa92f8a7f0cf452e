/*
 * Binds the hot search banner layout: a LinearLayout root around a Banner widget found by id.
 * inflate creates the tree and delegates to bind, which either returns both views typed or throws
 * a NullPointerException naming the missing banner id.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;
import com.youth.banner.Banner;

import unnamed.ViewBinding2;

public final class MomentHotSearchBannerBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Banner hotSearchBanner;

  public MomentHotSearchBannerBinding(@NonNull LinearLayout rootView,
      @NonNull Banner hotSearchBanner) {
    this.rootView = rootView;
    this.hotSearchBanner = hotSearchBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentHotSearchBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentHotSearchBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. The explicit addView below attaches it when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.moment_hot_search_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentHotSearchBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hot_search_banner;
      Banner hotSearchBanner = rootView.findViewById(id);
      if (hotSearchBanner == null) {
        break missingId;
      }

      // Reached only when the banner lookup succeeded. The root cast assumes the layout's top
      // element is a LinearLayout.
      return new MomentHotSearchBannerBinding((LinearLayout) rootView, hotSearchBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
