/*
 * Forwards every SortedList change callback to a RecyclerView adapter as the matching notify call,
 * passing positions, counts and payload through unchanged. Subclasses still supply the comparison
 * callbacks.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

public abstract class AdapterUpdateCallback<T2> extends SortedList.Callback<T2> {
  public final RecyclerView.Adapter adapter;

  public AdapterUpdateCallback(RecyclerView.Adapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onInserted(int fromPosition, int count) {
    adapter.notifyItemRangeInserted(fromPosition, count);
  }

  @Override
  public void onRemoved(int fromPosition, int count) {
    adapter.notifyItemRangeRemoved(fromPosition, count);
  }

  @Override
  public void onChanged(int fromPosition, int count, Object payload) {
    adapter.notifyItemRangeChanged(fromPosition, count, payload);
  }

  @Override
  public void onMoved(int fromPosition, int toPosition) {
    adapter.notifyItemMoved(fromPosition, toPosition);
  }
}
