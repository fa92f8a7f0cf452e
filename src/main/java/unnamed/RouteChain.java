/*
 * Starts an intent; Router.Starter asks for a result only when requestCode > 0.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

public interface RouteChain {
    void startActivity(Intent intent, int requestCode, Bundle options);
}
