/*
 * Binds the whole lecture item row: a LinearLayout root holding a divider plus the header, content
 * and actions views from the lecture package. inflate creates the row layout and bind finds the
 * four children in the order divider, actions, content, header. bind throws with the resource name
 * of the first id it cannot find. The three lecture views are cast to their own classes, so the
 * layout must declare those classes, or subclasses, under these ids.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.lecture.LectureActionsView;
import com.vallenix.android.moment.lecture.LectureContentView;
import com.vallenix.android.moment.lecture.LectureHeaderView;

import unnamed.ViewBinding2;

public final class MomentLectureItemViewBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LectureActionsView actionsView;

  @NonNull
  public final LectureContentView contentView;

  @NonNull
  public final LectureHeaderView headerView;

  public MomentLectureItemViewBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LectureActionsView actionsView, @NonNull LectureContentView contentView,
      @NonNull LectureHeaderView headerView) {
    this.rootView = rootView;
    this.divider = divider;
    this.actionsView = actionsView;
    this.contentView = contentView;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentLectureItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentLectureItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and then added by hand when asked. A null parent combined
    // with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.moment_lecture_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentLectureItemViewBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress. For example, if lecture_content_view is absent after
    // divider and actions were found, id equals R.id.lecture_content_view when the block is left,
    // and the message names it.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.lecture_actions_view;
      LectureActionsView actionsView = (LectureActionsView) rootView.findViewById(id);
      if (actionsView == null) {
        break missingId;
      }

      id = R.id.lecture_content_view;
      LectureContentView contentView = (LectureContentView) rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.lecture_header_view;
      LectureHeaderView headerView = (LectureHeaderView) rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all four children were found.
      return new MomentLectureItemViewBinding((LinearLayout) rootView, divider, actionsView,
          contentView, headerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
