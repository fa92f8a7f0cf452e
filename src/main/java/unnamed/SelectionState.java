/*
 * Keeps process-wide sets of ids marked selected or deselected. select and deselect add the id to
 * one set and remove it from the other, so while only these methods change the sets, an id is in
 * at most one of them.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class SelectionState {
    public static Set<Long> selectedIds = new HashSet();
    public static Set<Long> deselectedIds = new HashSet();

    public static void select(long mediaId) {
        selectedIds.add(mediaId);
        deselectedIds.remove(mediaId);
    }

    public static boolean isSelected(long id) {
        return selectedIds.contains(id);
    }

    public static void deselect(long id) {
        deselectedIds.add(id);
        selectedIds.remove(id);
    }
}
