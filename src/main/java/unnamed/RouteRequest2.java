/*
 * Read-only route request: URL, params and options bundles, request code, flags.
 */
package unnamed;

import android.os.Bundle;

public interface RouteRequest2 {
    Bundle getOptions();

    Bundle getParams();

    int getRequestCode();

    int getRequestFlags();

    String getUrl();
}
