/*
 * Connects a PostTagSelectableGroup to its SelectableGroup child. The constructor looks up the
 * view with id selectable_group under source and stores it in the target's field, and unbind
 * clears that field again.
 */
package com.vallenix.android.moment.post.create;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.vallenix.android.ui.selectable.SelectableGroup;

import unnamed.ViewBinder;

public class PostTagSelectableGroup_ViewBinding implements Unbinder {
    public PostTagSelectableGroup target;

    @UiThread
    public PostTagSelectableGroup_ViewBinding(PostTagSelectableGroup target, View source) {
        this.target = target;

        target.selectableGroup = ViewBinder.findViewAsType(source, R.id.selectable_group, "field 'selectableGroup'", SelectableGroup.class);
    }

    @Override
    public void unbind() {
        PostTagSelectableGroup target = this.target;
        // The binding lets go of its target on the first unbind, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.selectableGroup = null;
    }
}
