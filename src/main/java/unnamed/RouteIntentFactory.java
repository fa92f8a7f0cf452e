package unnamed;

import android.content.Context;
import android.content.Intent;

import com.vallenix.android.router.model.RouteMeta;

import java.net.URI;
import java.util.Map;

/**
 * Builds the intent that opens a route's screen for a uri without starting it (for a notification's
 * tap): the uri's path and query values go in as extras, as the router hands them to the screen.
 */
public final class RouteIntentFactory {

    public static Intent create(Context context, URI uri, RouteMeta routeMeta) {
        Intent intent = new Intent(context, routeMeta.getTargetClass());
        for (Map.Entry<String, Object> entry : routeMeta.parseParams(uri).entrySet()) {
            intent.putExtra(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return intent;
    }
}
