/*
 * Lists a player screen's episodes from its node tree. The constructor flattens the tree depth
 * first into nodes, keeping only nodes that hold an episode or an episode set; the RecyclerView is
 * built from that list on the first show. Sets show as title headings and episodes as rows, with
 * the screen's own episode marked as playing. Tapping another episode logs the tap, opens its play
 * route with this screen's biz id and type, and finishes the activity. getNextEpisodeId walks the
 * same list to find the episode after a given one.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.EpisodeNode;
import com.vallenix.android.business.ke.data.EpisodeSet;
import com.vallenix.android.business.ke.data.NodeWrapper;
import com.vallenix.android.module.video.databinding.EpisodeNodeItemViewBinding;
import com.vallenix.android.module.video.databinding.EpisodeNodeSetViewBinding;
import com.vallenix.android.module.video.databinding.EpisodeNodeViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The episode list of a player screen, from the episode's node tree: the sets as headings and
 * their episodes in tree order, the playing one marked. A tap on another episode plays it in
 * place of this screen; a tap beside the list closes it.
 */
public class EpisodeListPanel {

    public final Activity activity;
    public final ViewGroup container;
    /**
     * Gives the width and height sent with the episode-tap event.
     */
    public final SizeProvider sizeProvider;
    public final String keCourse;
    public final Episode episode;
    /** The tree's nodes in order, depth first (sets and episodes). */
    public final List<EpisodeNode> nodes = new ArrayList<>();
    /**
     * Null until the first show inflates the view.
     */
    public EpisodeNodeViewBinding binding;

    public EpisodeListPanel(Activity activity, ViewGroup container, SizeProvider sizeProvider,
                            String keCourse, Episode episode, NodeWrapper<EpisodeNode> root) {
        this.activity = activity;
        this.container = container;
        this.sizeProvider = sizeProvider;
        this.keCourse = keCourse;
        this.episode = episode;
        collect(root);
    }

    public final void collect(NodeWrapper<EpisodeNode> wrapper) {
        // A wrapper with neither an episode nor a set is left out, but its children are still
        // visited.
        if (wrapper.getNode() != null && (wrapper.getNode().getEpisode() != null || wrapper.getNode().getEpisodeSet() != null)) {
            nodes.add(wrapper.getNode());
        }
        // The parent is added before its children, so a set comes right before its episodes.
        if (wrapper.getChildren() != null) {
            for (NodeWrapper<EpisodeNode> child : wrapper.getChildren()) {
                collect(child);
            }
        }
    }

    /** The episode after episodeId in the list, 0 when it is the last or not in the list. */
    public long getNextEpisodeId(long episodeId) {
        // Sets are skipped: for set A, episode 5, episode 7, set B, episode 9, asking for 7 sets
        // found at 7, passes over set B, and returns 9; asking for 9 or an id not listed falls
        // through to 0.
        boolean found = false;
        for (EpisodeNode node : nodes) {
            Episode item = node.getEpisode();
            if (item == null) {
                continue;
            }
            if (found) {
                return item.getId();
            }
            found = item.getId() == episodeId;
        }
        return 0;
    }

    public void show() {
        if (binding == null) {
            // Attached to the container once; later shows only change visibility, so the list
            // keeps its scroll position.
            binding = EpisodeNodeViewBinding.inflate(LayoutInflater.from(activity), container, true);
            // The background behind the list closes the panel when tapped.
            binding.backgroundContainer.setOnClickListener(v -> {
                hide();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            binding.recyclerView.setAdapter(new NodeAdapter());
        }
        container.setVisibility(View.VISIBLE);
    }

    public void hide() {
        container.setVisibility(View.GONE);
    }

    /** Opens the episode through the video router, with this episode's business, and closes this screen. */
    public void playEpisode(Activity activity, String keCourse, long episodeId) {
        RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
        // Builds a path such as "/<keCourse>/episode/<episodeId>/play" for the tapped episode.
        builder.setPath(String.format("/%s/episode/%s/play", keCourse, episodeId));
        // The biz id and type come from this screen's episode, not from the episode that was
        // tapped.
        builder.addParam("bizId", episode.getBizId());
        builder.addParam("bizType", episode.getBizType());
        Router.getInstance().open(activity, builder.build());
        // Finishing lets the new player screen take the place of this one.
        activity.finish();
    }

    public class NodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // Type 1 is an episode row; type 0 is a set heading, the only other kind that collect
            // keeps.
            return nodes.get(position).getEpisode() != null ? 1 : 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = viewType == 1 ? EpisodeNodeItemViewBinding.inflate(inflater, parent, false).getRoot()
                    : EpisodeNodeSetViewBinding.inflate(inflater, parent, false).getRoot();
            // A bare holder is enough, since onBindViewHolder binds the item view again on each
            // bind.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            EpisodeNode node = nodes.get(position);
            Episode item = node.getEpisode();
            if (item == null) {
                EpisodeSet set = node.getEpisodeSet();
                // The set is non-null here, because collect keeps a node without an episode only
                // when it has a set.
                EpisodeNodeSetViewBinding.bind(holder.itemView).title.setText(set.getTitle());
                return;
            }
            EpisodeNodeItemViewBinding itemBinding = EpisodeNodeItemViewBinding.bind(holder.itemView);
            // Compared by id with the episode this screen plays.
            boolean playing = item.getId() == episode.getId();
            itemBinding.title.setText(item.getTitle());
            itemBinding.playing.setVisibility(playing ? View.VISIBLE : View.GONE);
            itemBinding.smallDot.setVisibility(playing ? View.GONE : View.VISIBLE);
            itemBinding.getRoot().setOnClickListener(v -> {
                // A tap on the playing row opens nothing; it is still passed to the tracking
                // helper below.
                if (!playing) {
                    EventBuilder.track(episode, "fb_course_live_click", "select.course.episode",
                            sizeProvider.getWidth(), sizeProvider.getHeight());
                    playEpisode(activity, keCourse, item.getId());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        @Override
        public int getItemCount() {
            return nodes.size();
        }
    }
}
