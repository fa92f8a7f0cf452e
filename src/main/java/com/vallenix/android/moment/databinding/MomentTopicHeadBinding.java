/*
 * Binds the moment_topic_head layout: a ConstraintLayout root holding a SelectableRoundedImageView
 * cover, three TextViews (desc, subtitle and title) and an ImageView with the top ID. bind
 * resolves the five children by ID in a fixed order and throws on the first one missing, so a
 * constructed binding has every field set.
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
import com.joooonho.SelectableRoundedImageView;

import unnamed.ViewBinding2;

public final class MomentTopicHeadBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SelectableRoundedImageView cover;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView top;

  public MomentTopicHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectableRoundedImageView cover, @NonNull TextView desc,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull ImageView top) {
    this.rootView = rootView;
    this.cover = cover;
    this.desc = desc;
    this.subtitle = subtitle;
    this.title = title;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentTopicHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation leaves the root detached and only uses parent for layout params; addView attaches it
   * when asked, and that call requires a non-null parent.
   */
  @NonNull
  public static MomentTopicHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_topic_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentTopicHeadBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go cover, desc, subtitle, title, top; if desc is missing, the lookups for subtitle,
    // title and top are skipped and the message names desc.
    missingId: {
      id = R.id.cover;
      // Assigning to SelectableRoundedImageView casts the found view; a view with this ID of
      // another type throws ClassCastException at this line.
      SelectableRoundedImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      ImageView top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new MomentTopicHeadBinding((ConstraintLayout) rootView, cover, desc, subtitle, title,
          top);
    }
    // id still holds the ID whose lookup broke out of the block, so the message names that one
    // view and no others.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
