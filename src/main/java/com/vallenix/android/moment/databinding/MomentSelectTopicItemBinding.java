/*
 * Binds a topic-picker row made of a divider, a post-count text and a title. inflate builds the
 * row from its layout and calls bind, which finds those three children by ID. bind exposes the
 * root a second time as container instead of looking that view up. A missing child makes bind
 * throw with the resource name of the first absent ID.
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

public final class MomentSelectTopicItemBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; bind assigns it from the root rather than by an ID
   * lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView postNum;

  @NonNull
  public final TextView title;

  /**
   * Parameters come in a different order from the fields, with divider before container, so
   * callers must pass them as listed here.
   */
  public MomentSelectTopicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ConstraintLayout container, @NonNull TextView postNum,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.postNum = postNum;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentSelectTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentSelectTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_select_topic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentSelectTopicItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // There is no lookup for the container, so it can never be the missing view. The cast throws
      // ClassCastException if the root is another type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.post_num;
      TextView postNum = rootView.findViewById(id);
      if (postNum == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new MomentSelectTopicItemBinding((ConstraintLayout) rootView, divider, container,
          postNum, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
