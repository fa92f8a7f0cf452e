package unnamed;

import android.content.Context;
import android.net.Uri;

/**
 * Opens the privacy documents (user agreement, privacy policy, its short version) in the app's
 * browser page.
 */
public class PrivacyRouter {

    public static void showUserAgreement(Context context) {
        open(context, PrivacyLinks.userAgreementUrl());
    }

    public static void showPrivacyPolicy(Context context) {
        open(context, PrivacyLinks.userPrivacyUrl());
    }

    public static void showPrivacyBrief(Context context) {
        open(context, PrivacyLinks.privacyBriefUrl());
    }

    public static void open(Context context, String url) {
        Router.getInstance().open(context, "/browser?url=" + Uri.encode(url));
    }
}
