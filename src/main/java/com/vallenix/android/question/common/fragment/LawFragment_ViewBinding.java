/*
 * Assigns LawFragment's four view fields from views looked up by id in the inflated layout, and
 * clears them again in unbind. Each lookup is required, so a missing id fails at bind time with
 * the field name in the message.
 */
package com.vallenix.android.question.common.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.question.common.R;

import unnamed.ViewBinder;

public class LawFragment_ViewBinding implements Unbinder {
    public LawFragment target;

    @UiThread
    public LawFragment_ViewBinding(LawFragment target, View source) {
        this.target = target;
        target.maskBg = ViewBinder.findRequiredView(source, R.id.mask_bg, "field 'maskBg'");
        target.firstLayout = ViewBinder.findRequiredViewAsType(source, R.id.container_first, "field 'firstLayout'", LinearLayout.class);
        target.secondLabelView = ViewBinder.findRequiredViewAsType(source, R.id.label_second, "field 'secondLabelView'", TextView.class);
        target.secondLayout = ViewBinder.findRequiredViewAsType(source, R.id.container_second, "field 'secondLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LawFragment target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding views of a layout that is being torn
        // down.
        target.maskBg = null;
        target.firstLayout = null;
        target.secondLabelView = null;
        target.secondLayout = null;
    }
}
