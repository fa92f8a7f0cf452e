/*
 * Binds each row to the item at its position together with the shared editMode flag, while the
 * listener is set once on each holder when it is made. setData and setEditMode redraw every row;
 * refreshItem replaces and redraws one.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The episode download list: one DownloadEpisodeViewHolder a download, with its checkbox shown in
 * edit mode.
 */
public class DownloadEpisodeAdapter extends RecyclerView.Adapter<DownloadEpisodeViewHolder> {

    public final Listener listener;
    public List<Selectable<DownloadTask>> items;
    public boolean editMode;

    public DownloadEpisodeAdapter(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public DownloadEpisodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DownloadEpisodeViewHolder holder = new DownloadEpisodeViewHolder(parent);
        holder.setListener(listener);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull DownloadEpisodeViewHolder holder, int position) {
        holder.bind(items.get(position), editMode);
    }

    @Override
    public int getItemCount() {
        // Counts 0 whenever CollectionUtils2.isEmpty reports the items empty, otherwise the list's
        // size.
        return CollectionUtils2.isEmpty(items) ? 0 : items.size();
    }

    public void setData(List<Selectable<DownloadTask>> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        // Every row redraws, since each row's checkbox depends on this flag.
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    /** Puts the item back at its position and redraws that row; a position past the end is ignored. */
    public void refreshItem(int position, Selectable<DownloadTask> item) {
        // Example: with 3 items, positions 3 and -1 are both ignored, as is any position while
        // items is null.
        if (items == null || position < 0 || position >= items.size()) {
            return;
        }
        items.set(position, item);
        notifyItemChanged(position);
    }

    public interface Listener {
        void onItemClick(Selectable<DownloadTask> item);

        void onSelectionChanged(int position, Selectable<DownloadTask> item);

        void onStatusClick(int position, Selectable<DownloadTask> item);
    }
}
