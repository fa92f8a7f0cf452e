package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.ui.selectable.SelectableGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of a SelectableGroup. A tap selects the item (in single select, or for an exclusive
 * item, clearing the others) or unselects a selected one, unless that would leave nothing selected
 * and empty selection is not allowed; the callback may refuse an item, and hears each change.
 */
public class SelectableAdapter<T extends SelectableItem> extends RecyclerView.Adapter<SelectableAdapter.ItemHolder> {

    public final SelectableGroup.SelectionCallback<T> callback;
    public final boolean multiSelect;
    public final boolean allowEmpty;
    public final ItemProvider<T> itemProvider;
    public final List<T> items = new ArrayList<>();
    public boolean allowReselect;
    public boolean selectable = true;
    public int maxSelected;

    public SelectableAdapter(SelectableGroup.SelectionCallback<T> callback, boolean multiSelect,
                             boolean allowEmpty, ItemProvider<T> itemProvider) {
        this.callback = callback;
        this.multiSelect = multiSelect;
        this.allowEmpty = allowEmpty;
        this.itemProvider = itemProvider;
    }

    public void setItems(List<T> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public List<T> getSelected() {
        List<T> selected = new ArrayList<>();
        for (T item : items) {
            if (item.isSelected()) {
                selected.add(item);
            }
        }
        return selected;
    }

    public void onItemClick(T item) {
        if (callback != null && !callback.canSelect(item)) {
            return;
        }
        if (!selectable || item.isSelected() && allowReselect) {
            if (callback != null) {
                callback.onSelectionChanged(item, getSelected());
            }
            return;
        }
        if (item.isSelected()) {
            if (!allowEmpty && getSelected().size() <= 1) {
                return;
            }
            item.setSelected(false);
        } else {
            // In multi select, a full group (maxSelected, 0 for no limit) takes no further item.
            if (multiSelect && maxSelected > 0 && !item.isExclusive() && getSelected().size() >= maxSelected) {
                return;
            }
            for (T other : items) {
                if (other != item && (!multiSelect || item.isExclusive() || other.isExclusive())) {
                    other.setSelected(false);
                }
            }
            item.setSelected(true);
        }
        notifyDataSetChanged();
        if (callback != null) {
            callback.onSelectionChanged(item, getSelected());
        }
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(itemProvider.createView(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        T item = items.get(position);
        itemProvider.bindView(holder.itemView, item);
        holder.itemView.setSelected(item.isSelected());
        holder.itemView.setOnClickListener(v -> onItemClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public ItemHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /** Hears a tap on one of a selectable group's values, with all of the group's values. */
    public interface OnSelectListener<T> {
        void onSelect(ValueHolder2<T> selected, List<ValueHolder2<T>> all);
    }
}
