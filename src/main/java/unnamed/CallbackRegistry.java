/*
 * Keeps listeners in a public list; removeCallback deletes the first entry equal to the given
 * listener.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class CallbackRegistry {
    public List<Listener> callbacks = new ArrayList();

    public void removeCallback(Listener callback) {
        this.callbacks.remove(callback);
    }
}
