/*
 * Holds an ordered list of child items; addChildren appends the given ones in argument order and
 * returns this for chaining.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class ComposedItem extends AbstractCategory {
    public List<ViewHolderItem> children = new ArrayList<>();

    public ComposedItem addChildren(ViewHolderItem... viewHolderItems) {
        for (ViewHolderItem viewHolderItem : viewHolderItems) {
            children.add(viewHolderItem);
        }
        return this;
    }
}
