/*
 * Binds a row of the paper list: title, description, a difficulty button and an action button on a
 * ConstraintLayout root. bind looks up btn, desc, difficulty and title in that order. It returns a
 * binding only when all four exist, and otherwise throws with the first missing ID. The row has
 * the same views as the detail item binding except the indicator.
 */
package com.vallenix.android.module.souti.courseset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.souti.courseset.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class SoutiCoursesetPaperListItemBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerButton btn;

  @NonNull
  public final TextView desc;

  @NonNull
  public final RoundCornerButton difficulty;

  @NonNull
  public final TextView title;

  /**
   * All five arguments are stored without checks; the non-null contract holds only when the
   * instance comes from bind.
   */
  public SoutiCoursesetPaperListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerButton btn, @NonNull TextView desc,
      @NonNull RoundCornerButton difficulty, @NonNull TextView title) {
    this.rootView = rootView;
    this.btn = btn;
    this.desc = desc;
    this.difficulty = difficulty;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoutiCoursesetPaperListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiCoursesetPaperListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets a given parent set the layout params. The view is
    // attached by hand just below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.souti_courseset_paper_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiCoursesetPaperListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn;
      RoundCornerButton btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.difficulty;
      RoundCornerButton difficulty = rootView.findViewById(id);
      if (difficulty == null) {
        break missingId;
      }

      // title is checked last, so it is reported only when btn, desc and difficulty were all
      // found.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new SoutiCoursesetPaperListItemBinding((ConstraintLayout) rootView, btn, desc,
          difficulty, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
