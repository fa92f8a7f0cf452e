/*
 * Builds a grid of checkable values on a RecyclerView. The Builder collects the view, column
 * count, spacing, mode, listener and holder factory, and the constructor installs a
 * GridLayoutManager, a spacing decoration and an adapter that binds each ValueHolder2 through the
 * factory. A tap goes to select, which sets the checked flags on the shared values list, refreshes
 * the whole adapter and passes every value to the listener.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of checkable values on a RecyclerView. A tap on an enabled value checks it; in single
 * select, or when the tapped or a checked value is busy (such as a group's "all"), the others are
 * unchecked; in multi select a checked value is unchecked by a second tap.
 */
public class SelectableGroup<T> {

    public interface ViewHolderFactory<T> {
        ItemViewHolder<T> create(ViewGroup parent);
    }

    /**
     * The adapter sets the item's click listener after bind, which replaces any listener the
     * holder set on itemView.
     */
    public abstract static class ItemViewHolder<T> extends RecyclerView.ViewHolder {
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract void bind(ValueHolder2<T> value);
    }

    public final boolean multiSelect;
    public final SelectableAdapter.OnSelectListener<T> listener;
    public final ViewHolderFactory<T> viewHolderFactory;
    public final RecyclerView.Adapter<ItemViewHolder<T>> adapter;
    public List<ValueHolder2<T>> values = new ArrayList<>();

    public SelectableGroup(Builder<T> builder) {
        this.multiSelect = builder.multiSelect;
        this.listener = builder.listener;
        this.viewHolderFactory = builder.viewHolderFactory;
        this.adapter = new RecyclerView.Adapter<ItemViewHolder<T>>() {
            @NonNull
            @Override
            public ItemViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return viewHolderFactory.create(parent);
            }

            @Override
            public void onBindViewHolder(@NonNull ItemViewHolder<T> holder, int position) {
                ValueHolder2<T> value = values.get(position);
                holder.bind(value);
                // The click is tied to the bound value object rather than to a position, so a tap
                // acts on the value that was bound.
                holder.itemView.setOnClickListener(v -> select(value));
            }

            @Override
            public int getItemCount() {
                return values.size();
            }
        };
        RecyclerView recyclerView = builder.recyclerView;
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), builder.spanCount));
        int spanCount = builder.spanCount;
        int horizontalSpacing = builder.horizontalSpacing;
        int verticalSpacing = builder.verticalSpacing;
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // The offsets split the spacing so that every cell gets the same width. With 3
                // columns and horizontalSpacing 30, column 0 gets left 0 and right 20, column 1
                // gets 10 and 10, and column 2 gets 20 and 0. Each gap between columns is then 30.
                int column = position % spanCount;
                outRect.left = column * horizontalSpacing / spanCount;
                outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
                // Only rows after the first get top spacing; with 3 columns, position 3 is the
                // first item to get it.
                outRect.top = position >= spanCount ? verticalSpacing : 0;
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void setData(List<ValueHolder2<T>> values) {
        // A null list becomes an empty one. A non-null list is kept by reference, so the flags
        // that select changes also show in the caller's list.
        this.values = values != null ? values : new ArrayList<>();
        adapter.notifyDataSetChanged();
    }

    public void select(ValueHolder2<T> value) {
        // A disabled value ignores the tap, and the listener is not called.
        if (!value.isEnabled()) {
            return;
        }
        // In multi select, a second tap on a checked value that is not busy unchecks it. In single
        // select a checked value stays checked, but the listener still hears the tap.
        if (multiSelect && value.isChecked() && !value.isBusy()) {
            value.setChecked(false);
        } else {
            for (ValueHolder2<T> other : values) {
                // For example, in multi select with A, B and a busy "all": tapping "all" unchecks
                // A and B, and tapping A afterwards unchecks "all" but keeps B.
                if (other != value && (!multiSelect || value.isBusy() || other.isBusy())) {
                    other.setChecked(false);
                }
            }
            value.setChecked(true);
        }
        adapter.notifyDataSetChanged();
        if (listener != null) {
            listener.onSelect(value, values);
        }
    }

    public static class Builder<T> {
        public RecyclerView recyclerView;
        /**
         * Defaults to one column, so the grid is a single list unless spanCount is set.
         */
        public int spanCount = 1;
        public int horizontalSpacing;
        public int verticalSpacing;
        public boolean multiSelect;
        public SelectableAdapter.OnSelectListener<T> listener;
        public ViewHolderFactory<T> viewHolderFactory;

        public Builder<T> recyclerView(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            return this;
        }

        public Builder<T> spanCount(int spanCount) {
            this.spanCount = spanCount;
            return this;
        }

        public Builder<T> horizontalSpacing(int horizontalSpacing) {
            this.horizontalSpacing = horizontalSpacing;
            return this;
        }

        public Builder<T> verticalSpacing(int verticalSpacing) {
            this.verticalSpacing = verticalSpacing;
            return this;
        }

        public Builder<T> multiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        public Builder<T> listener(SelectableAdapter.OnSelectListener<T> listener) {
            this.listener = listener;
            return this;
        }

        public Builder<T> viewHolderFactory(ViewHolderFactory<T> viewHolderFactory) {
            this.viewHolderFactory = viewHolderFactory;
            return this;
        }

        /**
         * recyclerView and viewHolderFactory must be set before build: the constructor uses the
         * RecyclerView at once, and the adapter calls the factory whenever it creates holders.
         */
        public SelectableGroup<T> build() {
            return new SelectableGroup<>(this);
        }
    }
}
