/*
 * Gives ConstraintLayout a single hook, init, which runs at the end of each constructor with the
 * attributes or null; subclasses build their children there.
 */
package com.vallenix.android.common.ui.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A ConstraintLayout that builds its content once, from every constructor, through
 * init(context, inflater, attrs), as FbLinearLayout does.
 */
public class FbConstraintLayout extends ConstraintLayout {

    public FbConstraintLayout(Context context) {
        super(context);
        init(context, LayoutInflater.from(context), null);
    }

    public FbConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, LayoutInflater.from(context), attrs);
    }

    public FbConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, LayoutInflater.from(context), attrs);
    }

    /**
     * Runs from within the superclass constructor, so a subclass's field initialisers have not yet
     * run when its override is called; here it does nothing.
     */
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
    }
}
