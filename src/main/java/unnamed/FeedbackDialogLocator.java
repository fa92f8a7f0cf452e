/*
 * Builds the feedback API client through the shared API factory, using the base request URL.
 */
package unnamed;

import com.vallenix.android.module.souti.base.feedback.FeedbackDialog;

public final class FeedbackDialogLocator {

    public static FeedbackDialog.FeedbackApi locate() {
        return ApiFactory.getInstance().create(NetRequestDslFactory.getBaseUrl(), FeedbackDialog.FeedbackApi.class);
    }
}
