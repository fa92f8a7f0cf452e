/*
 * Keeps a set of items merged in from lists and hands out snapshot copies; subclasses must provide
 * clone.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RequiresApi(21)
public abstract class CollectionHolder<C> {

    public Set<C> items;

    public CollectionHolder() {
        items = new HashSet<>();
    }

    public void addAll(@NonNull List<C> coll) {
        items.addAll(coll);
    }

    @NonNull
    public List<C> getItems() {
        // Copies into a new list, so later additions do not show in the returned list; the order
        // follows HashSet iteration.
        return Collections.unmodifiableList(new ArrayList<>(items));
    }

    @Override
    @NonNull
    public abstract CollectionHolder<C> clone();
}
