/*
 * Binds the six view fields of SingleQuestionExerciseSolutionView by id from a source view and
 * clears them on unbind. Each lookup is required and names its field in the error message; typed
 * lookups cast the view to ImageView, ViewPager or QuestionIndexView. unbind clears the stored
 * target before the fields, so a second call throws IllegalStateException.
 */
package com.vallenix.android.gwy.question.exercise.solution.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.gwy.question.R;
import com.vallenix.android.question.common.view.QuestionIndexView;

import unnamed.ViewBinder;

public class SingleQuestionExerciseSolutionView_ViewBinding implements Unbinder {
    @UiThread
    public SingleQuestionExerciseSolutionView_ViewBinding(SingleQuestionExerciseSolutionView target, View source) {
        this.target = target;
        target.barDownload = ViewBinder.findRequiredView(source, R.id.question_bar_download, "field 'barDownload'");
        target.answerCardView = ViewBinder.findRequiredViewAsType(source, R.id.question_bar_answercard, "field 'answerCardView'", ImageView.class);
        target.favoriteView = ViewBinder.findRequiredViewAsType(source, R.id.question_bar_favorite, "field 'favoriteView'", ImageView.class);
        target.moreView = ViewBinder.findRequiredViewAsType(source, R.id.question_bar_more, "field 'moreView'", ImageView.class);
        target.viewPager = ViewBinder.findRequiredViewAsType(source, R.id.solution_view_pager, "field 'viewPager'", ViewPager.class);
        target.questionIndex = ViewBinder.findRequiredViewAsType(source, R.id.question_index, "field 'questionIndex'", QuestionIndexView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SingleQuestionExerciseSolutionView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barDownload = null;
        target.answerCardView = null;
        target.favoriteView = null;
        target.moreView = null;
        target.viewPager = null;
        target.questionIndex = null;
    }

    /**
     * Set in the constructor and cleared by unbind; null marks the bindings as released.
     */
    private SingleQuestionExerciseSolutionView target;
}
