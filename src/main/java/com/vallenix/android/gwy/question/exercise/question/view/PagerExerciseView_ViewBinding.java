/*
 * Binding class for PagerExerciseView. It fills the eight bar, pager and index view fields of a
 * PagerExerciseView from a given root view by their resource ids, checking the type of the three
 * that are not plain Views.
 */
package com.vallenix.android.gwy.question.exercise.question.view;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.gwy.question.R;
import com.vallenix.android.question.common.view.ExerciseBar;
import com.vallenix.android.question.common.view.QuestionIndexView;

import unnamed.ViewBinder;

public class PagerExerciseView_ViewBinding implements Unbinder {
    /**
     * Every lookup is a required one, and each passes a field description along with its id.
     */
    @UiThread
    public PagerExerciseView_ViewBinding(PagerExerciseView pagerExerciseView, View view) {
        pagerExerciseView.barDownload = ViewBinder.findRequiredView(view, R.id.question_bar_download, "field 'barDownload'");
        pagerExerciseView.barScratch = ViewBinder.findRequiredView(view, R.id.question_bar_scratch, "field 'barScratch'");
        pagerExerciseView.barAnswerCard = ViewBinder.findRequiredView(view, R.id.question_bar_answercard, "field 'barAnswerCard'");
        pagerExerciseView.barMore = ViewBinder.findRequiredView(view, R.id.question_bar_more, "field 'barMore'");
        pagerExerciseView.barMark = ViewBinder.findRequiredView(view, R.id.question_bar_mark, "field 'barMark'");
        pagerExerciseView.exerciseBar = ViewBinder.findRequiredViewAsType(view, R.id.question_bar, "field 'exerciseBar'", ExerciseBar.class);
        pagerExerciseView.viewPager = ViewBinder.findRequiredViewAsType(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        pagerExerciseView.questionIndex = ViewBinder.findRequiredViewAsType(view, R.id.question_index, "field 'questionIndex'", QuestionIndexView.class);
    }

    /**
     * Does nothing, so the fields keep their view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
