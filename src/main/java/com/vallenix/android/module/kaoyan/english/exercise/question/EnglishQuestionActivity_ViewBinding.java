/*
 * Binds the activity's six bar and pager views from a root view when constructed, and clears those
 * fields and its own target reference on unbind.
 */
package com.vallenix.android.module.kaoyan.english.exercise.question;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.module.kaoyan.english.exercise.R;
import com.vallenix.android.question.common.view.ExerciseBar;

import unnamed.ViewBinder;

public class EnglishQuestionActivity_ViewBinding implements Unbinder {
  public EnglishQuestionActivity target;

  @UiThread
  public EnglishQuestionActivity_ViewBinding(EnglishQuestionActivity target, View source) {
    this.target = target;

    target.barDownload = ViewBinder.findRequiredView(source, R.id.question_bar_download, "field 'barDownload'");
    target.barScratch = ViewBinder.findRequiredView(source, R.id.question_bar_scratch, "field 'barScratch'");
    target.barAnswerCard = ViewBinder.findRequiredView(source, R.id.question_bar_answercard, "field 'barAnswerCard'");
    target.questionBar = ViewBinder.findRequiredViewAsType(source, R.id.question_bar, "field 'questionBar'", ExerciseBar.class);
    target.barMore = ViewBinder.findRequiredView(source, R.id.question_bar_more, "field 'barMore'");
    target.viewPager = ViewBinder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnglishQuestionActivity target = this.target;
    // A cleared target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barDownload = null;
    target.barScratch = null;
    target.barAnswerCard = null;
    target.questionBar = null;
    target.barMore = null;
    target.viewPager = null;
  }
}
