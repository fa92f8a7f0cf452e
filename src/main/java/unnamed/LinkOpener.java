package unnamed;

import android.content.Context;
import android.text.TextUtils;

/**
 * Opens a link of a post (its tail link): a route or a web address, through the app's router.
 */
public class LinkOpener {

    public static boolean open(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        return Router.getInstance().open(context, url);
    }
}
