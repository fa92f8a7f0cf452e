/*
 * Binds one wrong-word row of the report layout and exposes its root, an icon, a divider view, a
 * round-corner button, a word label and an item layout field. inflate builds the tree and hands it
 * to bind. bind looks up four children by id, then reuses the root as the item layout. A missing
 * child stops bind with an exception that names its id.
 */
package com.vallenix.android.module.kaoyan.reciteword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.kaoyan.reciteword.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class KaoyanRecitewordReportWrongWordItemBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView collectIcon;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final RoundCornerButton grasp;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView wordName;

  /**
   * The parameters list wordName before itemLayout, unlike the field order, so positional callers
   * must follow this parameter list.
   */
  public KaoyanRecitewordReportWrongWordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView collectIcon, @NonNull View dividerLine,
      @NonNull RoundCornerButton grasp, @NonNull TextView wordName,
      @NonNull ConstraintLayout itemLayout) {
    this.rootView = rootView;
    this.collectIcon = collectIcon;
    this.dividerLine = dividerLine;
    this.grasp = grasp;
    this.itemLayout = itemLayout;
    this.wordName = wordName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KaoyanRecitewordReportWrongWordItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the row gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaoyanRecitewordReportWrongWordItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params suited to the list container;
    // attaching is left to the caller or the next line.
    View root = inflater.inflate(R.layout.kaoyan_reciteword_report_wrong_word_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaoyanRecitewordReportWrongWordItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported below.
    int id;
    missingId: {
      id = R.id.collect_icon;
      ImageView collectIcon = rootView.findViewById(id);
      if (collectIcon == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.grasp;
      // grasp must be a RoundCornerButton; a view of another type under this id throws
      // ClassCastException on assignment.
      RoundCornerButton grasp = rootView.findViewById(id);
      if (grasp == null) {
        break missingId;
      }

      id = R.id.word_name;
      TextView wordName = rootView.findViewById(id);
      if (wordName == null) {
        break missingId;
      }

      // itemLayout is the root itself rather than a looked-up child, so itemLayout and rootView
      // refer to the same object.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      return new KaoyanRecitewordReportWrongWordItemBinding((ConstraintLayout) rootView,
          collectIcon, dividerLine, grasp, wordName, itemLayout);
    }
    // If divider_line is absent, that name is reported and grasp and word_name are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
