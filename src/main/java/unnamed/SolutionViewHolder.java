package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One question's page on the solution screen: the question's list shows the tracker's visible
 * sections, in order, and follows them as they load and show or hide. The tracker starts its
 * sections' loads when the page is first shown, and lets them go when the screen ends.
 */
public class SolutionViewHolder {
    public final SelectionTracker renderer;
    public final RecyclerView.RecycledViewPool viewPool;
    public final Lazy<View> list;
    public final FragmentActivity activity;

    public SolutionViewHolder(SelectionTracker renderer, RecyclerView.RecycledViewPool viewPool, Lazy<View> list, FragmentActivity activity) {
        this.renderer = renderer;
        this.viewPool = viewPool;
        this.list = list;
        this.activity = activity;
    }

    public View getView() {
        RecyclerView recyclerView = (RecyclerView) list.get();
        if (recyclerView.getAdapter() == null) {
            recyclerView.setRecycledViewPool(viewPool);
            recyclerView.setAdapter(new SectionAdapter(renderer));
            renderer.attach();
            activity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    renderer.detach();
                }
            });
        }
        return recyclerView;
    }

    /**
     * The tracker's visible sections as the list's rows. Each section makes its own row, so each
     * has a view type of its own: a row is never handed to another section, of this page or of
     * another page that shares the pool.
     */
    static final class SectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final SelectionTracker tracker;

        SectionAdapter(SelectionTracker tracker) {
            this.tracker = tracker;
            tracker.setObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }
            });
        }

        @Override
        public int getItemCount() {
            return tracker.getSelectedCount();
        }

        @Override
        public int getItemViewType(int position) {
            return System.identityHashCode(tracker.getSelectedItem(position));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            for (RenderableItem item : tracker.items) {
                if (System.identityHashCode(item) == viewType) {
                    RecyclerView.ViewHolder holder = item.viewCreator.apply(parent);
                    // A section's row takes the list's width.
                    if (holder.itemView.getLayoutParams() == null) {
                        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                    return holder;
                }
            }
            throw new IllegalStateException("no section of view type " + viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // A section's row is filled when its section makes it.
        }
    }
}
