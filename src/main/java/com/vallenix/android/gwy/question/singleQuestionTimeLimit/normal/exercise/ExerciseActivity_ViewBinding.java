/*
 * Fills the activity's @BindView fields from an inflated view tree and clears them again. The
 * constructor looks up each view by id, using the typed lookup for fields that need a specific
 * view class, and the field name string goes into the error if a required view is missing. unbind
 * nulls every field so the views are no longer held.
 */
package com.vallenix.android.gwy.question.singleQuestionTimeLimit.normal.exercise;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.question.common.view.ExerciseBar;
import com.vallenix.android.question.common.view.QuestionIndexView;

import unnamed.ViewBinder;

public class ExerciseActivity_ViewBinding implements Unbinder {
    public ExerciseActivity target;

    @UiThread
    public ExerciseActivity_ViewBinding(ExerciseActivity target, View source) {
        this.target = target;

        target.barDownload = ViewBinder.findRequiredView(source, R.id.question_bar_download, "field 'barDownload'");
        target.barScratch = ViewBinder.findRequiredView(source, R.id.question_bar_scratch, "field 'barScratch'");
        target.barAnswerCard = ViewBinder.findRequiredView(source, R.id.question_bar_answercard, "field 'barAnswerCard'");
        target.exerciseBar = ViewBinder.findRequiredViewAsType(source, R.id.question_bar, "field 'exerciseBar'", ExerciseBar.class);
        target.barMore = ViewBinder.findRequiredView(source, R.id.question_bar_more, "field 'barMore'");
        target.viewPager = ViewBinder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", FbViewPager.class);
        target.questionIndexView = ViewBinder.findRequiredViewAsType(source, R.id.question_index, "field 'questionIndexView'", QuestionIndexView.class);
    }

    @Override
    public void unbind() {
        ExerciseActivity target = this.target;
        // A second unbind call finds target already null and throws, so each binding can be
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barDownload = null;
        target.barScratch = null;
        target.barAnswerCard = null;
        target.exerciseBar = null;
        target.barMore = null;
        target.viewPager = null;
        target.questionIndexView = null;
    }
}
