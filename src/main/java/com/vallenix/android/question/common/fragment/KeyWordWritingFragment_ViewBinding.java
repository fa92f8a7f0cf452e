/*
 * Looks up the three views that KeyWordWritingFragment declares with @BindView in the inflated
 * layout and assigns them to its fields; unbind clears those fields again.
 */
package com.vallenix.android.question.common.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.question.common.R;

import unnamed.ViewBinder;

public class KeyWordWritingFragment_ViewBinding implements Unbinder {
    public KeyWordWritingFragment target;

    @UiThread
    public KeyWordWritingFragment_ViewBinding(KeyWordWritingFragment target, View source) {
        this.target = target;
        target.inputBar = ViewBinder.findRequiredView(source, R.id.question_input_bar, "field 'inputBar'");
        target.inputStatusView = ViewBinder.findRequiredViewAsType(source, R.id.input_status, "field 'inputStatusView'", TextView.class);
        target.rootView = ViewBinder.findRequiredViewAsType(source, R.id.writing_fragment_content, "field 'rootView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        KeyWordWritingFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inputBar = null;
        target.inputStatusView = null;
        target.rootView = null;
    }
}
