/*
 * Wires four views of a ShenlunMyAnswerView to its fields from a root view, and clears them again
 * on unbind. The constructor needs a view whose layout holds all four ids.
 */
package com.vallenix.android.question.common.ui.shenlun.my_answer;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.question.common.R;
import com.vallenix.android.ubb.UbbView;

import unnamed.ViewBindingUtils;

public class ShenlunMyAnswerView_ViewBinding implements Unbinder {
    public ShenlunMyAnswerView target;

    @UiThread
    public ShenlunMyAnswerView_ViewBinding(ShenlunMyAnswerView shenlunMyAnswerView, View view) {
        this.target = shenlunMyAnswerView;
        // Each lookup is keyed by a layout id, with the field description passed along and the
        // class to cast to given last. diagnoseContainer is fetched as a plain View.
        shenlunMyAnswerView.myAnswerView = ViewBindingUtils.findRequiredViewAsType(view, R.id.my_answer_view, "field 'myAnswerView'", UbbView.class);
        shenlunMyAnswerView.scoreContainer = ViewBindingUtils.findRequiredViewAsType(view, R.id.score_container, "field 'scoreContainer'", ViewGroup.class);
        shenlunMyAnswerView.diagnoseContainer = ViewBindingUtils.findRequiredView(view, R.id.diagnose_container, "field 'diagnoseContainer'");
        shenlunMyAnswerView.diagnoseView = ViewBindingUtils.findRequiredViewAsType(view, R.id.diagnose_view, "field 'diagnoseView'", UbbView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        ShenlunMyAnswerView shenlunMyAnswerView = this.target;
        // Because target is nulled first, a second unbind finds it null and reaches the
        // IllegalStateException.
        if (shenlunMyAnswerView != null) {
            this.target = null;
            shenlunMyAnswerView.myAnswerView = null;
            shenlunMyAnswerView.scoreContainer = null;
            shenlunMyAnswerView.diagnoseContainer = null;
            shenlunMyAnswerView.diagnoseView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
