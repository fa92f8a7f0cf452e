/*
 * Shows a flat list of EpisodeNode items in a RecyclerView. The row type comes from each node's
 * node type, and on binding the node's payload is decoded from JSON into an EpisodeSet or an
 * Episode. Set rows share one EpisodeViewPool and receive the course id, title and set id, while
 * episode rows receive only the course title.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.EpisodeNode;
import com.vallenix.android.business.ke.data.EpisodeSet;

/**
 * An adapter for episode set and episode list.
 */
public class EpisodeAdapter extends ItemListAdapter<EpisodeNode, RecyclerView.ViewHolder> {

    public final int courseId;
    public final String courseTitle;
    public final long courseSetId;
    /**
     * One pool is created per adapter and passed to every set view holder it creates.
     */
    public final EpisodeViewPool viewPool;

    public EpisodeAdapter(int courseId, String courseTitle, long courseSetId) {
        this.courseId = courseId;
        this.courseTitle = courseTitle;
        this.courseSetId = courseSetId;
        this.viewPool = new EpisodeViewPool();
    }

    @Override
    public int getItemViewType(int position) {
        // The value returned here is what onCreateViewHolder switches on, so node types and holder
        // choice must stay in step.
        return getItem(position).getNodeType();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 1 is an episode set node, every other type is an episode
        switch (viewType) {
            case 1:
                return new EpisodeSetViewHolder(parent, viewPool);
            default:
                return new EpisodeViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EpisodeSetViewHolder) {
            // The payload is converted to a string and parsed again on every bind. A payload that
            // does not parse leaves the set holder unbound.
            EpisodeSet set = JsonUtils2.fromJson(getItem(position).getPayload().toString(), EpisodeSet.class);
            if (set != null) {
                ((EpisodeSetViewHolder) holder).bind(courseId, courseTitle, courseSetId, set);
            }
        } else if (holder instanceof EpisodeViewHolder) {
            Episode episode = JsonUtils2.fromJson(getItem(position).getPayload().toString(), Episode.class);
            ((EpisodeViewHolder) holder).bind(courseTitle, episode);
        }
    }

}
