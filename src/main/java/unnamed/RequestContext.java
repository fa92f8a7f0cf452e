/*
 * Something that can start an activity with a request code and launch options.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

public interface RequestContext {
    void startActivity(Intent intent, int requestCode, Bundle options);
}
