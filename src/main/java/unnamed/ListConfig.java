package unnamed;

import com.vallenix.android.common.activity.FbActivity;

/**
 * What a comment list under a question needs from its screen: the screen that opens the rows'
 * pages and dialogs.
 */
public class ListConfig {

    public final FbActivity activity;

    public ListConfig(FbActivity activity) {
        this.activity = activity;
    }

    public static class Builder {

        public ListConfig build(FbActivity activity) {
            return new ListConfig(activity);
        }
    }
}
