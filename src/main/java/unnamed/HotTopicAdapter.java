package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.search.hot.HotSearchViewHolder;
import com.vallenix.android.moment.topic.Topic;

import java.util.List;

/**
 * The hot topics of the search page, one HotSearchViewHolder a topic, in the server's order.
 */
public class HotTopicAdapter extends RecyclerView.Adapter<HotSearchViewHolder> {

    public final List<Topic> topics;

    public HotTopicAdapter(List<Topic> topics) {
        this.topics = topics;
    }

    /** Shows these topics instead of the ones shown before; null shows none. */
    public void updateData(List<Topic> topics) {
        if (topics != this.topics) {
            this.topics.clear();
            if (topics != null) {
                this.topics.addAll(topics);
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HotSearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HotSearchViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull HotSearchViewHolder holder, int position) {
        holder.bindTopic(topics.get(position));
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }
}
