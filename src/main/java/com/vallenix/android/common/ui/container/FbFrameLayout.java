/*
 * Applies the same pattern to FrameLayout: each of the three constructors ends by calling init
 * with a LayoutInflater from the context, and the code-only constructor passes null attributes.
 */
package com.vallenix.android.common.ui.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * A FrameLayout that builds its content once, from every constructor, through init(context,
 * inflater, attrs), which subclasses override.
 */
public class FbFrameLayout extends FrameLayout {

    public FbFrameLayout(Context context) {
        super(context);
        init(context, LayoutInflater.from(context), null);
    }

    public FbFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, LayoutInflater.from(context), attrs);
    }

    public FbFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, LayoutInflater.from(context), attrs);
    }

    /**
     * Empty by default; an override runs before the subclass's own constructor body and field
     * initialisers.
     */
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
    }
}
