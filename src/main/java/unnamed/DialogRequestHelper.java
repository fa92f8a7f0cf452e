/*
 * Routes dialog requests to a cashier handler. The deprecated entry point does nothing and always
 * reports the request as unhandled.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public final class DialogRequestHelper {

    @Deprecated
    public static boolean handleRequest(CashierRequestHandler cashierRequestHandler, Context context, RouteRequest request, RequestCallback callback) {
        return false;
    }

    public static boolean dispatchRequest(CashierRequestHandler cashierRequestHandler, Context context, RequestContext requestContext, RouteRequest request, Bundle extra, RequestCallback callback) {
        // Only context, request and callback reach the handler; requestContext and extra are not
        // passed on.
        return cashierRequestHandler.handleRequest(context, request, callback);
    }
}
