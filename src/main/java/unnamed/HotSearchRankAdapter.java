/*
 * Supplies a RecyclerView with Topic rows, each drawn by a HotSearchRankViewHolder. updateTopics
 * replaces the list and the rank type together, and every bind passes the current rankType to the
 * holder along with its topic.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.topic.Topic;
import com.vallenix.android.moment.topic.rank.HotSearchRankViewHolder;

import java.util.List;

public class HotSearchRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Topic> topics;
    public int rankType;

    public HotSearchRankAdapter(List<Topic> topics) {
        this.topics = topics;
    }

    /**
     * Keeps the caller's list reference itself, so later changes the caller makes appear on the
     * next bind. notifyDataSetChanged rebinds every row because no per-item changes are computed.
     */
    public void updateTopics(List<Topic> topics, int rankType) {
        this.topics = topics;
        this.rankType = rankType;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list from the constructor or updateTopics throws here when the RecyclerView asks
        // for the count.
        return topics.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates HotSearchRankViewHolder,
        // whatever the view type.
        HotSearchRankViewHolder hotSearchRankViewHolder = (HotSearchRankViewHolder) holder;
        hotSearchRankViewHolder.bind(topics.get(position), rankType);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HotSearchRankViewHolder(parent);
    }
}
