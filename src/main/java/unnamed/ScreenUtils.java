/*
 * Reports display metrics in pixels using the application context's WindowManager and its default
 * display, returning -1 when the window service is unavailable. Density comes from the system
 * resources and the action bar height comes from BarUtils.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import com.blankj.utilcode.util.BarUtils;

/**
 * 屏幕相关工具类
 */
public final class ScreenUtils {
    /**
     * 获取屏幕的高度，以像素为单位
     */
    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) AppContext.get().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return -1;
        }

        // getSize gives the usable area, which can exclude system decorations such as the
        // navigation bar, so it may be smaller than the real sizes below.
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        return point.y;
    }

    /**
     * 获取 ActionBar 的高度，以像素为单位
     */
    public static int getActionBarHeight() {
        return BarUtils.getActionBarHeight();
    }

    /**
     * 获取屏幕的宽度，以像素为单位
     */
    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) AppContext.get().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return -1;
        }

        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        return point.x;
    }

    /**
     * Reads the system resources, so the value reflects the device density rather than the app's
     * own configuration.
     */
    public static int getDensityDpi() {
        return Resources.getSystem().getDisplayMetrics().densityDpi;
    }

    public static int getRealScreenHeight() {
        WindowManager wm = (WindowManager) AppContext.get().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return -1;
        }

        Point point = new Point();
        Display display = wm.getDefaultDisplay();
        // getRealSize needs API 17, so older devices fall back to getSize and return the same
        // value as getScreenHeight.
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealSize(point);
        } else {
            display.getSize(point);
        }
        return point.y;
    }

    public static int getRealScreenWidth() {
        WindowManager wm = (WindowManager) AppContext.get().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return -1;
        }

        Point point = new Point();
        Display display = wm.getDefaultDisplay();
        // Same fallback as getRealScreenHeight, but returns the x coordinate.
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealSize(point);
        } else {
            display.getSize(point);
        }
        return point.x;
    }
}
