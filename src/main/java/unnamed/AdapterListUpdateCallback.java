/*
 * Passes every range insert, remove, change and move event it gets straight to the matching notify
 * method of the wrapped RecyclerView adapter, so the adapter refreshes exactly the ranges that
 * were reported.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class AdapterListUpdateCallback implements RangeChangeListener {

    @NonNull
    public final RecyclerView.Adapter adapter;

    public AdapterListUpdateCallback(@NonNull RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onRangeInserted(int fromPosition, int count) {
        adapter.notifyItemRangeInserted(fromPosition, count);
    }

    @Override
    public void onRangeRemoved(int startPos, int itemCount) {
        adapter.notifyItemRangeRemoved(startPos, itemCount);
    }

    @Override
    public void onRangeChanged(int fromPosition, int count, Object payload) {
        adapter.notifyItemRangeChanged(fromPosition, count, payload);
    }

    @Override
    public void onRangeMoved(int fromPosition, int toPosition) {
        // The arguments here are two positions, not a start and a count, so this reports one item
        // moving from fromPosition to toPosition.
        adapter.notifyItemMoved(fromPosition, toPosition);
    }
}
