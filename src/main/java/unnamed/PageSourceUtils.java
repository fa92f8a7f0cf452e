package unnamed;

import android.content.Intent;

/**
 * Tags an outgoing intent with the page it was started from.
 */
public class PageSourceUtils {

    public static final String KEY_PAGE_SOURCE = "page_source";

    /**
     * A null source is skipped, and a source already set is kept unless overwrite.
     */
    public static void attachSource(Intent intent, String source, boolean overwrite) {
        if (intent == null || source == null) {
            return;
        }
        if (overwrite || !intent.hasExtra(KEY_PAGE_SOURCE)) {
            intent.putExtra(KEY_PAGE_SOURCE, source);
        }
    }

    public static String getSource(Intent intent) {
        return intent == null ? null : intent.getStringExtra(KEY_PAGE_SOURCE);
    }
}
