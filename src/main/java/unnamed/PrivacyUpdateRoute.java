/*
 * Handles the privacy-update route by injecting PrivacyData from the bundle and showing the update
 * dialog when there is update text. The legacy entry hands this handler to
 * DialogRequestHelper.handleRequest.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.account.privacy.PrivacyData;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

@Route("/privacy/update")
public class PrivacyUpdateRoute implements CashierRequestHandler {

    @RequestParam
    public PrivacyData privacyData;

    @Override
    public boolean handleRoute(Context context, RequestContext requestContext, RouteRequest routeRequest, Bundle bundle, RequestCallback requestCallback) {
        // Injection must run first so privacyData is filled before it is checked.
        Router.getInstance().inject(bundle, this);
        // Missing data or empty update text returns false without showing anything.
        if (privacyData == null || StringUtils.isEmpty(privacyData.getUpdateText())) {
            return false;
        }
        // The dialog needs a BaseActivity; any other context returns false.
        if (context instanceof BaseActivity) {
            PrivacyManager.showPrivacyUpdateDialog(privacyData, (BaseActivity) context);
            return true;
        }
        return false;
    }

    @Deprecated
    @Override
    public boolean handleRouteLegacy(Context context, RouteRequest routeRequest, RequestCallback requestCallback) {
        return DialogRequestHelper.handleRequest(this, context, routeRequest, requestCallback);
    }
}
