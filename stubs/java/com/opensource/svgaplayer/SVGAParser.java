// Stand-in for SVGAPlayer's SVGAParser (not served): every asset parses to an empty animation, so
// callers go on as if it had loaded; nothing is drawn from it.
package com.opensource.svgaplayer;

import android.content.Context;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    /** Told of the files of an asset that plays sound; the stand-in's assets have none. */
    public interface PlayCallback {
        void onPlay(java.util.List<java.io.File> files);
    }

    public SVGAParser(Context context) {
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        callback.onComplete(new SVGAVideoEntity());
    }

    /** decodeFromAssets with a sound callback. */
    public void decodeFromAssets(String name, ParseCompletion callback, PlayCallback playCallback) {
        callback.onComplete(new SVGAVideoEntity());
    }

    /** An animation at a URL: the stand-in fetches nothing, and it parses empty too. */
    public void decodeFromURL(java.net.URL url, ParseCompletion callback) {
        callback.onComplete(new SVGAVideoEntity());
    }
}
