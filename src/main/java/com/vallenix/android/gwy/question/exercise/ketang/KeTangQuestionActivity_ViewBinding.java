/*
 * Binds and clears the exerciseBar field of KeTangQuestionActivity on top of the bindings handled
 * by QuestionActivity_ViewBinding.
 */
package com.vallenix.android.gwy.question.exercise.ketang;

import android.view.View;

import androidx.annotation.UiThread;

import com.vallenix.android.gwy.question.exercise.question.QuestionActivity_ViewBinding;
import com.vallenix.android.question.common.view.ExerciseBar;

import unnamed.ViewBinder;

public class KeTangQuestionActivity_ViewBinding extends QuestionActivity_ViewBinding {
    public KeTangQuestionActivity target;

    @UiThread
    public KeTangQuestionActivity_ViewBinding(KeTangQuestionActivity target, View source) {
        super(target, source);

        this.target = target;

        // question_bar is looked up under source as an ExerciseBar; the string passed along names
        // the field being bound.
        target.exerciseBar = ViewBinder.findRequiredViewAsType(source, com.vallenix.android.gwy.question.R.id.question_bar, "field 'exerciseBar'", ExerciseBar.class);
    }

    @Override
    public void unbind() {
        KeTangQuestionActivity target = this.target;
        // A second unbind throws, because the first one nulled target. This class clears its own
        // field before calling super.unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.exerciseBar = null;

        super.unbind();
    }
}
