package com.vallenix.android.common.ui.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

/**
 * A LinearLayout that builds its content once, from every constructor, through init(context,
 * inflater, attrs). Subclasses override init or one of the later steps it calls in turn (initView,
 * onInflate, initLayout, inflateLayout, inflateViews, initViews), calling super first.
 */
public class FbLinearLayout extends LinearLayout {

    public FbLinearLayout(Context context) {
        super(context);
        init(context, LayoutInflater.from(context), null);
    }

    public FbLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, LayoutInflater.from(context), attrs);
    }

    public FbLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, LayoutInflater.from(context), attrs);
    }

    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        initView(context, inflater, attrs);
    }

    public void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
        onInflate(context, inflater, attrs);
    }

    public void onInflate(Context context, LayoutInflater inflater, AttributeSet attrs) {
        initLayout(context, inflater, attrs);
    }

    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        inflateLayout(context, inflater, attrs);
    }

    public void inflateLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        inflateViews(context, inflater, attrs);
    }

    public void inflateViews(Context context, LayoutInflater inflater, AttributeSet attrs) {
        initViews(context, inflater, attrs);
    }

    public void initViews(Context context, LayoutInflater inflater, AttributeSet attrs) {
    }
}
