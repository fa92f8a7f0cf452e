/*
 * Binding class for SingleQuestionExerciseView. It fills the submit, more and index fields from a
 * root view through required lookups, checking the index view's type.
 */
package com.vallenix.android.gwy.question.exercise.question.view;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.gwy.question.R;
import com.vallenix.android.question.common.view.QuestionIndexView;

import unnamed.ViewBinder;

public class SingleQuestionExerciseView_ViewBinding implements Unbinder {
    @UiThread
    public SingleQuestionExerciseView_ViewBinding(SingleQuestionExerciseView singleQuestionExerciseView, View view) {
        singleQuestionExerciseView.barSubmit = ViewBinder.findRequiredView(view, R.id.question_bar_submit, "field 'barSubmit'");
        singleQuestionExerciseView.barMore = ViewBinder.findRequiredView(view, R.id.question_bar_more, "field 'barMore'");
        singleQuestionExerciseView.questionIndex = ViewBinder.findRequiredViewAsType(view, R.id.question_index, "field 'questionIndex'", QuestionIndexView.class);
    }

    /**
     * Empty, so the fields keep their view references.
     */
    @Override
    public void unbind() {
    }
}
