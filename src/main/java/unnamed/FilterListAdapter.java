/*
 * Binds a mixed list in a RecyclerView: String entries become title rows with view type 1, and
 * every other entry is treated as a FilterData.FilterItem row with type 0. Item rows remember
 * their bound item and report clicks to the listener with the adapter position, then record the
 * click for analytics.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.ke.databinding.KeFilterItemBinding;
import com.vallenix.android.ke.databinding.KeFilterTitleItemBinding;
import com.vallenix.android.ke.search.filter.FilterData;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class FilterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface FilterClickListener {
        void onFilterClick(FilterData.FilterItem item, int position);
    }

    public final FilterClickListener listener;
    /**
     * Untyped list: anything that is not a String is cast to FilterItem when bound, so other
     * element types throw ClassCastException there.
     */
    public List<?> items;

    public FilterListAdapter(FilterClickListener listener) {
        this.listener = listener;
    }

    /**
     * The list is stored by reference, not copied. Changing it outside without calling setItems
     * again leaves the adapter out of step, and notifyDataSetChanged rebinds every row.
     */
    public void setItems(List<?> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows, so getItemViewType and binding are not reached.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, ["Price", item, item] yields types 1, 0, 0.
        return items.get(position) instanceof String ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class, which follows the view type chosen in
        // onCreateViewHolder, so the casts match the element types.
        if (holder instanceof FilterTitleViewHolder) {
            ((FilterTitleViewHolder) holder).bindTitle((String) items.get(position));
        } else if (holder instanceof FilterItemViewHolder) {
            ((FilterItemViewHolder) holder).bind((FilterData.FilterItem) items.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than 1 builds an item row.
        if (viewType == 1) {
            return new FilterTitleViewHolder(parent);
        }

        return new FilterItemViewHolder(parent, listener);
    }

    public static class FilterTitleViewHolder extends BindingViewHolder<KeFilterTitleItemBinding> {
        public FilterTitleViewHolder(@NonNull ViewGroup parent) {
            super(parent, KeFilterTitleItemBinding.class);
        }

        public void bindTitle(String title) {
            binding.getRoot().setText(title);
        }
    }

    public static class FilterItemViewHolder extends BindingViewHolder<KeFilterItemBinding> {

        /**
         * The most recently bound item, read by the click handler, so a recycled row reports its
         * current item rather than the one bound first.
         */
        public FilterData.FilterItem item;

        public FilterItemViewHolder(@NonNull ViewGroup parent, FilterClickListener listener) {
            super(parent, KeFilterItemBinding.class);
            // The listener is captured once at construction. getBindingAdapterPosition can be
            // NO_POSITION (-1) if the click lands during a layout change.
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onFilterClick(item, getBindingAdapterPosition());
                }
                // Tracking runs even when the listener is null.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            });
        }

        public void bind(FilterData.FilterItem item) {
            this.item = item;
            // The root view is a text view, and setSelected drives its selected-state styling from
            // the item's flag.
            binding.getRoot().setText(item.getName());
            binding.getRoot().setSelected(item.isSelect());
        }
    }
}
