/*
 * Holds typed references to the views of the activity_submit_exercise layout, whose root is a
 * LinearLayout holding a commit button, a list and a title bar. Both inflate overloads inflate the
 * layout without attaching it, add it to the parent when asked, and pass the root to bind. bind
 * looks up each child by id and builds the holder. Every field is final and set once in the
 * constructor, so a holder refers to the views of one inflated tree.
 */
package com.vallenix.android.gwy.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class ActivitySubmitExerciseBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RoundCornerButton btnCommit;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TitleBar titleBar;

  public ActivitySubmitExerciseBinding(@NonNull LinearLayout root,
      @NonNull RoundCornerButton btnCommit, @NonNull ListView listView,
      @NonNull TitleBar titleBar) {
    this.root = root;
    this.btnCommit = btnCommit;
    this.listView = listView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySubmitExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when the caller asked to, so the parent only
    // supplies layout params. addView then attaches the view explicitly, and bind runs on the same
    // root either way.
    View root = inflater.inflate(R.layout.activity_submit_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitExerciseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break out of this labeled block leaves id naming the
    // first view not found. The search order is button, list, then title bar.
    missingId: {
      id = R.id.btn_commit;
      RoundCornerButton btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so binding a view of another type fails with
      // ClassCastException rather than with the missing-view error.
      return new ActivitySubmitExerciseBinding((LinearLayout) rootView, btnCommit, listView,
          titleBar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
