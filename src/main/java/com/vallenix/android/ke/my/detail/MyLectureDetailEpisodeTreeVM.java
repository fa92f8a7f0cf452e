/*
 * Holds the flat row list behind the episode tree. Top-level nodes are paged in by offset through
 * PagedListViewModel, while the children of a set are fetched in full on demand and inserted into
 * the same list by callers such as the adapter's expand listener. Each row is a TreeNode2 wrapper
 * whose parent and children links let one flat list show the visible part of the tree. The joined
 * tags are sent with every request. Lookups by episode id or by node scan only the current rows,
 * and expandToEpisode searches the loaded subtrees to open the path down to an episode.
 */
package com.vallenix.android.ke.my.detail;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.ke.data.BaseEpisode;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.EpisodeNode;
import com.vallenix.android.ke.data.EpisodeNodes;
import com.vallenix.android.paging2.LoadType;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseObserver;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiObservable;
import unnamed.CollectionUtils;
import unnamed.CommentService;
import unnamed.JsonUtils;
import unnamed.Maybe;
import unnamed.MutableLiveData;
import unnamed.PagedListViewModel;
import unnamed.StringUtils3;
import unnamed.TreeNode2;
import unnamed.TreeNodes;
import unnamed.CollectionUtils2;

public class MyLectureDetailEpisodeTreeVM extends PagedListViewModel<TreeNode2<EpisodeNode>, Integer> {
    /**
     * Receives the total episode count, set only from the INIT page.
     */
    private final MutableLiveData<Integer> totalCountLiveData = new MutableLiveData<>();
    private final String courseId;
    private final long lectureId;
    private final long courseSetId;
    private List<String> tags = new ArrayList<>();
    // 递归查找时经过的节点
    private List<TreeNode2<EpisodeNode>> visitedNodes;

    public MyLectureDetailEpisodeTreeVM(String courseId, long lectureId, long courseSetId) {
        this.courseId = courseId;
        this.lectureId = lectureId;
        this.courseSetId = courseSetId;
    }

    public MutableLiveData<Integer> getTotalCountLiveData() {
        return totalCountLiveData;
    }

    @Override
    public void loadPage(@NonNull LoadType type, @NonNull Integer key, int size, @NonNull PagedListViewModel.PagedCallback<TreeNode2<EpisodeNode>> callback) {
        String tag = joinTags();
        // Always loads top-level nodes (parent 0), using the key as the row offset.
        CommentService.getInstance().getEpisodeNodes(courseId, lectureId, courseSetId, 0,
                        tag, key, size)
                .subscribe(new BaseObserver<BaseRsp<EpisodeNodes>>() {
                    @Override
                    public void onData(@NonNull BaseRsp<EpisodeNodes> data) {
                        List<EpisodeNode> nodes = data.getData().getEpisodeNodes();
                        if (type == LoadType.INIT) {
                            totalCountLiveData.setValue(data.getData().getEpisodeCount());
                        }
                        List<TreeNode2<EpisodeNode>> treeNodes = TreeNodes.wrap(nodes, 0, null);
                        callback.onSuccess(treeNodes);
                    }

                    @Override
                    public void onHttpError(int errorCode, Throwable cause) {
                        super.onHttpError(errorCode, cause);
                        callback.onError(cause);
                    }
                });
    }

    @Override
    @NonNull
    public Integer createInitialKey() {
        return 0;
    }

    @NonNull
    @Override
    public Integer computeNextKey(@NonNull Integer oldKey, @Nullable List<TreeNode2<EpisodeNode>> items) {
        // The next key is the offset after the rows just received: key 0 with 20 items gives 20,
        // and a null list leaves the key unchanged.
        return items != null ? oldKey + items.size() : oldKey;
    }

