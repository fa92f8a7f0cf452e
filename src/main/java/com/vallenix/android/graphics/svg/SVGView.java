package com.vallenix.android.graphics.svg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The view that shows a question's SVG figure (graphic reasoning, odd lines, symmetry).
 */
public class SVGView extends View {

    public SVGView(Context context) {
        super(context);
    }

    public SVGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
