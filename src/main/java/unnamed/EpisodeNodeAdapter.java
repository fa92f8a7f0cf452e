/*
 * A RecyclerView adapter that shows a flat list of tree nodes. Each node is either an episode row
 * or a collapsible set row, chosen from the node's type. setData replaces the list, the selected
 * episode id and the listener together, then redraws every row. Row clicks are passed to the
 * listener: episode rows report the episode, and set rows report the adapter position, the node
 * and the expanded state the user is asking for. The adapter never changes the list itself; the
 * listener has to rebuild the list and call setData again.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.ke.data.BaseEpisode;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.EpisodeNode;
import com.vallenix.android.business.ke.data.EpisodeSet;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.databinding.EpisodeNodeItemViewBinding;
import com.vallenix.android.module.video.databinding.EpisodeNodeSetViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class EpisodeNodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is used as given and not copied, so changes made to it outside the adapter show up
     * only after a notify call.
     */
    private List<TreeNode2<EpisodeNode>> nodes;
    /**
     * Compared with each episode's id during bind, so that exactly the matching rows are drawn as
     * selected.
     */
    private long selectedId;
    private EpisodeNodeListener listener;

    public TreeNode2<EpisodeNode> getItem(int i) {
        // Out-of-range positions, including any position on an empty or null list, give null
        // instead of throwing.
        if (i < 0 || i >= getItemCount()) {
            return null;
        }
        return nodes.get(i);
    }

    /**
     * Because of the full notifyDataSetChanged, a new selectedId takes effect on every visible row
     * at once.
     */
    public void setData(long episodeId, List<TreeNode2<EpisodeNode>> list, EpisodeNodeListener episodeNodeListener) {
        this.selectedId = episodeId;
        this.nodes = list;
        this.listener = episodeNodeListener;
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // A null or empty list counts as zero rows, so the RecyclerView never asks to bind a
        // position.
        if (CollectionUtils.isEmpty(this.nodes)) {
            return 0;
        }
        return this.nodes.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int i) {
        int nodeType = this.nodes.get(i).getData().getNodeType();
        // Node types 1 and 4 use the set layout (view type 1); every other node type uses the
        // episode layout (view type 0).
        return (nodeType == 1 || nodeType == 4) ? 1 : 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int i) {
        final TreeNode2<EpisodeNode> node = this.nodes.get(i);
        if (holder instanceof EpisodeViewHolder) {
            EpisodeViewHolder episodeViewHolder = (EpisodeViewHolder) holder;
            BaseEpisode baseEpisode = node.getData().getEpisode();
            boolean selected = true;
            // selected is true only when the episode id equals selectedId.
            if (this.selectedId != baseEpisode.getId()) {
                selected = false;
            }
            // The callback checks listener when it is clicked, not when it is bound, so a listener
            // set later by setData is still reached.
            episodeViewHolder.bind(selected, node, new Callback3<Episode>() {
                @Override
                public void accept(Episode episode) {
                    if (EpisodeNodeAdapter.this.listener != null) {
                        EpisodeNodeAdapter.this.listener.onEpisodeClick(episode);
                    }
                }
            });
        } else if (holder instanceof SetViewHolder) {
            ((SetViewHolder) holder).bind(node, new Callback3<Boolean>() {
                @Override
                public void accept(Boolean bool) {
                    if (EpisodeNodeAdapter.this.listener != null) {
                        // The position is read when the click happens, so it reflects the row's
                        // current adapter position rather than the i it was bound at.
                        EpisodeNodeAdapter.this.listener.onSetExpanded(holder.getBindingAdapterPosition(), node, bool.booleanValue());
                    }
                }
            });
        }
    }

    @NonNull
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Any view type other than 1 gets an episode holder.
        if (i != 1) {
            return new EpisodeViewHolder(viewGroup);
        }
        return new SetViewHolder(viewGroup);
    }

    /**
     * Binds one episode row: its dot, its title color, its playing animation and its click
     * handler.
     */
    public static class EpisodeViewHolder extends BindingViewHolder<EpisodeNodeItemViewBinding> {
        public EpisodeViewHolder(@NonNull ViewGroup viewGroup) {
            super(viewGroup, EpisodeNodeItemViewBinding.class);
        }

        public void bind(boolean selected, TreeNode2<EpisodeNode> node, final Callback3<Episode> callback3) {
            final Episode episode = node.getData().getEpisode();
            // Rows at level 2 or deeper show the small dot (visibility 0 is View.VISIBLE);
            // shallower rows hide it (8 is View.GONE).
            if (node.getLevel() >= 2) {
                ((EpisodeNodeItemViewBinding) this.binding).smallDot.setVisibility(0);
            } else {
                ((EpisodeNodeItemViewBinding) this.binding).smallDot.setVisibility(8);
            }
            ((EpisodeNodeItemViewBinding) this.binding).title.setText(episode.getTitle());
            // Selected rows use a solid blue. Other rows with play status 1 or 3 use white whose
            // alpha falls with depth: FF at level 0, CC (80%) at level 1, B3 (70%) deeper. Every
            // remaining row is white at 66 (40%) alpha.
            if (selected) {
                ((EpisodeNodeItemViewBinding) this.binding).title.setTextColor(Color.parseColor("#488DFF"));
            } else if (episode.getPlayStatus() == 1 || episode.getPlayStatus() == 3) {
                if (node.getLevel() == 0) {
                    ((EpisodeNodeItemViewBinding) this.binding).title.setTextColor(Color.parseColor("#FFFFFF"));
                } else if (node.getLevel() == 1) {
                    ((EpisodeNodeItemViewBinding) this.binding).title.setTextColor(Color.parseColor("#CCFFFFFF"));
                } else {
                    ((EpisodeNodeItemViewBinding) this.binding).title.setTextColor(Color.parseColor("#B3FFFFFF"));
                }
            } else {
                ((EpisodeNodeItemViewBinding) this.binding).title.setTextColor(Color.parseColor("#66FFFFFF"));
            }
            // Only the selected row loads and shows the animated drawable; other rows hide the
            // view, so a recycled holder doesn't keep showing it.
            if (selected) {
                AnimationListener animationListener = new AnimationListener();
                ((GlideRequestBuilder) ((GlideRequestBuilder) ImageLoader.with(this.itemView.getContext()).load(R.drawable.video_speaking_anim).transform(animationListener)).transformFor(GifDrawable.class, new GifBitmapTransformation(animationListener))).into(((EpisodeNodeItemViewBinding) this.binding).playing);
                ((EpisodeNodeItemViewBinding) this.binding).playing.setVisibility(0);
            } else {
                ((EpisodeNodeItemViewBinding) this.binding).playing.setVisibility(8);
            }
            // The listener is replaced on each bind, so a recycled view reports the episode it is
            // bound to now.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callback3 != null) {
                        callback3.accept(episode);
                    }
                    // The click is reported for tracking after the callback runs, whether or not a
                    // callback was given.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    /**
     * Binds one set row: its title style by depth, its level-0 icon, its arrow direction and its
     * toggle click.
     */
    public static class SetViewHolder extends BindingViewHolder<EpisodeNodeSetViewBinding> {
        public SetViewHolder(@NonNull ViewGroup viewGroup) {
            super(viewGroup, EpisodeNodeSetViewBinding.class);
        }

        /**
         * callback3 is dereferenced without a null check, so callers must supply one.
         */
        public void bind(final TreeNode2<EpisodeNode> node, @NonNull final Callback3<Boolean> callback3) {
            EpisodeSet episodeSet = node.getData().getEpisodeSet();
            ((EpisodeNodeSetViewBinding) this.binding).title.setText(episodeSet.getTitle());
            // Level 0 titles are bold white. Deeper levels use the regular typeface with lower
            // alpha: CC at level 1 and B3 below that.
            if (node.getLevel() == 0) {
                ((EpisodeNodeSetViewBinding) this.binding).title.setTextColor(Color.parseColor("#FFFFFF"));
                ((EpisodeNodeSetViewBinding) this.binding).title.setTypeface(Typeface.DEFAULT_BOLD);
            } else if (node.getLevel() == 1) {
                ((EpisodeNodeSetViewBinding) this.binding).title.setTextColor(Color.parseColor("#CCFFFFFF"));
                ((EpisodeNodeSetViewBinding) this.binding).title.setTypeface(Typeface.DEFAULT);
            } else {
                ((EpisodeNodeSetViewBinding) this.binding).title.setTextColor(Color.parseColor("#B3FFFFFF"));
                ((EpisodeNodeSetViewBinding) this.binding).title.setTypeface(Typeface.DEFAULT);
            }
            ((EpisodeNodeSetViewBinding) this.binding).icon.setVisibility(node.getLevel() == 0 ? 0 : 8);
            // The arrow shows the node's current expanded flag at bind time.
            if (node.isExpanded()) {
                showExpandedArrow();
            } else {
                showCollapsedArrow();
            }
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The opposite of the current state is sent. The node is not changed here, so
                    // the arrow updates only after the list is bound again.
                    callback3.accept(Boolean.valueOf(!node.isExpanded()));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

        private void showExpandedArrow() {
            ((EpisodeNodeSetViewBinding) this.binding).arrow.setImageResource(R.drawable.episode_node_arrow_up);
        }

        private void showCollapsedArrow() {
            ((EpisodeNodeSetViewBinding) this.binding).arrow.setImageResource(R.drawable.episode_node_arrow_down);
        }
    }

    /**
     * Receives row events from the adapter: episode clicks and requests to expand or collapse a
     * set.
     */
    public interface EpisodeNodeListener {
        void onEpisodeClick(Episode episode);

        void onSetExpanded(int i, TreeNode2<EpisodeNode> node, boolean expanded);
    }
}
