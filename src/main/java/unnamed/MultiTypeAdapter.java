/*
 * Shows items of mixed classes in one list. Each item's view type is the index of its class in
 * registration order, and that same index picks the binder that creates and binds the row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items of mixed classes: each class is registered with the binder that makes and binds
 * its rows, and an item takes the binder of its class.
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Class<?>> classes = new ArrayList<>();
    private final List<ItemViewBinder> binders = new ArrayList<>();
    private List<Object> items = new ArrayList<>();

    /**
     * Registering the same class again replaces its binder but keeps its index, so existing view
     * types stay valid.
     */
    public void register(Class<?> itemClass, ItemViewBinder binder) {
        int index = classes.indexOf(itemClass);
        if (index >= 0) {
            binders.set(index, binder);
        } else {
            classes.add(itemClass);
            binders.add(binder);
        }
    }

    public void setItems(List<?> items) {
        // The list is copied, and no notify call is made here; the caller must notify the adapter
        // after setting items.
        this.items = new ArrayList<>(items);
    }

    public List<Object> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An exact class match wins. Otherwise the first registered supertype in registration
        // order is used, so a broad class registered early catches every subclass without its own
        // entry. A class with no match throws.
        Class<?> itemClass = items.get(position).getClass();
        int index = classes.indexOf(itemClass);
        if (index < 0) {
            for (int i = 0; i < classes.size(); i++) {
                if (classes.get(i).isAssignableFrom(itemClass)) {
                    return i;
                }
            }
            throw new IllegalStateException("No binder registered for " + itemClass.getName());
        }
        return index;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return binders.get(viewType).onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's view type, not the item's class, selects the binder, matching the one that
        // created the row.
        binders.get(holder.getItemViewType()).onBindViewHolder(holder, items.get(position));
    }
}
