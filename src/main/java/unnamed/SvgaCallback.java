package unnamed;

import com.opensource.svgaplayer.SVGACallback;

/**
 * SVGAPlayer's SVGACallback as the effect views take it, with the start of the play.
 */
public interface SvgaCallback extends SVGACallback {
    void onStart();
}
