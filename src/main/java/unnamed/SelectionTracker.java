/*
 * Keeps a list of items and a sorted list of the indices of the selected ones, and reports
 * selection changes to an adapter observer as insertions and removals within the selected list.
 * attach registers this tracker on each item and replays the items' change callbacks. Items report
 * back through accept.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectionTracker implements Callback<RenderableItem> {
    public RecyclerView.AdapterDataObserver observer;
    /**
     * Holds indices into items in ascending order. add keeps this order by appending only
     * increasing indices, and accept keeps it by sorting.
     */
    public final List<Integer> selectedPositions = new ArrayList<>();
    public final List<RenderableItem> items = new ArrayList<>();

    @Override
    public void accept(RenderableItem item) {
        int index = this.items.indexOf(item);
        if (index < 0) {
            return;
        }
        // s is the item's position within the selection, or negative if the item is not selected.
        int s = this.selectedPositions.indexOf(index);
        if (item.isSelected()) {
            if (s >= 0) {
                this.selectedPositions.remove(s);
            }
            this.selectedPositions.add(index);
            Collections.sort(this.selectedPositions);
            // Only a new selection is reported. With [1, 4] selected, selecting index 2 gives [1,
            // 2, 4] and an insertion at position 1.
            if (this.observer != null && s < 0) {
                this.observer.onItemRangeInserted(this.selectedPositions.indexOf(index), 1);
            }
        } else if (s >= 0) {
            this.selectedPositions.remove(s);
            if (this.observer != null) {
                // s is the position the item held before removal, which is where it sat in the
                // selected list.
                this.observer.onItemRangeRemoved(s, 1);
            }
        }
    }

    public SelectionTracker add(RenderableItem item) {
        if (item == null) {
            return this;
        }
        this.items.add(item);
        if (item.isSelected()) {
            this.selectedPositions.add(this.items.size() - 1);
        }
        return this;
    }

    public void attach() {
        for (RenderableItem item : this.items) {
            item.tracker = this;
            if (!item.enabled) {
                continue;
            }
            if (item.changeCallback != null) {
                item.changeCallback.accept(item);
            }
        }
    }

    public void detach() {
        for (RenderableItem item : this.items) {
            if (item.tracker == this) {
                item.tracker = null;
            }
        }
    }

    public RenderableItem findItemById(int id) {
        for (RenderableItem item : this.items) {
            if (item.id == id) {
                return item;
            }
        }
        return null;
    }

    public RenderableItem getSelectedItem(int i) {
        return this.items.get(this.selectedPositions.get(i));
    }

    public int getSelectedCount() {
        return this.selectedPositions.size();
    }

    public void setObserver(RecyclerView.AdapterDataObserver observer) {
        this.observer = observer;
    }
}
