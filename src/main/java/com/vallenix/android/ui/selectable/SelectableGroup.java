/*
 * Shows selectable items in a vertical grid. setup stores the callback and a Config, using a
 * default one when null, wraps the ItemProvider to force a fixed item height when itemHeight is
 * above zero, then calls rebuild, which makes a new SelectableAdapter, GridLayoutManager and
 * SpacingDecoration from that Config. setItems and setData hand the list to that adapter and do
 * nothing before setup has run. Config.Builder gathers the options, and several of its setters are
 * other names for the same field.
 */
package com.vallenix.android.ui.selectable;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import unnamed.ItemProvider;
import unnamed.PixelUtils;
import unnamed.SelectableItem;
import unnamed.SelectableAdapter;

public class SelectableGroup<T extends SelectableItem> extends RecyclerView {
    /**
     * The five constructor fields are final; the rest are set by Builder.build and copied onto the
     * adapter by rebuild.
     */
    public static class Config {
        public final int columns;
        public final boolean multiSelect;
        public final boolean allowEmpty;
        public final int horizontalSpacing;
        public final int verticalSpacing;
        /**
         * Zero or less keeps each item's own height; setup wraps the provider only when this is
         * above zero.
         */
        public int itemHeight;
        public boolean allowReselect;
        public boolean selectable = true;
        public int maxSelected;


        public Config(int columns, boolean multiSelect, boolean allowEmpty, int horizontalSpacing, int verticalSpacing) {
            this.columns = columns;
            this.multiSelect = multiSelect;
            this.allowEmpty = allowEmpty;
            this.horizontalSpacing = horizontalSpacing;
            this.verticalSpacing = verticalSpacing;
        }

        public static final class Builder {
            /**
             * Defaults: three columns, single selection, no empty selection, and both spacings
             * from PixelUtils.floatToInt(10.0F).
             */
            public int columns = 3;
            public boolean multiSelect = false;
            public boolean allowEmpty = false;
            public int horizontalSpacing = PixelUtils.floatToInt(10.0F);
            public int verticalSpacing = PixelUtils.floatToInt(10.0F);

            public Builder setColumns(int columns) {
                this.columns = columns;
                return this;
            }

            public Builder setHorizontalSpacing(int horizontalSpacing) {
                this.horizontalSpacing = horizontalSpacing;
                return this;
            }

            public Builder setVerticalSpacing(int verticalSpacing) {
                this.verticalSpacing = verticalSpacing;
                return this;
            }

            public Builder setMultiSelect(boolean multiSelect) {
                this.multiSelect = multiSelect;
                return this;
            }

            public Builder setAllowEmpty(boolean allowEmpty) {
                this.allowEmpty = allowEmpty;
                return this;
            }

            public int itemHeight;

            /** The forms some screens call: setColumns, one spacing both ways, setMultiSelect. */
            public Builder setColumnCount(int columns) {
                return setColumns(columns);
            }

            /**
             * One value for both gaps, between columns and between rows.
             */
            public Builder setSpacing(int spacing) {
                this.horizontalSpacing = spacing;
                this.verticalSpacing = spacing;
                return this;
            }

            public Builder setMultiSelectable(boolean multiSelect) {
                return setMultiSelect(multiSelect);
            }

            /** Whether a tap takes back the selected item; without it one item stays selected. */
            public Builder setDeselectable(boolean deselectable) {
                return setAllowEmpty(deselectable);
            }

            /** A fixed height for every item (0: the item's own). */
            public Builder setItemHeight(int itemHeight) {
                this.itemHeight = itemHeight;
                return this;
            }

            public boolean showUnselected;
            public boolean allowReselect;
            public boolean selectable = true;
            public int maxSelected;

            /** Whether a tap selects; without it a tap only reports the item. */
            public Builder setSelectable(boolean selectable) {
                this.selectable = selectable;
                return this;
            }

            /** The forms of the filter groups: how many items may and must be selected. */
            public Builder setMaxSelected(int maxSelected) {
                // Ties multiSelect to the count: setMaxSelected(3) turns it on, while 1 or 0 turn
                // it off; a later setMultiSelect call overrides this.
                this.maxSelected = maxSelected;
                return setMultiSelect(maxSelected > 1);
            }

            public Builder setMinSelected(int minSelected) {
                // Zero or less allows an empty selection; 1 and any larger value both forbid it.
                return setAllowEmpty(minSelected <= 0);
            }

            /** Whether the group offers an entry for choosing none (the level views add their own). */
            public Builder setShowUnselected(boolean showUnselected) {
                this.showUnselected = showUnselected;
                return this;
            }

            /** Whether a tap on a selected item reports it again instead of unselecting it. */
            public Builder setAllowReselect(boolean allowReselect) {
                this.allowReselect = allowReselect;
                return this;
            }

            public Config build() {
                // Each call makes a new Config, so one Builder can produce several.
                Config config = new Config(columns, multiSelect, allowEmpty, horizontalSpacing, verticalSpacing);
                config.itemHeight = itemHeight;
                config.allowReselect = allowReselect;
                config.selectable = selectable;
                config.maxSelected = maxSelected;
                return config;
            }
        }
    }

