package unnamed;

import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Sizes the room screen's areas for an orientation. In portrait the video is as wide as the screen
 * at the given ratio (e.g. "4:3", width:height) with the bottom area under it. In landscape the video
 * is as high as the screen; with the side area shown, the video keeps its ratio and the side area
 * takes the rest of the width, else the video fills the screen.
 */
public final class LayoutHelper {

    public static void applyLayout(View videoArea, View sideArea, View bottomArea, WindowManager windowManager,
                                   int orientation, boolean showSideArea, String ratio) {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        String[] parts = ratio.split(":");
        float widthToHeight = Float.parseFloat(parts[0]) / Float.parseFloat(parts[1]);

        ViewGroup.LayoutParams videoLp = videoArea.getLayoutParams();
        ViewGroup.LayoutParams sideLp = sideArea.getLayoutParams();
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            int width = Math.min(metrics.widthPixels, metrics.heightPixels);
            videoLp.width = width;
            videoLp.height = (int) (width / widthToHeight);
            sideArea.setVisibility(View.GONE);
            bottomArea.setVisibility(View.VISIBLE);
        } else {
            int width = Math.max(metrics.widthPixels, metrics.heightPixels);
            int height = Math.min(metrics.widthPixels, metrics.heightPixels);
            videoLp.height = height;
            if (showSideArea) {
                videoLp.width = (int) (height * widthToHeight);
                sideLp.width = width - videoLp.width;
                sideLp.height = height;
                sideArea.setVisibility(View.VISIBLE);
            } else {
                videoLp.width = width;
                sideArea.setVisibility(View.GONE);
            }
            bottomArea.setVisibility(View.GONE);
        }
        videoArea.setLayoutParams(videoLp);
        sideArea.setLayoutParams(sideLp);
    }
}
