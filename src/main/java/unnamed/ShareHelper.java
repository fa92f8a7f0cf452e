package unnamed;

import android.app.Activity;

import com.vallenix.android.app.ui.dialog.DialogManager;

/**
 * Shares what a screen shows.
 */
public final class ShareHelper {

    private ShareHelper() {
    }

    /** A screen's share helper, made with the page it shares from. */
    public ShareHelper(String pageId) {
    }

    /** Shares a page by its URL; nothing happens without one. */
    public static void share(Activity activity, DialogManager dialogManager, String shareUrl) {
        ShareUtils.share(activity, activity, shareUrl);
    }
}
