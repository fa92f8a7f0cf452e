/*
 * Handles the quick-question route by opening the quick-ask solution page for askId, passing the
 * current activity's chat identifier when it supplies one. The newer handleRoute entry forwards
 * this handler to DialogRequestHelper.dispatchRequest.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

@Route("/userQuickQuestion/{askId}")
public class QuickAskRoute implements CashierRequestHandler {
    @PathVariable
    public long askId;

    @Override
    public boolean handleRouteLegacy(Context context, RouteRequest routeRequest, RequestCallback requestCallback) {
        // Stays an empty string when the activity is not ChatIdentifiable.
        String chatIdentify = "";
        Activity activity = ContextUtils2.getActivity(context);
        if (activity instanceof ChatIdentifiable) {
            chatIdentify = ((ChatIdentifiable) activity).getChatIdentify();
        }

        // For example, askId 42 opens "/quickAsk/solution/42". The method then returns true
        // without checking the open result.
        Router.getInstance().open(context, new RouteRequest.RouteBuilder()
                .url(String.format("/quickAsk/solution/%s", askId))
                .addParam("chatIdentify", chatIdentify)
                .build()
        );
        return true;
    }

    @Override
    public boolean handleRoute(Context context, RequestContext requestContext, RouteRequest routeRequest, Bundle bundle, RequestCallback requestCallback) {
        return DialogRequestHelper.dispatchRequest(this, context, requestContext, routeRequest, bundle, requestCallback);
    }
}
