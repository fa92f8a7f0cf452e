/*
 * Binds the moment_replier_list_tag_activity layout, exposing its LinearLayout root and the
 * TitleBar with ID title_bar. inflate builds the tree and hands it to bind. bind returns the
 * binding or throws NullPointerException naming title_bar when that view cannot be found.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentReplierListTagActivityBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  public MomentReplierListTagActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentReplierListTagActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentReplierListTagActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens after, so bind
    // always gets this layout's root.
    View root = inflater.inflate(R.layout.moment_replier_list_tag_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentReplierListTagActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // The same ID name is used by the resume activity binding, and each lookup is limited to the
      // tree under its own rootView. The found view must be the project's TitleBar class, or the
      // assignment throws ClassCastException.
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        id = R.id.title_bar;
        break missingId;
      }

      // With a single required view there is only one path to the error, so the message always
      // names title_bar.
      return new MomentReplierListTagActivityBinding((LinearLayout) rootView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
