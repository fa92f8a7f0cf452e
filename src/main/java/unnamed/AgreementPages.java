package unnamed;

import android.content.Context;

/**
 * The agreement links of the login pages; PrivacyRouter opens them.
 */
public class AgreementPages {

    public static void openUserAgreement(Context context) {
        PrivacyRouter.showUserAgreement(context);
    }

    public static void openPrivacyPolicy(Context context) {
        PrivacyRouter.showPrivacyPolicy(context);
    }
}
