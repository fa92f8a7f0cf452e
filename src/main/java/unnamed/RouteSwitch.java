package unnamed;

import android.os.Bundle;

/**
 * Switches between a route's page and the legacy page it replaced. A request turns a switch off by
 * passing its name with the value "false" (e.g. "?shenlun_search_paper=false"); a switch that the
 * request does not name is on.
 */
public final class RouteSwitch {

    public static boolean isEnabled(String name, Bundle bundle) {
        return bundle == null || !"false".equals(String.valueOf(bundle.get(name)));
    }
}
