/*
 * Binds QuestionCollapseView's handle and two pane containers to children of a given root view by
 * id, and clears them on unbind. Each lookup is required and cast to the field's type. unbind
 * nulls the target and all three fields, so a second call finds no target and throws
 * IllegalStateException.
 */
package com.vallenix.android.question.common.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.question.common.R;

import unnamed.ViewBinder;

public class QuestionCollapseView_ViewBinding implements Unbinder {
    public QuestionCollapseView target;

    @UiThread
    public QuestionCollapseView_ViewBinding(QuestionCollapseView questionCollapseView, View view) {
        this.target = questionCollapseView;
        questionCollapseView.upViewContainer = ViewBinder.findRequiredViewAs(view, R.id.question_top_view, "field 'upViewContainer'", ViewGroup.class);
        questionCollapseView.bottomViewContainer = ViewBinder.findRequiredViewAs(view, R.id.question_bottom_view, "field 'bottomViewContainer'", ViewGroup.class);
        questionCollapseView.dragView = ViewBinder.findRequiredViewAs(view, R.id.question_collapse_view, "field 'dragView'", ImageView.class);
    }

    @Override
    public void unbind() {
        QuestionCollapseView questionCollapseView = this.target;
        if (questionCollapseView == null) {
            // Reached when unbind has already run once on this binding.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        questionCollapseView.upViewContainer = null;
        questionCollapseView.bottomViewContainer = null;
        questionCollapseView.dragView = null;
    }
}
