// Stand-in for SVGAPlayer's SVGAImageView (not served): a plain image view; it plays no animation.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SVGAImageView extends AppCompatImageView {
    private int loops;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    /** startAnimation: nothing to play. */
    public void s() {
    }

    /** stopAnimation(clear): nothing plays. */
    public void x(boolean clear) {
    }
}
