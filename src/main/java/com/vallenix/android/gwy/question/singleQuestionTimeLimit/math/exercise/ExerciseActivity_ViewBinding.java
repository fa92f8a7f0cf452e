package com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.exercise;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.gwy.question.R;

import unnamed.g30;

/**
 * Binds the title bar and question bar views by id into ExerciseActivity's fields. The ids must
 * exist in exercise_math_activity.
 */
public class ExerciseActivity_ViewBinding implements Unbinder {
    public ExerciseActivity target;

    @UiThread
    public ExerciseActivity_ViewBinding(ExerciseActivity target, View source) {
        this.target = target;

        target.backView = g30.c(source, R.id.title_bar_back, "field 'backView'");
        target.titleView = g30.d(source, R.id.title_bar_title, "field 'titleView'", TextView.class);
        target.timeView = g30.d(source, R.id.question_bar_time_text, "field 'timeView'", TextView.class);
        target.indexView = g30.d(source, R.id.question_index, "field 'indexView'", TextView.class);
        target.viewPager = g30.d(source, R.id.view_pager, "field 'viewPager'", FbViewPager.class);
    }

    /**
     * Leaves every bound field set on the target.
     */
    @Override
    public void unbind() {
    }
}
