// Stand-in for SVGAPlayer's SVGAImageView (not served): a plain image view; it plays no animation.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SVGAImageView extends AppCompatImageView {
    private int loops;
    private SVGACallback callback;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    /** Whether a detached view drops its frames: the stand-in holds none. */
    public void setClearsAfterDetached(boolean clears) {
    }

    /** Nothing to play, so the play ends at once. */
    public void startAnimation() {
        if (callback != null) {
            callback.onFinished();
        }
    }

    /** Nothing plays. */
    public void stopAnimation(boolean clear) {
    }

    /** No frames to show; with andPlay the play ends at once, as in startAnimation(). */
    public void stepToFrame(int frame, boolean andPlay) {
        if (andPlay) {
            startAnimation();
        }
    }
}
