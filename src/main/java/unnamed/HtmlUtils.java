package unnamed;

import android.widget.TextView;

/**
 * Makes the web addresses in a notice's text links; clickable lets a tap open them.
 */
public final class HtmlUtils {

    public static void apply(TextView textView, boolean clickable) {
        LinkUtils.linkifyWithOption(textView, clickable);
    }
}
