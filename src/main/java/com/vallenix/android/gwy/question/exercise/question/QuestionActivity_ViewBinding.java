/*
 * Binds the activity's question bar and pager from the layout by id, failing with a message naming
 * the field if either view is missing. unbind clears both fields.
 */
package com.vallenix.android.gwy.question.exercise.question;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.android.gwy.question.R;
import com.vallenix.android.question.common.view.ExerciseBar;

public class QuestionActivity_ViewBinding implements Unbinder {
    public QuestionActivity target;

    @UiThread
    public QuestionActivity_ViewBinding(QuestionActivity target, View view) {
        this.target = target;
        target.questionBar = Utils.findRequiredViewAsType(view, R.id.question_bar, "field 'questionBar'", ExerciseBar.class);
        target.viewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    /**
     * Clears target first, so a second unbind call does nothing.
     */
    public void unbind() {
        QuestionActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.questionBar = null;
            target.viewPager = null;
        }
    }
}
