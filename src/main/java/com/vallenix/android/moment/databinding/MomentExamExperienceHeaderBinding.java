/*
 * Binds the exam experience header: a ConstraintLayout root that is also exposed as container,
 * plus an icon view and the seeAll and title TextViews. bind casts the root first, then looks up
 * icon, see_all and title in that order, and throws on the first one that is absent. inflate
 * builds the layout and sends it through the same bind.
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

public final class MomentExamExperienceHeaderBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Kept as a plain View, so a view of any type under the icon id is accepted.
   */
  @NonNull
  public final View icon;

  @NonNull
  public final TextView seeAll;

  @NonNull
  public final TextView title;

  public MomentExamExperienceHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull View icon, @NonNull TextView seeAll,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.seeAll = seeAll;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentExamExperienceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentExamExperienceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed only when attachToParent is false, since addView below dereferences
    // it.
    View root = inflater.inflate(R.layout.moment_exam_experience_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentExamExperienceHeaderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // This cast runs before any lookup and before id has a value; a root of the wrong type
      // throws ClassCastException at once and never reaches the missing-id code.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.icon;
      View icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // see_all is checked after icon, so with both absent only icon is reported.
      id = R.id.see_all;
      TextView seeAll = rootView.findViewById(id);
      if (seeAll == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new MomentExamExperienceHeaderBinding((ConstraintLayout) rootView, container, icon,
          seeAll, title);
    }
    // Only a break leads here, so id always holds the first missing one of icon, see_all or title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
