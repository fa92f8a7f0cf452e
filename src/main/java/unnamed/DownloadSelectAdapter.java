package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * The episodes to pick for download: one DownloadSelectViewHolder a row, whose toggles go to the
 * selection listener.
 */
public class DownloadSelectAdapter extends BaseItemAdapter<DownloadSelectViewHolder.EpisodeItem, DownloadSelectViewHolder> {

    public final DownloadSelectViewHolder.SelectionListener selectionListener;

    public DownloadSelectAdapter(PageLoader pageLoader, DownloadSelectViewHolder.SelectionListener selectionListener) {
        super(pageLoader);
        this.selectionListener = selectionListener;
    }

    @Override
    public DownloadSelectViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DownloadSelectViewHolder(parent, selectionListener);
    }

    @Override
    public void bindItemViewHolder(@NonNull DownloadSelectViewHolder holder, int position) {
        holder.bind(position, getItem(position));
    }

    /** Keeps the item's checked state in step with its row. */
    public void setChecked(int position, boolean checked) {
        getItem(position).setChecked(checked);
    }
}
