/*
 * Holds view models by name: register adds or replaces one and notifies the one it replaced, and
 * destroyAll calls onCleared on each stored model and then empties the map.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class FragmentCache {
    public final HashMap<String, BaseViewModel> fragments = new HashMap();

    public final void destroyAll() {
        for (BaseViewModel fragment : this.fragments.values()) {
            fragment.onCleared();
        }
        this.fragments.clear();
    }

    public final BaseViewModel getFragment(String name) {
        return fragments.get(name);
    }

    /**
     * Returns a copy, so later register or destroyAll calls don't change the caller's set.
     */
    public Set<String> getKeys() {
        return new HashSet(this.fragments.keySet());
    }

    public final void register(String name, BaseViewModel fragment) {
        BaseViewModel oldFragment = this.fragments.put(name, fragment);
        if (oldFragment != null) {
            // The replaced model is told, and clears itself.
            oldFragment.onReplaced();
        }
    }
}
