/*
 * Paged notification list. The page loader goes to BaseItemAdapter, which supplies items through
 * getItem. Each bound NotificationViewHolder receives its notification along with the one
 * selection filter shared by every row.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.moment.notifications.data.Notification;
import com.vallenix.android.moment.notifications.list.NotificationViewHolder;

public class NotificationAdapter extends BaseItemAdapter<Notification, NotificationViewHolder> {
    public final ArticlePredicate<Notification, Boolean>
            selectionFilter;

    public NotificationAdapter(
            BaseItemAdapter.PageLoader pageLoader,
            ArticlePredicate<Notification, Boolean>
                    selectionFilter) {
        super(pageLoader);
        this.selectionFilter = selectionFilter;
    }

    @Override
    public void bindItemViewHolder(@NonNull NotificationViewHolder holder, int position) {
        holder.bind(getItem(position), selectionFilter);
    }

    @Override
    public NotificationViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A fresh holder is created per request; the same filter instance reaches each holder in
        // bindItemViewHolder.
        return new NotificationViewHolder(parent);
    }
}
