/*
 * Holds one shared map from float keys to float values, filled with three fixed pairs on first
 * use.
 */
package com.vallenix.android.module.video.play.page.common.utils;

import java.util.HashMap;
import java.util.Map;

public interface AdjustVideoAreaSizeUtil {
    Map<Float, Float> aspectRatios = new HashMap<Float, Float>() {
        {
            put(0.65f, 0.30f);
            put(0.56f, 0.26f);
            put(0.50f, 0.30f);
        }
    };

}
