package com.vallenix.android.module.kaoyan.english.exercise.solution;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import unnamed.BaseDialog;

/**
 * The four view fields are filled by AllOptionsPreviewDialog_ViewBinding and stay null until it
 * runs, and again after unbind.
 */
public class AllOptionsPreviewDialog extends BaseDialog {

    @BindView
    public View maskView;
    @BindView
    public View contentView;
    @BindView
    public View collapseView;
    @BindView
    public RecyclerView recyclerView;

    protected AllOptionsPreviewDialog() {
        super(null, null, null);
    }
}
