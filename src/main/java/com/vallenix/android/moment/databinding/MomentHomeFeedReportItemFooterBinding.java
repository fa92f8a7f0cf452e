/*
 * Binds the report footer layout, exposing its root ConstraintLayout and a single submit TextView.
 * Callers either inflate the layout here, which then hands the new view tree to bind, or pass an
 * already inflated tree straight to bind. bind looks the submit view up by id and fails at once if
 * it is absent.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentHomeFeedReportItemFooterBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView submitView;

  public MomentHomeFeedReportItemFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView submitView) {
    this.rootView = rootView;
    this.submitView = submitView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentHomeFeedReportItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentHomeFeedReportItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.moment_home_feed_report_item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentHomeFeedReportItemFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.submit;
      TextView submitView = rootView.findViewById(id);
      if (submitView == null) {
        break missingId;
      }

      return new MomentHomeFeedReportItemFooterBinding((ConstraintLayout) rootView, submitView);
    }
    // id still holds R.id.submit, the only lookup, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
