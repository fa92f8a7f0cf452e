/*
 * Binds the section header layout's collapse icon, custom container, tip icon and title text to
 * typed fields, next to its ConstraintLayout root. inflate builds the tree from
 * R.layout.question_section_head_view and delegates to bind. bind resolves the section_head_ ids
 * in order and throws, naming the first one absent.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.question.common.R;

import unnamed.ViewBinding2;

public final class QuestionSectionHeadViewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView collapse;

  @NonNull
  public final LinearLayout custom;

  @NonNull
  public final ImageView tip;

  @NonNull
  public final TextView title;

  public QuestionSectionHeadViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView collapse, @NonNull LinearLayout custom, @NonNull ImageView tip,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.collapse = collapse;
    this.custom = custom;
    this.tip = tip;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionSectionHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionSectionHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent gives layout params only; the header's own root is returned so bind searches it.
    View root = inflater.inflate(R.layout.question_section_head_view, parent, false);
    // A null parent with attachToRoot true fails at addView.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionSectionHeadViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    missingId: {
      // The field names drop the section_head_ prefix that the ids carry, so collapse is found
      // under section_head_collapse, and likewise for the other three.
      id = R.id.section_head_collapse;
      ImageView collapse = rootView.findViewById(id);
      if (collapse == null) {
        break missingId;
      }

      id = R.id.section_head_custom;
      LinearLayout custom = rootView.findViewById(id);
      if (custom == null) {
        break missingId;
      }

      id = R.id.section_head_tip;
      ImageView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.section_head_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a non-ConstraintLayout root throws ClassCastException
      // rather than the missing-view exception.
      return new QuestionSectionHeadViewBinding((ConstraintLayout) rootView, collapse, custom, tip,
          title);
    }
    // id is the first section_head_ id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
