/*
 * Binds the six views of FavoritePracticeActivity from its inflated layout and clears them again.
 * The constructor looks up each id with findRequiredViewAsType, passing the field name for its
 * failure message, and stores the view in the activity's public field. unbind sets the same fields
 * to null and works once: a second call throws IllegalStateException.
 */
package com.vallenix.android.gwy.question.practice;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.gwy.question.R;
import com.vallenix.android.question.common.view.QuestionIndexView;

import unnamed.ViewBinder;

public class FavoritePracticeActivity_ViewBinding implements Unbinder {
  public FavoritePracticeActivity target;

  @UiThread
  public FavoritePracticeActivity_ViewBinding(FavoritePracticeActivity target, View source) {
    this.target = target;

    // Each lookup checks the view's type as well as its presence, so a wrong layout fails here,
    // not later in initView.
    target.progressView = ViewBinder.findRequiredViewAsType(source, R.id.question_bar_progress, "field 'progressView'", ImageView.class);
    target.scratchView = ViewBinder.findRequiredViewAsType(source, R.id.question_bar_scratch, "field 'scratchView'", ImageView.class);
    target.favoriteView = ViewBinder.findRequiredViewAsType(source, R.id.question_bar_favorite, "field 'favoriteView'", ImageView.class);
    target.menuView = ViewBinder.findRequiredViewAsType(source, R.id.question_bar_more, "field 'menuView'", ImageView.class);
    target.viewPager = ViewBinder.findRequiredViewAsType(source, R.id.solution_view_pager, "field 'viewPager'", ViewPager.class);
    target.questionIndex = ViewBinder.findRequiredViewAsType(source, R.id.question_index, "field 'questionIndex'", QuestionIndexView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoritePracticeActivity target = this.target;
    // Clearing target first is what makes the second unbind call fail instead of quietly nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressView = null;
    target.scratchView = null;
    target.favoriteView = null;
    target.menuView = null;
    target.viewPager = null;
    target.questionIndex = null;
  }
}
