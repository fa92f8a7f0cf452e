/*
 * Binds the four digit image views of QuestionCountDownView to children of a root view by id:
 * minute tens, minute ones, second tens and second ones. Each lookup is required and cast to
 * ImageView. unbind drops the target first and then nulls every field, so a second call throws
 * IllegalStateException.
 */
package com.vallenix.android.question.common.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.question.common.R;

import unnamed.ViewBinder;

public class QuestionCountDownView_ViewBinding implements Unbinder {
    public QuestionCountDownView target;

    @UiThread
    public QuestionCountDownView_ViewBinding(QuestionCountDownView questionCountDownView, View view) {
        this.target = questionCountDownView;
        questionCountDownView.minuteTensView = ViewBinder.findRequiredViewAs(view, R.id.minute_tens, "field 'minuteTensView'", ImageView.class);
        questionCountDownView.minuteOnesView = ViewBinder.findRequiredViewAs(view, R.id.minute_ones, "field 'minuteOnesView'", ImageView.class);
        questionCountDownView.secondTensView = ViewBinder.findRequiredViewAs(view, R.id.second_tens, "field 'secondTensView'", ImageView.class);
        questionCountDownView.secondOnesView = ViewBinder.findRequiredViewAs(view, R.id.second_ones, "field 'secondOnesView'", ImageView.class);
    }

    @Override
    public void unbind() {
        QuestionCountDownView questionCountDownView = this.target;
        if (questionCountDownView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before the fields is what lets the guard above catch any later call.
        this.target = null;
        questionCountDownView.minuteTensView = null;
        questionCountDownView.minuteOnesView = null;
        questionCountDownView.secondTensView = null;
        questionCountDownView.secondOnesView = null;
    }
}
