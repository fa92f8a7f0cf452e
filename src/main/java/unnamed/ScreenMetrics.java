/*
 * Static passthroughs to utilcode's ScreenUtils for the screen's width and height in pixels and
 * its density dpi. screenWidth and getWidth return the same value.
 */
package unnamed;

import com.blankj.utilcode.util.ScreenUtils;

/**
 * The screen's size in pixels, and its density.
 */
public class ScreenMetrics {

    public static int screenWidth() {
        return ScreenUtils.getScreenWidth();
    }

    public static int getWidth() {
        return ScreenUtils.getScreenWidth();
    }

    public static int getHeight() {
        return ScreenUtils.getScreenHeight();
    }

    public static int getDensityDpi() {
        return ScreenUtils.getScreenDensityDpi();
    }
}
