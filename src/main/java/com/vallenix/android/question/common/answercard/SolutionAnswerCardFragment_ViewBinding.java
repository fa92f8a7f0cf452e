/*
 * Binds three views from a solution answer card layout into the fragment's fields when
 * constructed, looking each up by id under the given root view, and nulls those fields on unbind.
 */
package com.vallenix.android.question.common.answercard;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.question.common.R;

import unnamed.ViewBinder;

public class SolutionAnswerCardFragment_ViewBinding implements Unbinder {
    public SolutionAnswerCardFragment target;

    @UiThread
    public SolutionAnswerCardFragment_ViewBinding(SolutionAnswerCardFragment fragment, View view) {
        this.target = fragment;
        fragment.recyclerView = ViewBinder.findRequiredViewAsType(view, R.id.answer_card_recycler, "field 'recyclerView'",
                RecyclerView.class);
        fragment.sceneRoot = ViewBinder.findRequiredViewAsType(view, R.id.content_container, "field 'sceneRoot'", ViewGroup.class);
        fragment.contentGroup = ViewBinder.findRequiredView(view, R.id.content_group, "field 'contentGroup'");
    }

    @Override
    public void unbind() {
        SolutionAnswerCardFragment target = this.target;
        // Unbind works once: the first call clears target, so a second call throws
        // IllegalStateException instead of touching the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.sceneRoot = null;
        target.contentGroup = null;
    }
}
