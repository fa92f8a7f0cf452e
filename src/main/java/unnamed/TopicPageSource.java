package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.topic.Topic;

import java.util.List;

/**
 * The topic picker's list: one row a topic; topics already chosen (selectedIds) show disabled,
 * and a tap on another hands it to onPick.
 */
public class TopicPageSource extends BaseItemAdapter<Topic, RecyclerView.ViewHolder> {

    public final List<Integer> selectedIds;
    public final Callback<Topic> onPick;

    public TopicPageSource(List<Integer> selectedIds, PageLoader pageLoader, Callback<Topic> onPick) {
        super(pageLoader);
        this.selectedIds = selectedIds;
        this.onPick = onPick;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TopicViewHolder(parent);
    }

    @Override
    public void bindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TopicViewHolder) holder).bindWithSelection(selectedIds, getItem(position), onPick);
    }
}
