/*
 * ButterKnife binding for AtMeMessageDialog. The constructor looks up five text views by id in the
 * inflated layout and assigns them to the dialog's fields, failing if any is missing or of the
 * wrong type. unbind nulls those fields and drops the target. A second unbind throws
 * IllegalStateException because the target is already null.
 */
package com.vallenix.android.im.chat.notice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.android.im.R;

public class AtMeMessageDialog_ViewBinding implements Unbinder {
    public AtMeMessageDialog target;

    @UiThread
    public AtMeMessageDialog_ViewBinding(AtMeMessageDialog target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
        target.timeView = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeView'", TextView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentView'", TextView.class);
        target.negativeView = Utils.findRequiredViewAsType(source, R.id.negative, "field 'negativeView'", TextView.class);
        target.positiveView = Utils.findRequiredViewAsType(source, R.id.positive, "field 'positiveView'", TextView.class);
    }

    @Override
    public void unbind() {
        AtMeMessageDialog target = this.target;
        // The target is cleared here, so unbind works only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.titleView = null;
        target.timeView = null;
        target.contentView = null;
        target.negativeView = null;
        target.positiveView = null;
    }
}
