/*
 * Holds stateless view helpers. It maps booleans to View visibility constants, formats counts with
 * optional k (thousands) and w (ten-thousands) suffixes, and can append a " 人" unit. It also
 * renders a measured view into a bitmap and loads an image with rounded corners.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import java.util.Arrays;

public final class ViewUtilsKt {
    public static final ViewUtilsKt INSTANCE = new ViewUtilsKt();

    public final int toVisibility(boolean visible) {
        // 0 and 8 are View.VISIBLE and View.GONE.
        return visible ? 0 : 8;
    }

    public final int toInvisibleVisibility(boolean visible) {
        // 0 and 4 are View.VISIBLE and View.INVISIBLE.
        return visible ? 0 : 4;
    }

    /**
     * With both flags set, 999 gives "999", 1500 gives "1.5k" and 25000 gives "2.5w". With
     * thousands only, 25000 gives "25.0k". With ten-thousands only, 9999 stays plain and 25000
     * gives "2.5w". With neither flag the number is plain. Negative counts fall into the suffixed
     * branch. String.format uses the default locale, so the decimal separator may vary.
     */
    public static final String formatCount(int count, boolean useThousands, boolean useTenThousands) {
        String format;
        if (useThousands && useTenThousands) {
            if (count >= 0 && count < 1000) {
                format = String.format("%d", Arrays.copyOf(new Object[]{Integer.valueOf(count)}, 1));
            } else if (1000 <= count && count < 10000) {
                format = String.format("%.1fk", Arrays.copyOf(new Object[]{Float.valueOf(((float) count) / 1000)}, 1));
            } else {
                format = String.format("%.1fw", Arrays.copyOf(new Object[]{Float.valueOf(((float) count) / 10000)}, 1));
            }
        } else if (useThousands && !useTenThousands) {
            if (count >= 0 && count < 1000) {
                format = String.format("%d", Arrays.copyOf(new Object[]{Integer.valueOf(count)}, 1));
            } else {
                format = String.format("%.1fk", Arrays.copyOf(new Object[]{Float.valueOf(((float) count) / 1000)}, 1));
            }
        } else if (useThousands || !useTenThousands) {
            format = String.valueOf(count);
        } else if (count >= 0 && count < 10000) {
            format = String.format("%d", Arrays.copyOf(new Object[]{Integer.valueOf(count)}, 1));
        } else {
            format = String.format("%.1fw", Arrays.copyOf(new Object[]{Float.valueOf(((float) count) / 10000)}, 1));
        }
        return format;
    }

    public static final String formatCountWithUnit(int count, boolean useThousands, boolean useTenThousands) {
        return formatCount(count, useThousands, useTenThousands) + " 人";
    }

    /**
     * Mask bits 2 and 4 force the second and third arguments to true; for example, mask 6 sets
     * both. Bit 1 is not checked, so count is always used as given.
     */
    public static String formatCountWithUnit$default(int count, boolean useThousands, boolean useTenThousands, int mask, Object unused) {

        if ((mask & 2) != 0) {
            useThousands = true;
        }
        if ((mask & 4) != 0) {
            useTenThousands = true;
        }
        return formatCountWithUnit(count, useThousands, useTenThousands);
    }

    public static final Bitmap captureBitmap(View view) {
        // Uses the measured size, so the view must have been measured; a zero width or height
        // makes createBitmap throw.
        Bitmap it = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

        view.draw(new Canvas(it));
        return it;
    }

    public static final void loadImage(ImageView targetView, String imgUrl, int radius) {
        // The radius is passed unchanged to CornerTransformation, and loading is asynchronous into
        // targetView.
        ImageLoader.with(targetView).load(imgUrl).apply(new TypedRequestBuilder().transform(new CornerTransformation(radius))).into(targetView);
    }
}
