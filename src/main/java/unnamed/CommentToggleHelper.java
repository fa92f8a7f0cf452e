package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * Folds a comment's details away and back: the collapse button hides the content and shows the
 * expand button, which brings the content back and hides itself.
 */
public final class CommentToggleHelper {

    public static void bind(View collapse, View expand, View content) {
        collapse.setOnClickListener(v -> {
            content.setVisibility(View.GONE);
            expand.setVisibility(View.VISIBLE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        expand.setOnClickListener(v -> {
            content.setVisibility(View.VISIBLE);
            expand.setVisibility(View.GONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
