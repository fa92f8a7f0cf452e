/*
 * Binds the eight view fields of PagerExerciseSolutionView by id from a source view and clears
 * them on unbind. The constructor stores the target and looks up each view as required, using the
 * field name in the lookup's error message; typed lookups cast the view to ImageView, ViewPager or
 * QuestionIndexView. unbind works only once: it clears the stored target before the fields, so a
 * second call throws IllegalStateException.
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

public class PagerExerciseSolutionView_ViewBinding implements Unbinder {
    @UiThread
    public PagerExerciseSolutionView_ViewBinding(PagerExerciseSolutionView target, View source) {
        this.target = target;
        target.barScratch = ViewBinder.findRequiredView(source, R.id.question_bar_scratch, "field 'barScratch'");
        target.barDownload = ViewBinder.findRequiredView(source, R.id.question_bar_download, "field 'barDownload'");
        target.answerCardView = ViewBinder.findRequiredViewAsType(source, R.id.question_bar_answercard, "field 'answerCardView'", ImageView.class);
        target.favoriteView = ViewBinder.findRequiredViewAsType(source, R.id.question_bar_favorite, "field 'favoriteView'", ImageView.class);
        target.moreView = ViewBinder.findRequiredViewAsType(source, R.id.question_bar_more, "field 'moreView'", ImageView.class);
        target.solutionBarView = ViewBinder.findRequiredView(source, R.id.solution_bar, "field 'solutionBarView'");
        target.viewPager = ViewBinder.findRequiredViewAsType(source, R.id.solution_view_pager, "field 'viewPager'", ViewPager.class);
        target.questionIndex = ViewBinder.findRequiredViewAsType(source, R.id.question_index, "field 'questionIndex'", QuestionIndexView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PagerExerciseSolutionView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barScratch = null;
        target.barDownload = null;
        target.answerCardView = null;
        target.favoriteView = null;
        target.moreView = null;
        target.solutionBarView = null;
        target.viewPager = null;
        target.questionIndex = null;
    }

    /**
     * Non-null from construction until unbind; it also serves as the already-released flag.
     */
    private PagerExerciseSolutionView target;
}
