package unnamed;

import android.os.Bundle;

/**
 * Performs an accessibility action, with its arguments, on the node it stands for.
 */
public interface ReviewActionListener {
    boolean onAction(int action, Bundle args);
}
