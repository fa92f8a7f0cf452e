/*
 * Copies six views of a ScratchFragment's layout into the fragment's fields when constructed, and
 * nulls those same fields on unbind. Each lookup is a required lookup by resource id through
 * ViewBindingUtils, five of them cast to the field's type. unbind may run only once per binding
 * instance.
 */
package com.vallenix.android.business.question.scratch;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.business.question.R;

import unnamed.ViewBindingUtils;

public class ScratchFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind; null afterwards is what marks the binding as cleared.
     */
    public ScratchFragment target;

    @UiThread
    public ScratchFragment_ViewBinding(ScratchFragment scratchFragment, View view) {
        this.target = scratchFragment;
        // Fields are filled in declaration order from the given root view, and barView is the only
        // one kept as a plain View without a cast.
        scratchFragment.barUndoView = ViewBindingUtils.findRequiredViewAsType(view, R.id.scratch_undo, "field 'barUndoView'", ImageView.class);
        scratchFragment.barDeleteView = ViewBindingUtils.findRequiredViewAsType(view, R.id.scratch_delete, "field 'barDeleteView'", ImageView.class);
        scratchFragment.barRedoView = ViewBindingUtils.findRequiredViewAsType(view, R.id.scratch_redo, "field 'barRedoView'", ImageView.class);
        scratchFragment.barClose = ViewBindingUtils.findRequiredViewAsType(view, R.id.scratch_close, "field 'barClose'", ImageView.class);
        scratchFragment.barView = ViewBindingUtils.findRequiredView(view, R.id.scratch_bar, "field 'barView'");
        scratchFragment.scratchScroll = ViewBindingUtils.findRequiredViewAsType(view, R.id.scroll_scratch, "field 'scratchScroll'", BothwayScrollView.class);
    }

    @Override
    public void unbind() {
        ScratchFragment target = this.target;
        // A second unbind on the same binding throws here instead of silently nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before its fields are cleared, so a repeated call is
        // caught even if clearing is interrupted.
        this.target = null;

        target.barUndoView = null;
        target.barDeleteView = null;
        target.barRedoView = null;
        target.barClose = null;
        target.barView = null;
        target.scratchScroll = null;
    }
}
