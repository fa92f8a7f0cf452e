/*
 * Binds the moment_related_ad_one layout: a ConstraintLayout root holding a description TextView,
 * an ImageView and a title TextView. inflate creates the tree and passes it to bind. bind checks
 * desc, iv and title in that order and throws NullPointerException naming the first absent ID;
 * otherwise it returns the filled binding.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentRelatedAdOneBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  /**
   * The constructor stores the views as given and checks nothing. Only bind ensures that each is
   * non-null and comes from the same root.
   */
  public MomentRelatedAdOneBinding(@NonNull ConstraintLayout rootView, @NonNull TextView descView,
      @NonNull ImageView imageView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.descView = descView;
    this.imageView = imageView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentRelatedAdOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentRelatedAdOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; adding to it happens separately so bind always
    // receives this layout's root.
    View root = inflater.inflate(R.layout.moment_related_ad_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentRelatedAdOneBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // The check order sets which ID is reported when more than one is missing: a layout lacking
      // both iv and title reports iv.
      TextView descView = rootView.findViewById(R.id.desc);
      if (descView == null) {
        id = R.id.desc;
        break missingId;
      }

      ImageView imageView = rootView.findViewById(R.id.iv);
      if (imageView == null) {
        id = R.id.iv;
        break missingId;
      }

      TextView titleView = rootView.findViewById(R.id.title);
      if (titleView == null) {
        id = R.id.title;
        break missingId;
      }

      return new MomentRelatedAdOneBinding((ConstraintLayout) rootView, descView, imageView,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
