package unnamed;

import android.content.Intent;
import android.net.Uri;

/**
 * Opens the dialer with a phone number that was tapped in a text.
 */
public class PhoneLinkHandler {

    public static void open(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getApp().startActivity(intent);
    }
}
