package com.vallenix.android.common.ui.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that builds its content once, from every constructor, through init(context,
 * inflater, attrs). Subclasses override init or one of the later steps it calls in turn (initView,
 * onInflate), calling super first.
 */
public class FbRelativeLayout extends RelativeLayout {

    public FbRelativeLayout(Context context) {
        super(context);
        init(context, LayoutInflater.from(context), null);
    }

    public FbRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, LayoutInflater.from(context), attrs);
    }

    public FbRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
    }
}
