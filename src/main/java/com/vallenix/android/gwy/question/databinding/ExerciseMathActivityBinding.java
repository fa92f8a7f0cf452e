/*
 * Binds the exercise_math_activity layout: a ConstraintLayout root holding a question index label,
 * a back button, a title bar background, a time wrapper, title text and a view pager. bind looks
 * up the six children in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. Otherwise it passes them with the root to the constructor, which stores each in a
 * final field. Both inflate overloads produce the tree and route it through bind.
 */
package com.vallenix.android.gwy.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.gwy.question.R;

import unnamed.ViewBinding2;

public final class ExerciseMathActivityBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView questionIndex;

  @NonNull
  public final ImageView titleBarBack;

  /**
   * Typed as a plain View, so any view class under title_bar_bg binds without a cast failure.
   */
  @NonNull
  public final View titleBarBg;

  @NonNull
  public final LinearLayout titleBarTimeWrapper;

  @NonNull
  public final TextView titleBarTitle;

  @NonNull
  public final FbViewPager viewPager;

  public ExerciseMathActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView questionIndex, @NonNull ImageView titleBarBack, @NonNull View titleBarBg,
      @NonNull LinearLayout titleBarTimeWrapper, @NonNull TextView titleBarTitle,
      @NonNull FbViewPager viewPager) {
    this.rootView = rootView;
    this.questionIndex = questionIndex;
    this.titleBarBack = titleBarBack;
    this.titleBarBg = titleBarBg;
    this.titleBarTimeWrapper = titleBarTimeWrapper;
    this.titleBarTitle = titleBarTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseMathActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseMathActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached with the parent's layout params. It is added by hand only when
    // attachToParent is true, so bind receives the layout root either way.
    View root = inflater.inflate(R.layout.exercise_math_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseMathActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run question_index, title_bar_back, title_bar_bg, title_bar_time_wrapper,
      // title_bar_title, then view_pager. id tracks the current lookup so the error path names it.
      id = R.id.question_index;
      TextView questionIndex = rootView.findViewById(id);
      if (questionIndex == null) {
        break missingId;
      }

      id = R.id.title_bar_back;
      ImageView titleBarBack = rootView.findViewById(id);
      if (titleBarBack == null) {
        break missingId;
      }

      id = R.id.title_bar_bg;
      View titleBarBg = rootView.findViewById(id);
      if (titleBarBg == null) {
        break missingId;
      }

      id = R.id.title_bar_time_wrapper;
      LinearLayout titleBarTimeWrapper = rootView.findViewById(id);
      if (titleBarTimeWrapper == null) {
        break missingId;
      }

      id = R.id.title_bar_title;
      TextView titleBarTitle = rootView.findViewById(id);
      if (titleBarTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      FbViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. questionIndex and titleBarTitle
      // are both TextViews, so the compiler would not catch those two being swapped.
      return new ExerciseMathActivityBinding((ConstraintLayout) rootView, questionIndex, titleBarBack,
          titleBarBg, titleBarTimeWrapper, titleBarTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first missing child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
