package unnamed;

import com.blankj.utilcode.util.ScreenUtils;

/**
 * The screen's size in pixels.
 */
public class ScreenMetrics {

    public static int screenWidth() {
        return ScreenUtils.getScreenWidth();
    }
}
