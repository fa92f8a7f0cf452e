package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Shares a search result's page (its share URL) through the apps on the phone.
 */
public final class ShareUtils {

    private ShareUtils() {
    }

    public static void share(Activity context, Activity host, String shareUrl) {
        if (TextUtils.isEmpty(shareUrl)) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, shareUrl);
        host.startActivity(Intent.createChooser(send, "分享"));
    }
}
