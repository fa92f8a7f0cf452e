/*
 * Puts a title and a description, joined by a newline, into a TextView over the top of the
 * activity's content frame, and takes it away again. The banner field holds the one view this
 * handler has added, and show clears it before adding another.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shows why a permission is asked as a banner at the top of the activity while the system dialog
 * is up.
 */
public class RationaleHandler {
    private final Activity activity;
    private TextView banner;

    public RationaleHandler(Activity activity) {
        this.activity = activity;
    }

    public void show(String title, String description) {
        // Clearing first keeps at most one banner from this handler on screen when show is called
        // again.
        dismiss();
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(description)) {
            return;
        }
        View content = activity.findViewById(android.R.id.content);
        // The FrameLayout.LayoutParams with top gravity need a FrameLayout parent; in any other
        // case nothing is shown and banner stays null.
        if (!(content instanceof FrameLayout)) {
            return;
        }
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(title)) {
            text.append(title);
        }
        if (!TextUtils.isEmpty(description)) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(description);
        }
        // 16dp in pixels, e.g. 32 at density 2.0.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        banner = new TextView(activity);
        banner.setText(text);
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(0xE6333333);
        banner.setPadding(padding, padding, padding, padding);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        ((FrameLayout) content).addView(banner, params);
    }

    public void dismiss() {
        // Works when nothing is shown or the banner is already detached; banner is reset either
        // way.
        if (banner != null && banner.getParent() instanceof ViewGroup) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
        banner = null;
    }
}