    // 同步获取一页节点
    private List<EpisodeNode> fetchEpisodeNodes(String courseId, long lectureId, long courseSetId,
                                                long parentNode, String tag, int offset, int size) {
        // blockingFirst holds the calling thread until the first response arrives.
        return CommentService.getInstance().getEpisodeNodes(courseId, lectureId, courseSetId,
                        parentNode, tag, offset, size)
                .map(rsp -> rsp.getData().getEpisodeNodes())
                .blockingFirst();
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String joinTags() {
        // Returns null instead of an empty string when there are no tags; for example, ["a","b"]
        // becomes "a,b".
        return CollectionUtils.isEmpty(tags) ? null : StringUtils3.join(tags, ",");
    }

    public void updateEpisodeWatch(long episodeId, BaseEpisode.EpisodeWatch watch) {
        if (CollectionUtils2.isEmpty(getItems())) {
            return;
        }
        // Only rows currently in the flat list are found, so an episode inside a collapsed set is
        // not updated.
        int index = indexOfEpisode(episodeId);
        if (index >= 0) {
            TreeNode2<EpisodeNode> node = getItems().get(index);
            BaseEpisode episode = node.getData().getEpisode();
            episode.setEpisodeWatch(watch);
            // The changed episode is written back as JSON into the node's payload, and replaceItem
            // then puts the node back at the same index.
            node.getData().setPayload(JsonUtils.getGson().toJsonTree(episode));
            replaceItem(index, node);
        }
    }

    public Maybe<List<EpisodeNode>> fetchAllEpisodeNodes(String courseId, long lectureId,
                                                         long courseSetId,
                                                         long parentNode,
                                                         String tag) {
        // Requests pages of 20 children at offsets 0, 20, 40 and so on; takeUntil stops after the
        // first page shorter than 20 and keeps that page, and reduce appends every page to the
        // first list. For example, 45 children come as pages of 20, 20 and 5, while exactly 40
        // need a third, empty page before the paging stops.
        return ApiObservable.range(0, Integer.MAX_VALUE).map(it -> {
                    int size = 20;
                    return fetchEpisodeNodes(courseId, lectureId, courseSetId, parentNode, tag,
                            it * size, size);
                }).takeUntil(it -> it.size() < 20)
                .reduce((t1, t2) -> {
                    t1.addAll(t2);
                    return t1;
                });
    }

    /**
     * Depth-first search that goes through loaded children only and treats node type 3 as a leaf
     * episode; expandToEpisode creates visitedNodes before calling it.
     */
    private Episode findEpisodeById(TreeNode2<EpisodeNode> node, long episodeId) {
        // Records the path from the searched node down to the match. Nodes of branches that do
        // not contain the match are removed again.
        visitedNodes.add(node);
        if (node.getData().getNodeType() == 3) {
            Episode episode = node.getData().getEpisode();
            if (episode != null && episode.getId() == episodeId) {
                return episode;
            } else {
                visitedNodes.remove(visitedNodes.size() - 1);
                return null;
            }
        } else if (node.hasChildren()) {
            for (TreeNode2<EpisodeNode> child : node.getChildren()) {
                Episode episode = findEpisodeById(child, episodeId);
                if (episode != null) {
                    return episode;
                }
            }
        }
        visitedNodes.remove(visitedNodes.size() - 1);
        return null;
    }

    public boolean expandToEpisode(long episodeId) {
        List<TreeNode2<EpisodeNode>> items = getItems();
        if (CollectionUtils2.isEmpty(items)) {
            return false;
        }
        // Every current row, child rows included, is tried as a search root, each time with an
        // emptied path.
        for (int i = 0; i < items.size(); i++) {
            TreeNode2<EpisodeNode> node = items.get(i);
            if (visitedNodes == null) {
                visitedNodes = new ArrayList<>();
            } else {
                visitedNodes.clear();
            }
            if (findEpisodeById(node, episodeId) != null) {
                if (!CollectionUtils2.isEmpty(visitedNodes)) {
                    // The path runs from the root down to the match, so each node is expanded
                    // before its child is reached, and indexOfNode then finds that child among the
                    // rows inserted one step earlier.
                    for (TreeNode2<EpisodeNode> child : visitedNodes) {
                        // Each collapsed node on the path with loaded children is expanded, and its
                        // children are inserted right after that node's row.
                        if (child.hasChildren() && !child.isExpanded()) {
                            child.setExpandState(1);
                            insertItems(indexOfNode(child) + 1,
                                    child.getChildren(), getNextKey());
                        }
                    }
                    // Returns true once the episode is found, even if every node on the path was
                    // already expanded; episodes under sets whose children were never fetched are
                    // not found, and the method returns false.
                    return true;
                }
            }
        }
        return false;
    }

    public int indexOfEpisode(long episodeId) {
        List<TreeNode2<EpisodeNode>> items = getItems();
        if (CollectionUtils2.isEmpty(items)) {
            return -1;
        }
        for (int i = 0; i < items.size(); i++) {
            TreeNode2<EpisodeNode> node = items.get(i);
            // Only episode rows (node type 3) are compared.
            if (node.getData().getNodeType() != 3) {
                continue;
            }
            BaseEpisode episode = node.getData().getEpisode();
            if (episode != null && episode.getId() == episodeId) {
                return i;
            }
        }
        return -1;
    }

    public int indexOfNode(TreeNode2<EpisodeNode> node) {
        List<TreeNode2<EpisodeNode>> items = getItems();
        if (CollectionUtils2.isEmpty(items)) {
            return -1;
        }
        for (int i = 0; i < items.size(); i++) {
            // Compares by reference, so a different node object with equal contents is not found.
            if (node == items.get(i)) {
                return i;
            }
        }
        return -1;
    }
}
