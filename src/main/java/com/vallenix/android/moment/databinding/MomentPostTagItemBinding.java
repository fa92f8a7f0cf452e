/*
 * Holds a tag-item layout made of a single TextView root, exposed both as rootView and
 * tagTextView; inflate loads the layout, and bind null-checks and casts the root without searching
 * for children.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding;

public final class MomentPostTagItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tagTextView;

  public MomentPostTagItemBinding(@NonNull TextView rootView, @NonNull TextView tagTextView) {
    this.rootView = rootView;
    this.tagTextView = tagTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentPostTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentPostTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; addView below attaches the view and
    // needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.moment_post_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentPostTagItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with a ClassCastException, so the layout's root
    // must stay a TextView.
    TextView tagTextView = (TextView) rootView;

    return new MomentPostTagItemBinding((TextView) rootView, tagTextView);
  }
}
