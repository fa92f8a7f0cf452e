/*
 * Creates a FavoriteEpisodeViewHolder for each view slot and binds each row with the current edit
 * mode; the items come from ItemListAdapter. Every holder created is added to viewHolders and
 * never removed, so getViewHolders lets the screen switch the rows on screen directly. setEditMode
 * only stores the flag, and rows pick it up when they are next bound.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.ke.data.SelectableEpisode;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourite episodes, a page at a time. In edit mode a tap checks a row instead of playing it;
 * the holders it made are kept so that the list can switch them at once.
 */
public class FavoriteEpisodeAdapter extends ItemListAdapter<SelectableEpisode, FavoriteEpisodeViewHolder> {
    public final Callback callback;
    public final List<FavoriteEpisodeViewHolder> viewHolders = new ArrayList<>();
    public boolean editMode;

    public FavoriteEpisodeAdapter(Callback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public FavoriteEpisodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FavoriteEpisodeViewHolder holder = new FavoriteEpisodeViewHolder(parent, callback);
        // Holders are recorded when created, so this list grows with the number of holders the
        // RecyclerView makes, not with the item count.
        viewHolders.add(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull FavoriteEpisodeViewHolder holder, int position) {
        holder.bind(getItem(position), editMode);
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        // Nothing is redrawn here; the caller must update the holders or rebind the list itself.
        this.editMode = editMode;
    }

    public List<FavoriteEpisodeViewHolder> getViewHolders() {
        return viewHolders;
    }

    public ArrayList<Episode> getEpisodes() {
        // The SelectableEpisode items are added as Episode, giving a new list of the current items
        // in order.
        ArrayList<Episode> episodes = new ArrayList<>();
        for (int i = 0; i < getItemCount(); i++) {
            episodes.add(getItem(i));
        }
        return episodes;
    }

    public void setAllSelected(boolean selected) {
        for (int i = 0; i < getItemCount(); i++) {
            // This sets each item's own selected flag, which bind copies into the checkbox; the
            // full redraw afterwards shows the change.
            getItem(i).selected = selected;
        }
        notifyDataSetChanged();
    }

    public interface Callback {
        void onItemClick(SelectableEpisode item);

        void onItemCheck(int position, SelectableEpisode item);
    }
}
