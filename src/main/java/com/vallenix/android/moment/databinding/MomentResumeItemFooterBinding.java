/*
 * Binds the moment_resume_item_footer layout, whose RelativeLayout root holds one
 * RoundCornerButton with id reset. bind resolves that button or throws, so every binding, whether
 * from an inflate overload or from bind, carries both the root and the button.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class MomentResumeItemFooterBinding implements ViewBinding2 {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundCornerButton reset;

  public MomentResumeItemFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundCornerButton reset) {
    this.rootView = rootView;
    this.reset = reset;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentResumeItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view gets no parent layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentResumeItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_resume_item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentResumeItemFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.reset;
      RoundCornerButton reset = rootView.findViewById(id);
      if (reset == null) {
        break missingId;
      }

      return new MomentResumeItemFooterBinding((RelativeLayout) rootView, reset);
    }
    // getResourceName turns the id into its resource name for the message. An id unknown to the
    // resources throws Resources.NotFoundException here instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
