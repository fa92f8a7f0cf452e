/*
 * Sets video control icons from a flag. When expanded it shows the collapse drawable, otherwise
 * the expand one. In landscape it shows the portrait-orientation drawable, otherwise the landscape
 * one.
 */
package unnamed;

import android.widget.ImageView;

import com.vallenix.android.module.video.R;

public final class VideoIconUtils {
    public static void setCollapseIcon(ImageView imageView, boolean expanded) {
        imageView.setImageResource(expanded ? R.drawable.video_land_right_area_collapse : R.drawable.video_land_right_area_expand);
    }

    public static void setOrientationIcon(ImageView imageView, boolean landscape) {
        imageView.setImageResource(landscape ? R.drawable.video_orientation_port : R.drawable.video_orientation_land);
    }
}
