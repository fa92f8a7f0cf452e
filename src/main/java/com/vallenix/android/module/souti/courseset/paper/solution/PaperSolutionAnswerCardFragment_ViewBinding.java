/*
 * Binds the answer card fragment's recycler, scene root and content group from the inflated view
 * by id; its unbind leaves those fields as they are.
 */
package com.vallenix.android.module.souti.courseset.paper.solution;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.question.common.R;

import unnamed.ViewBinder;

public class PaperSolutionAnswerCardFragment_ViewBinding implements Unbinder {

    @UiThread
    public PaperSolutionAnswerCardFragment_ViewBinding(PaperSolutionAnswerCardFragment target, View source) {
        // Ids come from question.common's R class, matching the fragment's @BindView annotations;
        // recyclerView and sceneRoot are looked up with their expected types.
        target.recyclerView = ViewBinder.findRequiredViewAsType(source, R.id.answer_card_recycler, "field 'recyclerView'", RecyclerView.class);
        target.sceneRoot = ViewBinder.findRequiredViewAsType(source, R.id.content_container, "field 'sceneRoot'", ViewGroup.class);
        target.contentGroup = ViewBinder.findRequiredView(source, R.id.content_group, "field 'contentGroup'");
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
