// Stand-in for SVGAPlayer's SVGACallback (not served): what an SVGAImageView tells of its play.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    default void onRepeat() {
    }

    void onStep(int frame, double percentage);
}
