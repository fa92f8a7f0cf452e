/*
 * Both methods look the frame up by id on each call and do nothing when it is absent. Before
 * making the frame visible, show fills the first text view found inside it, searching depth first.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Shows and hides the progress frame (id view_progress) that the floating-search views hold over
 * their content; a message, when given, goes to the text inside the frame.
 */
public final class LoadingHelper {

    private LoadingHelper() {
    }

    public static void show(ViewHelper viewHelper, String message) {
        View progress = viewHelper.getView(R.id.view_progress);
        if (progress == null) {
            return;
        }
        TextView text = findText(progress);
        if (text != null) {
            text.setText(message);
            // A message that StringUtils counts as empty hides the text view instead of showing a
            // blank line.
            text.setVisibility(StringUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        }
        progress.setVisibility(View.VISIBLE);
    }

    public static void dismiss(ViewHelper viewHelper) {
        View progress = viewHelper.getView(R.id.view_progress);
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }

    private static TextView findText(View view) {
        // The frame itself may be the text view.
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are searched in order and each one fully before the next, so a label nested
            // in an earlier child wins over a later sibling TextView.
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView text = findText(group.getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        // A view that is neither text nor group ends this branch of the search.
        return null;
    }
}
