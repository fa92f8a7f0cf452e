package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Links of a web page that call a phone number or write a mail: they open the dialer or the mail
 * app instead of loading.
 */
public class UrlSchemeHandler {
    private static final UrlSchemeHandler INSTANCE = new UrlSchemeHandler();

    public static UrlSchemeHandler getInstance() {
        return INSTANCE;
    }

    public boolean handle(Context context, String url) {
        Intent intent;
        if (url.startsWith("tel:")) {
            intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
        } else if (url.startsWith("mailto:")) {
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
        } else {
            return false;
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
