/*
 * Binds RecordStatusTipsView's two fields by id and class, and clears them again in unbind. unbind
 * nulls the target first, so a second call throws before touching the fields.
 */
package com.vallenix.android.im.chat.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.opensource.svgaplayer.SVGAImageView;

import com.vallenix.android.im.R;
import unnamed.ViewBindingUtils;

public class RecordStatusTipsView_ViewBinding implements Unbinder {
    private RecordStatusTipsView target;

    public RecordStatusTipsView_ViewBinding(RecordStatusTipsView target, View source) {
        this.target = target;

        target.recordingView = ViewBindingUtils.findRequiredViewAsType(source, R.id.status_recording, "field 'recordingView'", SVGAImageView.class);
        target.cancelView = ViewBindingUtils.findRequiredViewAsType(source, R.id.status_cancel, "field 'cancelView'", ImageView.class);
    }

    @Override
    public void unbind() {
        RecordStatusTipsView target = this.target;
        // This throws on every unbind after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recordingView = null;
        target.cancelView = null;
    }
}
