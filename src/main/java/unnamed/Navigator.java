package unnamed;

import android.content.Intent;
import android.os.Bundle;

/**
 * Starts the intent a route handler built, from the context the route was opened with.
 */
public interface Navigator {
    void navigate(Intent intent, int requestCode, Bundle options);
}
