/*
 * Wraps the views of the book_solution_activity layout: a LinearLayout root, an exercise bar and a
 * view pager. inflate inflates the layout detached, adds it to the given parent when asked, and
 * passes the root to bind. bind finds the two children by id and constructs the holder. container
 * is not looked up; it is the root layout itself, so rootView and container refer to the same
 * object.
 */
package com.vallenix.android.gwy.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.question.common.view.ExerciseBar;

import unnamed.ViewBinding2;

public final class BookSolutionActivityBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ExerciseBar solutionBar;

  @NonNull
  public final FbViewPager solutionViewPager;

  public BookSolutionActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ExerciseBar solutionBar,
      @NonNull FbViewPager solutionViewPager) {
    this.rootView = rootView;
    this.container = container;
    this.solutionBar = solutionBar;
    this.solutionViewPager = solutionViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookSolutionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookSolutionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater apply the parent's layout params
    // without adding the view. The explicit addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.book_solution_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookSolutionActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as container, so it is cast before any lookup. A root that is not a
      // LinearLayout throws ClassCastException before any id is checked.
      LinearLayout self = (LinearLayout) rootView;

      // Only the bar and the pager are searched. If either is absent, the break skips to the error
      // path with id still holding that view's id.
      id = R.id.solution_bar;
      ExerciseBar solutionBar = rootView.findViewById(id);
      if (solutionBar == null) {
        break missingId;
      }

      id = R.id.solution_view_pager;
      FbViewPager solutionViewPager = rootView.findViewById(id);
      if (solutionViewPager == null) {
        break missingId;
      }

      return new BookSolutionActivityBinding((LinearLayout) rootView, self, solutionBar,
          solutionViewPager);
    }
    // The failing id is converted to its resource name so the NullPointerException message names
    // the entry that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
