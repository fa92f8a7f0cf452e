/*
 * Shows a single header row with a count, or nothing when the count is zero or below. setCount
 * stores the value and refreshes the whole list, and each bound holder displays it. Every time the
 * row is attached, a show event is logged with the page key.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SingleItemAdapter extends RecyclerView.Adapter<FavoriteEpisodeHeaderHolder> {
    public int count;
    public final String pageKey;
    public final SingleItemAdapter.ActionCallback callback;

    public SingleItemAdapter(String pageKey, SingleItemAdapter.ActionCallback callback) {
        this.pageKey = pageKey;
        this.callback = callback;
    }

    public void onBindViewHolder(@NonNull FavoriteEpisodeHeaderHolder holder, int position) {
        holder.setCount(this.count);
    }

    @NonNull
    public FavoriteEpisodeHeaderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FavoriteEpisodeHeaderHolder holder = new FavoriteEpisodeHeaderHolder(parent);
        // Each new holder receives the same callback.
        holder.setListener(this.callback);
        return holder;
    }

    public void onViewAttachedToWindow(@NonNull FavoriteEpisodeHeaderHolder holder) {
        super.onViewAttachedToWindow(holder);
        CourseEventLogger.logMyCourseShow(holder.itemView.getContext(), CourseEventLogger.batchDownload, this.pageKey);
    }

    public void setCount(int count) {
        this.count = count;
        this.notifyDataSetChanged();
    }

    public int getItemCount() {
        // At most one row: a count of 5 gives 1, a count of 0 gives 0.
        return this.count > 0 ? 1 : 0;
    }

    public interface ActionCallback {
        void call();
    }
}
