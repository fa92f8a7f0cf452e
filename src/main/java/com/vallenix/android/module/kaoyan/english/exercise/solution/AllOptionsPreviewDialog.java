/*
 * Holds the views of a dialog: a mask, a content area, a collapse control and a RecyclerView of
 * options. AllOptionsPreviewDialog_ViewBinding fills these public fields by id and clears them
 * again on unbind.
 */
package com.vallenix.android.module.kaoyan.english.exercise.solution;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import unnamed.BaseDialog;

public class AllOptionsPreviewDialog extends BaseDialog {

    @BindView(com.vallenix.android.module.kaoyan.english.exercise.R.id.mask_view)
    public View maskView;
    @BindView(com.vallenix.android.module.kaoyan.english.exercise.R.id.content_view)
    public View contentView;
    @BindView(com.vallenix.android.module.kaoyan.english.exercise.R.id.collapse_view)
    public View collapseView;
    @BindView(com.vallenix.android.module.kaoyan.english.exercise.R.id.recycler_view)
    public RecyclerView recyclerView;

    /**
     * Passes null for all three base-class arguments. The view fields are not set here; they stay
     * null until a binding assigns them.
     */
    protected AllOptionsPreviewDialog() {
        super(null, null, null);
    }
}
