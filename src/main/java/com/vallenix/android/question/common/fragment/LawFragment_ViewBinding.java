package com.vallenix.android.question.common.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.question.common.R;

import unnamed.ViewBinder;

/**
 * Looks up the four LawFragment views by id and assigns them. Each description string names the
 * target field for lookup errors.
 */
public class LawFragment_ViewBinding implements Unbinder {
    @UiThread
    public LawFragment_ViewBinding(LawFragment target, View source) {
        target.maskBg = ViewBinder.findRequiredView(source, R.id.mask_bg, "field 'maskBg'");
        target.firstLayout = ViewBinder.findRequiredViewAsType(source, R.id.container_first, "field 'firstLayout'", LinearLayout.class);
        target.secondLabelView = ViewBinder.findRequiredViewAsType(source, R.id.label_second, "field 'secondLabelView'", TextView.class);
        target.secondLayout = ViewBinder.findRequiredViewAsType(source, R.id.container_second, "field 'secondLayout'", LinearLayout.class);
    }
}
