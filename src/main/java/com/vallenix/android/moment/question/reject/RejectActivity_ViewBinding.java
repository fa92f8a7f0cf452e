/*
 * Binds RejectActivity's reason group, note field and submit button from the given source view,
 * asking for each view by id as the type of its field.
 */
package com.vallenix.android.moment.question.reject;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.vallenix.android.ui.selectable.SelectableGroup;

import unnamed.ViewBinder;

public class RejectActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity; unbind does not clear it or the views.
     */
    public RejectActivity activity;

    @UiThread
    public RejectActivity_ViewBinding(RejectActivity target, View source) {
        this.activity = target;

        // Each description string names the field being filled, for example 'field 'editText'' for
        // the note input.
        target.rejectReasonGroup = ViewBinder.findRequiredViewAsType(source, R.id.reject_reason_group, "field 'rejectReasonGroup'", SelectableGroup.class);
        target.editText = ViewBinder.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
        target.submitView = ViewBinder.findRequiredViewAsType(source, R.id.submit, "field 'submitView'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
