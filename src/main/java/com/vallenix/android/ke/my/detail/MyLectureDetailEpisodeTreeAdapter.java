/*
 * Shows a lecture's episode tree as a flat RecyclerView list, where episode-set rows (node type 1)
 * and episode rows (node type 3) each get their own view holder. Each row is bound together with
 * its previous and next rows, so holders can see their neighbours. Expand and collapse clicks on
 * set rows go to an OnExpandClickListener. DefaultOnExpandClickListener either inserts already
 * loaded children through MyLectureDetailEpisodeTreeVM or fetches them first, keeping at most one
 * pending request per episode set. Set rows ignore expand clicks until setExpandClickListener has
 * been called.
 */
package com.vallenix.android.ke.my.detail;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.EpisodeNode;
import com.vallenix.android.business.ke.data.EpisodeSet;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.retrofit.observer.BaseApiObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.Callback3;
import unnamed.CollectionUtils2;
import unnamed.Disposable;
import unnamed.EpisodeSetViewHolder;
import unnamed.ItemListAdapter;
import unnamed.LectureEpisodeViewHolder;
import unnamed.MainScheduler;
import unnamed.MarkRenderer;
import unnamed.Schedulers;
import unnamed.TreeNode2;
import unnamed.TreeNodes;

public class MyLectureDetailEpisodeTreeAdapter extends ItemListAdapter<TreeNode2<EpisodeNode>, RecyclerView.ViewHolder> {
    /**
     * Time of the last attach that refreshHolder handled; it starts at 0, so the first attach is
     * always handled.
     */
    private long lastClickTime = 0;
    /**
     * Passed to the observer of child fetches in DefaultOnExpandClickListener, which reaches it
     * through the adapter.
     */
    private final MarkRenderer loadingView;
    private final String courseId;
    @Nullable
    private final Lecture lecture;
    /**
     * Only affects episode-set rows, and only together with the extra conditions checked in
     * onBindViewHolder.
     */
    private boolean editable;
    @NonNull
    private final Callback3<Episode> episodeProvider;
    private MyLectureDetailEpisodeTreeAdapter.OnExpandClickListener expandClickListener;

    public MyLectureDetailEpisodeTreeAdapter(MarkRenderer loadingView,
                                             String courseId, @Nullable Lecture lecture,
                                             @NonNull Callback3<Episode> episodeProvider) {
        this.loadingView = loadingView;
        this.courseId = courseId;
        this.lecture = lecture;
        this.episodeProvider = episodeProvider;
    }

    /**
     * Maps node type 1 to view type 101 and node type 3 to 102, matching the holders created in
     * onCreateViewHolder; out-of-range positions and any other node type give -1.
     */
    @Override
    public int getItemViewType(int position) {
        TreeNode2<EpisodeNode> item = getItemAt(position);
        if (item == null) {
            return -1;
        }
        switch (item.getData().getNodeType()) {
            case 1:
                return 101;
            case 3:
                return 102;
            default:
                return -1;
        }
    }

    /**
     * Bounds-checked lookup, so callers can pass position - 1 or position + 1 at the list edges
     * and get null back.
     */
    @Nullable
    public TreeNode2<EpisodeNode> getItemAt(int position) {
        if (position >= 0 && position < getItemCount()) {
            return getItem(position);
        } else {
            return null;
        }
    }

