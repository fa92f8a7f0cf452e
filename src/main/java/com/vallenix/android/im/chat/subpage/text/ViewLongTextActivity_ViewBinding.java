/*
 * Binds the text view and the copy and save buttons of ViewLongTextActivity from its root view. It
 * keeps the activity so unbind can null those fields later. unbind works once: a second call finds
 * the target already cleared and throws IllegalStateException.
 */
package com.vallenix.android.im.chat.subpage.text;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.im.R;

import unnamed.ViewBinder;

public class ViewLongTextActivity_ViewBinding implements Unbinder {
    public ViewLongTextActivity target;

    @UiThread
    public ViewLongTextActivity_ViewBinding(ViewLongTextActivity target, View source) {
        this.target = target;
        target.longTextContent = ViewBinder.findRequiredViewAsType(source, R.id.long_text_content, "field 'longTextContent'", TextView.class);
        target.copyLongText = ViewBinder.findRequiredView(source, R.id.copy_long_text, "field 'copyLongText'");
        target.saveAsImg = ViewBinder.findRequiredView(source, R.id.save_as_img, "field 'saveAsImg'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewLongTextActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before nulling the fields makes any repeat call fail at the check
        // above.
        this.target = null;

        target.longTextContent = null;
        target.copyLongText = null;
        target.saveAsImg = null;
    }
}
