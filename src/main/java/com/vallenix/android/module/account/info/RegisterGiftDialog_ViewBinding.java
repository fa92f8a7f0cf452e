/*
 * Fills RegisterGiftDialog's bound view fields from a root view, and later releases the dialog
 * reference. The constructor looks up each required view by id, passing a label that names the
 * field. unbind clears the reference once and throws IllegalStateException on a second call.
 */
package com.vallenix.android.module.account.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import unnamed.R;
import unnamed.ViewBindingUtils;

public class RegisterGiftDialog_ViewBinding implements Unbinder {
    private RegisterGiftDialog target;

    public RegisterGiftDialog_ViewBinding(RegisterGiftDialog target, View source) {
        this.target = target;

        target.topBgView = ViewBindingUtils.findRequiredViewAsType(source, R.id.register_gift_top, "field 'topBgView'", ImageView.class);
        target.titleView = ViewBindingUtils.findRequiredViewAsType(source, R.id.register_gift_title, "field 'titleView'", TextView.class);
        target.lectureTitleView = ViewBindingUtils.findRequiredViewAsType(source, R.id.lecture_title, "field 'lectureTitleView'", TextView.class);
        target.teacherContainer = ViewBindingUtils.findRequiredViewAsType(source, R.id.lecture_teacher_container, "field 'teacherContainer'", LinearLayout.class);
        // startView is looked up without a type, since the field is a plain View.
        target.startView = ViewBindingUtils.findRequiredView(source, R.id.register_gift_start, "field 'startView'");
    }

    @Override
    public void unbind() {
        RegisterGiftDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Only the reference to the dialog is dropped; the dialog's view fields keep their values.
        this.target = null;
    }
}
