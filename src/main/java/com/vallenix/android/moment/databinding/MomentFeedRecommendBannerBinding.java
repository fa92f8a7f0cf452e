/*
 * Wraps the root LinearLayout of layout moment_feed_recommend_banner and binds no child views by
 * id, so bind only checks and casts the root and inflate just passes the new root through bind.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentFeedRecommendBannerBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  public MomentFeedRecommendBannerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentFeedRecommendBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentFeedRecommendBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_feed_recommend_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentFeedRecommendBannerBinding bind(@NonNull View rootView) {
    // With no ids to look up, the only failure reported here is a null root, and its message is
    // the literal rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException at this cast.
    return new MomentFeedRecommendBannerBinding((LinearLayout) rootView);
  }
}
