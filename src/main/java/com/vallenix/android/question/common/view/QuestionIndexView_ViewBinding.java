/*
 * Binds QuestionIndexView's five fields to children of a root view by id: title, number, total,
 * icon and shadow layout. Each lookup is required and cast to the field's type. unbind nulls the
 * target first and then each field, so a second call throws IllegalStateException. Rebinding needs
 * a new binding object.
 */
package com.vallenix.android.question.common.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.question.common.R;
import com.vallenix.android.ui.RoundCornerShadowLayout;

import unnamed.ViewBinder;

public class QuestionIndexView_ViewBinding implements Unbinder {
    public QuestionIndexView target;

    @UiThread
    public QuestionIndexView_ViewBinding(QuestionIndexView questionIndexView, View view) {
        this.target = questionIndexView;
        questionIndexView.titleView = ViewBinder.findRequiredViewAs(view, R.id.question_index_bar_title, "field 'titleView'", TextView.class);
        questionIndexView.indexView = ViewBinder.findRequiredViewAs(view, R.id.question_index_bar_index, "field 'indexView'", TextView.class);
        questionIndexView.indexTotalView = ViewBinder.findRequiredViewAs(view, R.id.question_index_bar_total, "field 'indexTotalView'", TextView.class);
        questionIndexView.indexIcon = ViewBinder.findRequiredViewAs(view, R.id.question_index_bar_icon, "field 'indexIcon'", ImageView.class);
        questionIndexView.shadowLayout = ViewBinder.findRequiredViewAs(view, R.id.shadow_layout, "field 'shadowLayout'", RoundCornerShadowLayout.class);
    }

    @Override
    public void unbind() {
        QuestionIndexView questionIndexView = this.target;
        if (questionIndexView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target before the fields is what lets the guard above detect repeated
        // calls.
        this.target = null;
        questionIndexView.titleView = null;
        questionIndexView.indexView = null;
        questionIndexView.indexTotalView = null;
        questionIndexView.indexIcon = null;
        questionIndexView.shadowLayout = null;
    }
}
