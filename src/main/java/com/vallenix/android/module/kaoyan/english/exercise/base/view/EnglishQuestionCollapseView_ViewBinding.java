/*
 * Fills the four view fields of EnglishQuestionCollapseView from a source view by ID and clears
 * them again on unbind, giving each field the type it is declared with.
 */
package com.vallenix.android.module.kaoyan.english.exercise.base.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.kaoyan.english.exercise.R;

import unnamed.ViewBinder;

public class EnglishQuestionCollapseView_ViewBinding implements Unbinder {
    public EnglishQuestionCollapseView target;

    /**
     * Marked to run on the UI thread, as it reads views from the tree.
     */
    @UiThread
    public EnglishQuestionCollapseView_ViewBinding(EnglishQuestionCollapseView target, View source) {
        this.target = target;

        target.upViewContainer = ViewBinder.findRequiredViewAsType(source, R.id.question_top_view, "field 'upViewContainer'", ViewGroup.class);
        target.bottomViewContainer = ViewBinder.findRequiredViewAsType(source, R.id.question_bottom_view, "field 'bottomViewContainer'", ViewGroup.class);
        target.dragView = ViewBinder.findRequiredViewAsType(source, R.id.question_collapse_view, "field 'dragView'", ImageView.class);
        target.dragBgView = ViewBinder.findRequiredView(source, R.id.question_collapse_view_bg, "field 'dragBgView'");
    }

    @Override
    public void unbind() {
        // The target is nulled before the fields, so a second unbind call throws
        // IllegalStateException instead of clearing twice.
        EnglishQuestionCollapseView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.upViewContainer = null;
        target.bottomViewContainer = null;
        target.dragView = null;
        target.dragBgView = null;
    }
}
