/*
 * Fills the six view fields of a WrongPracticeActivity from a root view and clears them again on
 * unbind.
 */
package com.vallenix.android.gwy.question.practice;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.gwy.question.R;
import com.vallenix.android.question.common.view.QuestionIndexView;

import unnamed.ViewBinder;

public class WrongPracticeActivity_ViewBinding implements Unbinder {
    public WrongPracticeActivity target;

    /**
     * Runs on the UI thread after the layout is inflated; each field gets the view with the
     * matching id, checked against the expected class.
     */
    @UiThread
    public WrongPracticeActivity_ViewBinding(WrongPracticeActivity target, View source) {
        this.target = target;

        target.scratchView = ViewBinder.findRequiredViewAsType(source, R.id.question_bar_scratch, "field 'scratchView'", ImageView.class);
        target.deleteView = ViewBinder.findRequiredViewAsType(source, R.id.question_bar_delete, "field 'deleteView'", ImageView.class);
        target.favoriteView = ViewBinder.findRequiredViewAsType(source, R.id.question_bar_favorite, "field 'favoriteView'", ImageView.class);
        target.menuView = ViewBinder.findRequiredViewAsType(source, R.id.question_bar_more, "field 'menuView'", ImageView.class);
        target.viewPager = ViewBinder.findRequiredViewAsType(source, R.id.solution_view_pager, "field 'viewPager'", ViewPager.class);
        target.questionIndex = ViewBinder.findRequiredViewAsType(source, R.id.question_index, "field 'questionIndex'", QuestionIndexView.class);
    }

    @Override
    public void unbind() {
        WrongPracticeActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped first, so this binding no longer holds the activity.
        this.target = null;

        // After this the activity's view fields are null, so its listeners and handlers must not
        // touch them later.
        target.scratchView = null;
        target.deleteView = null;
        target.favoriteView = null;
        target.menuView = null;
        target.viewPager = null;
        target.questionIndex = null;
    }
}
