/*
 * Binds a single TextView found by ID under a root view that the caller has already inflated;
 * there is no inflate method, and the root is kept as a plain View without a cast. If the TextView
 * is absent, bind throws a NullPointerException naming the missing ID.
 */
package com.vallenix.android.moment.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentPostDetailActionsViewBinding implements ViewBinding2 {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView forwardCountView;

  public MomentPostDetailActionsViewBinding(@NonNull View rootView,
      @NonNull TextView forwardCountView) {
    this.rootView = rootView;
    this.forwardCountView = forwardCountView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentPostDetailActionsViewBinding bind(@NonNull View rootView) {
    // id holds the ID being searched so the failure path below can name it.
    int id;
    missingId: {
      id = R.id.post_forward_count;
      TextView forwardCountView = (TextView) rootView.findViewById(id);
      if (forwardCountView == null) {
        break missingId;
      }

      return new MomentPostDetailActionsViewBinding(rootView, forwardCountView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
