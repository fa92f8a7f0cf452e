/*
 * Connects the activity's view fields to views found by resource id under the given root, and
 * clears them again on unbind. The constructor fills all seven fields, and unbind nulls the same
 * seven. unbind can run only once per binding, because it clears target first, so a second call
 * throws IllegalStateException.
 */
package com.vallenix.android.gwy.question.exercise.recite;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.gwy.question.R;
import com.vallenix.android.question.common.view.ExerciseBar;
import com.vallenix.android.question.common.view.QuestionIndexView;

import unnamed.ViewBinder;

public class ReciteExerciseActivity_ViewBinding implements Unbinder {
    public ReciteExerciseActivity target;

    @UiThread
    public ReciteExerciseActivity_ViewBinding(ReciteExerciseActivity target, View source) {
        this.target = target;
        target.barDownload = ViewBinder.findRequiredView(source, R.id.question_bar_download, "field 'barDownload'");
        target.barScratch = ViewBinder.findRequiredView(source, R.id.question_bar_scratch, "field 'barScratch'");
        target.barAnswerCard = ViewBinder.findRequiredView(source, R.id.question_bar_answercard, "field 'barAnswerCard'");
        target.barMore = ViewBinder.findRequiredView(source, R.id.question_bar_more, "field 'barMore'");
        // The typed lookup is used for fields declared with a more specific type than View; the
        // text names the field being bound.
        target.viewPager = ViewBinder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.questionBar = ViewBinder.findRequiredViewAsType(source, R.id.question_bar, "field 'questionBar'", ExerciseBar.class);
        target.questionIndex = ViewBinder.findRequiredViewAsType(source, R.id.question_index, "field 'questionIndex'", QuestionIndexView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReciteExerciseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barDownload = null;
        target.barScratch = null;
        target.barAnswerCard = null;
        target.barMore = null;
        target.viewPager = null;
        target.questionBar = null;
        target.questionIndex = null;
    }
}