    // holder附加到窗口时调用，100ms内只处理一次
    public void refreshHolder(@NonNull RecyclerView.ViewHolder holder) {
        // One timestamp is shared by all holders, so of several holders attached within 100 ms
        // only the first is tracked; for example, an attach 60 ms after the last handled one is
        // skipped, and one 150 ms after is handled and resets the timestamp.
        long duration = System.currentTimeMillis() - lastClickTime;
        if (duration < 100) {
            return;
        }
        if (holder instanceof EpisodeSetViewHolder) {
            ((EpisodeSetViewHolder) holder).trackClip();
        } else if (holder instanceof LectureEpisodeViewHolder) {
            ((LectureEpisodeViewHolder) holder).trackStatusClick();
        }
        lastClickTime = System.currentTimeMillis();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setExpandClickListener(MyLectureDetailEpisodeTreeAdapter.OnExpandClickListener expandClickListener) {
        this.expandClickListener = expandClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Row 0 gets null as its previous item and the last row gets null as its next item,
        // because getItemAt returns null out of range.
        if (holder instanceof LectureEpisodeViewHolder) {
            ((LectureEpisodeViewHolder) holder).bindEpisode(courseId, lecture, getItemAt(position), getItemAt(position - 1),
                    getItemAt(position + 1), episodeProvider);
        } else if (holder instanceof EpisodeSetViewHolder) {
            TreeNode2<EpisodeNode> node = getItemAt(position);
            // A set row is editable only when editing is on and the row is a collapsed, top-level
            // node that is not loading; while its children are being fetched, the row stays
            // non-editable.
            boolean editable = this.editable
                    && (node.getDepth() == 0)
                    && !node.isExpanded()
                    && !node.isLoading();
            ((EpisodeSetViewHolder) holder).bind(editable, courseId, lecture, node, getItemAt(position - 1),
                    getItemAt(position + 1), expanded -> {
                        if (expandClickListener != null) {
                            // The adapter position is read at click time rather than captured at
                            // bind time, because inserting or removing rows can move this row
                            // after it was bound.
                            expandClickListener.onExpandClick(holder.getBindingAdapterPosition(), node,
                                    expanded);
                        }
                    });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 101) {
            return new EpisodeSetViewHolder(parent);
        } else if (viewType == 102) {
            return new LectureEpisodeViewHolder(parent);
        }
        return null;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Runs the throttled tracking each time a holder is attached.
        refreshHolder(holder);
    }

    public interface OnExpandClickListener {
        void onExpandClick(int position, TreeNode2<EpisodeNode> node, boolean expanded);
    }

    public static class DefaultOnExpandClickListener implements MyLectureDetailEpisodeTreeAdapter.OnExpandClickListener {
        private final MyLectureDetailEpisodeTreeVM viewModel;
        private final MyLectureDetailEpisodeTreeAdapter adapter;
        private final String courseId;
        private final long lectureId;
        private final long courseSetId;
        /**
         * Disposables of unfinished child fetches, keyed by episode-set id; onSubscribe adds an
         * entry, and a result or an HTTP error removes it.
         */
        private final Map<Long, Disposable> pendingRequests = new HashMap<>();

        public DefaultOnExpandClickListener(@NonNull MyLectureDetailEpisodeTreeVM viewModel,
                                            @NonNull MyLectureDetailEpisodeTreeAdapter adapter,
                                            String courseId, long lectureId, long courseSetId) {
            this.viewModel = viewModel;
            this.adapter = adapter;
            this.courseId = courseId;
            this.lectureId = lectureId;
            this.courseSetId = courseSetId;
        }

        @Override
        public void onExpandClick(int position, TreeNode2<EpisodeNode> node, boolean expanded) {
            EpisodeSet episodeSet = node.getData().getEpisodeSet();
            // Every click marks the node as loading, which keeps its row non-editable until the
            // click has been handled.
            node.setLoading(true);
            if (expanded) {
                // The expand state is set before any children exist, so during a fetch the node is
                // already marked expanded while it is still loading.
                node.setExpandState(1);
                if (node.hasChildren()) {
                    node.setLoading(false);
                    // Children loaded earlier are reused: the rows from TreeNodes.flatten(node) go
                    // directly below the clicked row, with no request.
                    viewModel.insertItems(position + 1, TreeNodes.flatten(node),
                            viewModel.getNextKey());
                } else {
                    // A fetch still running for the same set is disposed first, so only the latest
                    // request can insert children.
                    Disposable d = pendingRequests.get(node.getData().getEpisodeSet().getId());
                    if (d != null && !d.isDisposed()) {
                        d.dispose();
                    }
                    // fetchAllEpisodeNodes blocks while it pages, which is why it is subscribed on
                    // a new thread and its result is observed on the main scheduler.
                    viewModel.fetchAllEpisodeNodes(courseId, this.lectureId, courseSetId,
                                    episodeSet.getId(), viewModel.joinTags())
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(MainScheduler.get())
                            .subscribe(new BaseApiObserver<List<EpisodeNode>>(adapter.loadingView) {

                                @Override
                                public void onHttpError(int errorCode, Throwable cause) {
                                    super.onHttpError(errorCode, cause);
                                    node.setLoading(false);
                                    pendingRequests.remove(node.getData().getEpisodeSet().getId());
                                }

                                @Override
                                public void onResult(@NonNull List<EpisodeNode> nodes) {
                                    node.setLoading(false);
                                    // The row is looked up again by identity because rows may have
                                    // moved while the request ran, so the click-time position
                                    // could be stale.
                                    int index = viewModel.indexOfNode(node);
                                    if (!CollectionUtils2.isEmpty(nodes)) {
                                        // Children are wrapped one level deeper than the clicked
                                        // node, with that node as their parent, and are then
                                        // inserted directly after it.
                                        List<TreeNode2<EpisodeNode>> flatten = TreeNodes.wrap(nodes, node.getDepth() + 1, node);
                                        node.setChildren(flatten);
                                        viewModel.insertItems(index + 1, node.getChildren(),
                                                viewModel.getNextKey());
                                    } else {
                                        // With no children nothing is inserted, so the whole list
                                        // is rebound to show the cleared loading state.
                                        adapter.notifyDataSetChanged();
                                    }
                                    pendingRequests.remove(node.getData().getEpisodeSet().getId());
                                }

                                @Override
                                public void onSubscribe(@NonNull Disposable d) {
                                    pendingRequests.put(node.getData().getEpisodeSet().getId(), d);
                                }
                            });
                }
            } else {
                node.setLoading(false);
                if (node.hasChildren()) {
                    // Collapsing removes the rows from TreeNodes.flatten(node) but keeps the
                    // node's children, so a later expand can reinsert them without fetching.
                    viewModel.removeItems(TreeNodes.flatten(node), viewModel.getNextKey());
                    node.setExpandState(0);
                } else {
                    node.setExpandState(0);
                    // No rows change here, so the list is rebound to show the collapsed state.
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
