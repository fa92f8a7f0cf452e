package unnamed;

import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.widget.TextView;

/**
 * Makes web addresses in a text view clickable.
 */
public class LinkUtils {

    public static void linkify(TextView textView) {
        linkifyWithOption(textView, true);
    }

    /**
     * clickable false only marks the links (inside a list row, the row's own click stays in
     * charge); true also lets a tap on a link open it.
     */
    public static void linkifyWithOption(TextView textView, boolean clickable) {
        Linkify.addLinks(textView, Linkify.WEB_URLS);
        if (clickable) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            textView.setMovementMethod(null);
            textView.setFocusable(false);
        }
    }
}
