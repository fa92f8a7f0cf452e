package com.vallenix.android.im.chat.notice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.im.R;

import unnamed.g30;

/**
 * Binds the dialog's five text views by id; an id missing from the layout fails here, when the
 * dialog is created.
 */
public class AtMeMessageDialog_ViewBinding implements Unbinder {
    public AtMeMessageDialog target;

    @UiThread
    public AtMeMessageDialog_ViewBinding(AtMeMessageDialog target, View source) {
        this.target = target;

        target.titleView = g30.d(source, R.id.title, "field 'titleView'", TextView.class);
        target.timeView = g30.d(source, R.id.time, "field 'timeView'", TextView.class);
        target.contentView = g30.d(source, R.id.content, "field 'contentView'", TextView.class);
        target.negativeView = g30.d(source, R.id.negative, "field 'negativeView'", TextView.class);
        target.positiveView = g30.d(source, R.id.positive, "field 'positiveView'", TextView.class);
    }

    @Override
    public void unbind() {
        AtMeMessageDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.titleView = null;
        target.timeView = null;
        target.contentView = null;
        target.negativeView = null;
        target.positiveView = null;
    }
}
