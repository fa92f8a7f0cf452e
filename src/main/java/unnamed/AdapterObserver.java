/*
 * Forwards every change notification it receives to a second adapter that is held only weakly, so
 * observing one adapter does not keep the target alive. Once the target has been collected,
 * getAdapter returns a fresh EmptyAdapter instead. Its notify calls reach no observers, so late
 * events are dropped rather than failing on null.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class AdapterObserver extends RecyclerView.AdapterDataObserver {
    /**
     * Weak, so the target adapter can be garbage-collected while this observer stays registered
     * elsewhere.
     */
    public final WeakReference<RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> adapterRef;

    public AdapterObserver(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        this.adapterRef = new WeakReference(adapter);
    }

    @NonNull
    public final RecyclerView.Adapter<? extends RecyclerView.ViewHolder> getAdapter() {
        // After the target is collected, each call builds a new EmptyAdapter; nothing is cached.
        RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter = this.adapterRef.get();
        if (adapter == null) {
            adapter = new AdapterObserver.EmptyAdapter();
        }

        return (RecyclerView.Adapter)adapter;
    }

    public void onChanged() {
        this.getAdapter().notifyDataSetChanged();
    }

    public void onItemRangeChanged(int positionStart, int itemCount) {
        this.getAdapter().notifyItemRangeChanged(positionStart, itemCount);
    }

    public void onItemRangeInserted(int positionStart, int itemCount) {
        this.getAdapter().notifyItemRangeInserted(positionStart, itemCount);
    }

    public void onItemRangeRemoved(int positionStart, int itemCount) {
        this.getAdapter().notifyItemRangeRemoved(positionStart, itemCount);
    }

    /**
     * The payload is passed through unchanged, so the target can do a partial rebind.
     */
    public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
        this.getAdapter().notifyItemRangeChanged(positionStart, itemCount, payload);
    }

    /**
     * Fallback target with zero items and no registered observers.
     */
    public static class EmptyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public EmptyAdapter() {
        }

        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return null;
        }

        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        public int getItemCount() {
            return 0;
        }
    }
}
