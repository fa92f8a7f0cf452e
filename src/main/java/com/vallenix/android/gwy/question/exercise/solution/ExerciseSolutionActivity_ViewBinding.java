/*
 * Binds the solution pager of ExerciseSolutionActivity from a root view and clears it again. The
 * constructor looks up solution_view_pager as a ViewPager and sets it on the target. unbind drops
 * the target first, so a second call returns early.
 */
package com.vallenix.android.gwy.question.exercise.solution;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.gwy.question.R;

import unnamed.ViewBinder;

public class ExerciseSolutionActivity_ViewBinding implements Unbinder {
    public ExerciseSolutionActivity target;

    @UiThread
    public ExerciseSolutionActivity_ViewBinding(ExerciseSolutionActivity target, View source) {
        this.target = target;
        target.viewPager = ViewBinder.findRequiredViewAsType(source, R.id.solution_view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ExerciseSolutionActivity target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        target.viewPager = null;
    }
}
