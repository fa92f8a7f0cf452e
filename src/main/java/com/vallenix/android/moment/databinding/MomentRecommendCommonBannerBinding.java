/*
 * Holds typed references to the views of the moment_recommend_common_banner layout: a LinearLayout
 * root and the TextView with ID content. Both inflate overloads build the view tree and then pass
 * the root to bind. bind can also be called on a view that is already inflated. bind either
 * returns a binding with both fields set or throws NullPointerException naming the missing ID, so
 * callers never see a null field.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentRecommendCommonBannerBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView contentView;

  public MomentRecommendCommonBannerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentRecommendCommonBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentRecommendCommonBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root picks up layout params from it.
    // Attaching is done by hand just below, and bind then runs on the new root, not on the parent.
    View root = inflater.inflate(R.layout.moment_recommend_common_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentRecommendCommonBannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      TextView contentView = rootView.findViewById(R.id.content);
      if (contentView == null) {
        id = R.id.content;
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new MomentRecommendCommonBannerBinding((LinearLayout) rootView, contentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
