/*
 * Wraps a tab item layout made of a LinearLayout root and one TextView found under tab_txt.
 * inflate inflates the layout and passes the root to bind, which throws a NullPointerException
 * naming that id if the TextView is absent.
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

public final class MomentDiscoveryExamTabItemBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tabTxt;

  public MomentDiscoveryExamTabItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tabTxt) {
    this.rootView = rootView;
    this.tabTxt = tabTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentDiscoveryExamTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentDiscoveryExamTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching happens just below when requested,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.moment_discovery_exam_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentDiscoveryExamTabItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.tab_txt;
      TextView tabTxt = rootView.findViewById(id);
      if (tabTxt == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view exception.
      return new MomentDiscoveryExamTabItemBinding((LinearLayout) rootView, tabTxt);
    }
    // tab_txt is the only lookup, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
