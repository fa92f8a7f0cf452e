/*
 * Binds the moment_more_about_member layout, rooted in a FrameLayout, to a holder with two image
 * views and one text view. The inflate overloads create the tree and call bind. bind finds more,
 * text and top in that order and throws a NullPointerException naming the first id it cannot find.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentMoreAboutMemberBinding implements ViewBinding2 {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView top;

  /**
   * Stores the views without checks. Their presence is ensured only when the holder is built
   * through bind.
   */
  public MomentMoreAboutMemberBinding(@NonNull FrameLayout rootView, @NonNull ImageView more,
      @NonNull TextView text, @NonNull ImageView top) {
    this.rootView = rootView;
    this.more = more;
    this.text = text;
    this.top = top;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentMoreAboutMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentMoreAboutMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the layout params. When attachToParent is true, parent must
    // be non-null for the addView call below.
    View root = inflater.inflate(R.layout.moment_more_about_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentMoreAboutMemberBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // more is looked up first, so it is the id reported when several children are missing.
      id = R.id.more;
      ImageView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.top;
      ImageView top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new MomentMoreAboutMemberBinding((FrameLayout) rootView, more, text, top);
    }
    // id is the last id assigned before the break. For example, it is top when more and text were
    // both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
