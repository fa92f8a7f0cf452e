/*
 * Binds PhraseEditActivity's three text views by id from the source view, looked up with
 * findRequiredViewAsType and given the field names for its messages. unbind nulls those fields and
 * drops the activity reference, so a second call throws IllegalStateException.
 */
package com.vallenix.android.im.chat.phrase.edit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.vallenix.android.im.R;
import unnamed.ViewBindingUtils;

public class PhraseEditActivity_ViewBinding implements Unbinder {
    private PhraseEditActivity activity;

    public PhraseEditActivity_ViewBinding(PhraseEditActivity activity, View source) {
        this.activity = activity;
        activity.titleEditView = ViewBindingUtils.findRequiredViewAsType(source, R.id.edit_title, "field 'titleEditView'", TextView.class);
        activity.contentEditView = ViewBindingUtils.findRequiredViewAsType(source, R.id.edit_content, "field 'contentEditView'", TextView.class);
        activity.confirmView = ViewBindingUtils.findRequiredViewAsType(source, R.id.confirm, "field 'confirmView'", TextView.class);
    }

    @Override
    public void unbind() {
        PhraseEditActivity activity = this.activity;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        activity.titleEditView = null;
        activity.contentEditView = null;
        activity.confirmView = null;
    }
}
