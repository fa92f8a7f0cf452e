/*
 * Binds layout moment_extra_content_jpb to a rating bar, a tag flow layout and a title text view
 * under a ConstraintLayout root. bind resolves jpb_extra_rating, jpb_extra_tags and
 * jpb_extra_title in that order. It keeps the id of each attempt so that a failure can be reported
 * by name. The inflate overloads only create the tree and delegate to bind.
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
import com.vallenix.android.ui.FbFlowLayout;
import com.vallenix.android.ui.RatingBar;

import unnamed.ViewBinding2;

public final class MomentExtraContentJpbBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final FbFlowLayout tagsLayout;

  @NonNull
  public final TextView titleView;

  public MomentExtraContentJpbBinding(@NonNull ConstraintLayout rootView,
      @NonNull RatingBar ratingBar, @NonNull FbFlowLayout tagsLayout,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.tagsLayout = tagsLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentExtraContentJpbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentExtraContentJpbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching below keeps one path: the view handed to bind is always the
    // inflated layout root, whereas attachToRoot true would make inflate return the parent
    // instead.
    View root = inflater.inflate(R.layout.moment_extra_content_jpb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentExtraContentJpbBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.jpb_extra_rating;
      // A view carrying this id but of a class other than this RatingBar throws ClassCastException
      // at this assignment, not the missing-view NullPointerException.
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.jpb_extra_tags;
      FbFlowLayout tagsLayout = rootView.findViewById(id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.jpb_extra_title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new MomentExtraContentJpbBinding((ConstraintLayout) rootView, ratingBar, tagsLayout,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