    public interface SelectionCallback<T extends SelectableItem> {
        void onSelectionChanged(T item, List<T> selected);

        /**
         * Allows every item unless an implementation overrides it.
         */
        default boolean canSelect(T item) {
            return true;
        }
    }

    public ItemProvider<T> itemProvider;
    public Config config;
    public SelectionCallback<T> callback;
    /**
     * Null until setup runs; each rebuild replaces it with a new instance.
     */
    public SelectableAdapter<T> adapter;

    /**
     * Gives each item a bottom gap except on the last row, and splits the horizontal spacing
     * across the columns so the gap between any two neighbours is the same.
     */
    public static class SpacingDecoration extends RecyclerView.ItemDecoration {
        public final int horizontalSpacing;
        public final int verticalSpacing;
        public final int spanCount;

        public SpacingDecoration(int spanCount, int horizontalSpacing, int verticalSpacing) {
            this.spanCount = spanCount;
            this.horizontalSpacing = horizontalSpacing;
            this.verticalSpacing = verticalSpacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect,
                                   @NonNull View view,
                                   @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int totalCount = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
            // With zero or one item, no offsets are added beyond what the parent call set.
            if (totalCount <= 1) return;
            int childIndex = parent.getChildAdapterPosition(view);
            // Row test: with 7 items and 3 columns maxRow is 3, so position 6 (ceil(7/3) = 3) gets
            // bottom 0 and position 5 (ceil(6/3) = 2) gets verticalSpacing.
            int maxRow = (int) Math.ceil(totalCount * 1f / spanCount);
            boolean isLastRow = Math.ceil((childIndex + 1) * 1f / spanCount) == maxRow;
            outRect.bottom = isLastRow ? 0 : verticalSpacing;
            if (spanCount <= 1) return; // 只有一列不需要对Item左右进行偏移。
            int evenHorizontalSpacing = horizontalSpacing * (spanCount - 1) / spanCount; // 保证所有的列之间的horizontalSpacing一样大。
            int horizontalSpacingOffset = evenHorizontalSpacing / (spanCount - 1);
            int currentSpanIndex = childIndex % spanCount;
            // Spacing 30 over 3 columns gives even 20 and step 10, so left/right are 0/20, 10/10
            // and 20/0; every gap is 20+10 = 30 and each column gives up 20 of width. Integer
            // division rounds down, so spacing 10 gives 6 and 3 and gaps of 9.
            outRect.left = horizontalSpacingOffset * currentSpanIndex;
            outRect.right = evenHorizontalSpacing - outRect.left;
        }
    }

    public SelectableGroup(@NonNull Context context) {
        super(context);
    }

    public SelectableGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectableGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setup(@NonNull ItemProvider<T> itemProvider, SelectionCallback<T> callback,
                      Config config) {
        // Calling setup again rebuilds everything, replacing the adapter, layout manager and
        // decoration.
        this.callback = callback;
        this.config = config == null ? new Config.Builder().build() : config;
        // With itemHeight above zero the provider is wrapped: createView sets the fixed height on
        // each new view, and bindView passes straight through.
        this.itemProvider = this.config.itemHeight <= 0 ? itemProvider : new ItemProvider<T>() {
            @Override
            public View createView(ViewGroup parent) {
                View view = itemProvider.createView(parent);
                ViewGroup.LayoutParams params = view.getLayoutParams();
                if (params == null) {
                    // A view without layout params gets MATCH_PARENT width; the height is
                    // overwritten just below.
                    params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
                }
                // Reads the group's current config each time a view is made.
                params.height = SelectableGroup.this.config.itemHeight;
                view.setLayoutParams(params);
                return view;
            }

            @Override
            public void bindView(View view, T item) {
                itemProvider.bindView(view, item);
            }
        };
        rebuild();
    }

    public void setData(List<T> items) {
        setItems(items);
    }

    public void setItems(List<T> items) {
        if (adapter != null) {
            // Before setup the adapter is null and the list is dropped.
            this.adapter.setItems(items);
        }
    }

    /**
     * Kept so rebuild can remove the previous decoration; without that, each rebuild would add
     * spacing on top of the last.
     */
    public SelectableGroup.SpacingDecoration decoration;

    public final void rebuild() {
        // A new adapter every time, given the callback and the Config's selection flags.
        SelectableAdapter<T> _adapter = new SelectableAdapter<>(callback, config.multiSelect, config.allowEmpty, itemProvider);
        _adapter.allowReselect = config.allowReselect;
        _adapter.selectable = config.selectable;
        _adapter.maxSelected = config.maxSelected;
        this.adapter = _adapter;
        setAdapter(_adapter);
        // Span count is config.columns, vertical and not reversed; the decoration below uses the
        // same count, so its row and column math matches the grid.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), config.columns, RecyclerView.VERTICAL, false);
        setLayoutManager(layoutManager);
        if (decoration != null) {
            removeItemDecoration(decoration);
        }
        decoration = new SelectableGroup.SpacingDecoration(config.columns, config.horizontalSpacing, config.verticalSpacing);
        addItemDecoration(decoration);
    }
}
