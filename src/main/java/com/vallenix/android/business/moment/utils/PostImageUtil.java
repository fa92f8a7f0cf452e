/*
 * Works out display sizes for post images and caches screen metrics. Images are sorted by
 * height/width ratio: between 0.95 and 1.05 they get a square box, above that a taller box and
 * below it a shorter box. The fixed dp boxes and the screen-relative box, a third of the shorter
 * screen side, both follow this rule. Screen pixels and the diagonal in inches are loaded once
 * into the static deviceInfo and reused until a forced reload, which isScreenChanged performs.
 */
package com.vallenix.android.business.moment.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.vallenix.android.common.data.BaseData;

import unnamed.DensityUtils;

/**
 * 管理圈子图片的大小。
 */

public class PostImageUtil {
    /**
     * Width shared by all default boxes; only the height varies with the aspect ratio.
     */
    public final static int defaultWidth = DensityUtils.dpToPx(222);
    public final static int defaultHeight = DensityUtils.dpToPx(222);
    public final static int tallHeight = DensityUtils.dpToPx(278);
    public final static int wideHeight = DensityUtils.dpToPx(160);

    public final static int smallWidth = DensityUtils.dpToPx(166);
    public final static int smallHeight = DensityUtils.dpToPx(166);
    public final static int smallTallHeight = DensityUtils.dpToPx(208);
    public final static int smallWideHeight = DensityUtils.dpToPx(120);

    // 显示图片的圆角程度
    public final static int cornerRadius = DensityUtils.dpToPx(2.67f);
    // 多张图片显示的间隔
    public final static int spacing = DensityUtils.dpToPx(5);

    /**
     * Cached metrics, null until the first load and replaced on each forced load.
     */
    public static DeviceInfo deviceInfo;

    public static DeviceInfo getDeviceInfo(Context context) {
        return loadDeviceInfo(context, false);
    }

    /**
     * If no WindowManager is available, it returns a zero-filled DeviceInfo without caching it, so
     * the next call tries again.
     */
    public static DeviceInfo loadDeviceInfo(Context context, boolean forceLoad) {
        if (forceLoad || deviceInfo == null) {
            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (manager == null) {
                return new DeviceInfo();
            }
            deviceInfo = new DeviceInfo();
            DisplayMetrics dm = new DisplayMetrics();
            // 包含导航栏
            manager.getDefaultDisplay().getRealMetrics(dm);
            // Converts each axis to inches, then takes the diagonal. For example, 1080 px at 420
            // dpi is about 2.57 in and 2340 px is about 5.57 in, giving a diagonal of about 6.14
            // in.
            float x = (float) StrictMath.pow(dm.widthPixels / dm.xdpi, 2);
            float y = (float) StrictMath.pow(dm.heightPixels / dm.ydpi, 2);
            deviceInfo.widthPixels = dm.widthPixels;
            deviceInfo.heightPixels = dm.heightPixels;
            deviceInfo.screenSize = Math.sqrt(x + y);
        }
        return deviceInfo;
    }

    /**
     * The ratio is height over width. For example, 600x900 gives 1.5, so the box is defaultWidth
     * by tallHeight; 1000x1000 keeps the square box. A width of 0 gives Infinity, which counts as
     * tall, while 0x0 gives NaN, which fails both tests and stays square.
     */
    public static Size getDefaultSize(int width, int height) {
        Size size = new Size();
        size.width = defaultWidth;
        size.height = defaultHeight;

        double r = (double) height / width;
        if (r > 1.05) {
            size.height = tallHeight;
        } else if (r < 0.95) {
            size.height = wideHeight;
        }
        return size;
    }

    /**
     * Uses the same thresholds as getDefaultSize, applied to the smaller 166 dp box.
     */
    public static Size getSmallSize(int width, int height) {
        Size size = new Size();
        size.width = smallWidth;
        size.height = smallHeight;

        double r = (double) height / width;
        if (r > 1.05) {
            size.height = smallTallHeight;
        } else if (r < 0.95) {
            size.height = smallWideHeight;
        }
        return size;
    }

    /**
     * On a 1080x2340 screen, value is 360; a ratio of 1.5 gives 360x450 and a ratio of 0.5 gives
     * 360x270. Integer division truncates, and zero-filled metrics give 0x0.
     */
    public static Size getScreenRelativeSize(Context context, int width, int height) {
        DeviceInfo deviceInfo = getDeviceInfo(context);
        int value = Math.min(deviceInfo.widthPixels, deviceInfo.heightPixels);

        value = value / 3;
        Size size = new Size();
        size.width = value;
        size.height = value;

        double r = (double) height / width;
        if (r > 1.05) {
            size.height = (int) (value * 1.25f);
        } else if (r < 0.95) {
            size.height = (int) (value * 0.75f);
        }
        return size;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        Matrix matrix = new Matrix();
        // Scales both axes by the same factor, so the aspect ratio is kept; filtering is on for
        // smoother resampling.
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static boolean isLargeScreen(Context context) {
        DeviceInfo deviceInfo = getDeviceInfo(context);
        // Reads the cached metrics, so the result can lag a configuration change until a forced
        // reload.
        return deviceInfo.screenSize >= 7.1;
    }

    /**
     * A missing cache counts as changed without loading anything. Otherwise the cache is
     * force-reloaded and compared only on pixel width and height.
     */
    public static boolean isScreenChanged(Context context) {
        DeviceInfo oldDeviceInfo = deviceInfo;
        if (oldDeviceInfo == null) {
            return true;
        }
        DeviceInfo newDeviceInfo = loadDeviceInfo(context, true);
        return oldDeviceInfo.widthPixels != newDeviceInfo.widthPixels
                || oldDeviceInfo.heightPixels != newDeviceInfo.heightPixels;
    }

    public static final class Size extends BaseData {
        public int width;
        public int height;

        @Override
        public String toString() {
            return "Size{" +
                    "width=" + width +
                    ", height=" + height +
                    '}';
        }
    }

    public static final class DeviceInfo extends BaseData {
        public int widthPixels;
        public int heightPixels;
        public double screenSize;

        @Override
        public String toString() {
            return "DeviceInfo{" +
                    "widthPixels=" + widthPixels +
                    ", heightPixels=" + heightPixels +
                    ", screenSize=" + screenSize +
                    '}';
        }
    }
}
