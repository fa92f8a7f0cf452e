package unnamed;

import com.vallenix.android.business.ke.data.NodeWrapper;

import java.util.ArrayList;
import java.util.List;

/** Builds tree rows from data and lists the rows that an expanded node shows below itself. */
public final class TreeNodes {

    /** One node a item, all at the given depth under the given parent. */
    public static <T> List<TreeNode2<T>> wrap(List<T> items, int depth, TreeNode2<T> parent) {
        List<TreeNode2<T>> nodes = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                nodes.add(new TreeNode2<>(item, depth, parent));
            }
        }
        return nodes;
    }

    /** The node's children in order, each followed by the rows of its own subtree when expanded. */
    public static <T> List<TreeNode2<T>> flatten(TreeNode2<T> node) {
        List<TreeNode2<T>> rows = new ArrayList<>();
        if (node.hasChildren()) {
            for (TreeNode2<T> child : node.getChildren()) {
                rows.add(child);
                if (child.isExpanded()) {
                    rows.addAll(flatten(child));
                }
            }
        }
        return rows;
    }

    /**
     * Rows for a tree that came whole from the server: each wrapper's node at the given depth,
     * followed by its own children's rows; a node with children shows expanded.
     */
    public static <T> List<TreeNode2<T>> flatten(List<NodeWrapper<T>> wrappers, int depth, TreeNode2<T> parent) {
        List<TreeNode2<T>> rows = new ArrayList<>();
        if (wrappers != null) {
            for (NodeWrapper<T> wrapper : wrappers) {
                TreeNode2<T> node = new TreeNode2<>(wrapper.getNode(), depth, parent);
                rows.add(node);
                List<TreeNode2<T>> childRows = flatten(wrapper.getChildren(), depth + 1, node);
                if (!childRows.isEmpty()) {
                    List<TreeNode2<T>> children = new ArrayList<>();
                    for (TreeNode2<T> row : childRows) {
                        if (row.parent == node) {
                            children.add(row);
                        }
                    }
                    node.setChildren(children);
                    node.setExpandState(1);
                    rows.addAll(childRows);
                }
            }
        }
        return rows;
    }
}
