package unnamed;

import java.util.List;

/**
 * One row of a tree shown as a flat list: its data, its depth (0 at the top), its parent, the
 * children loaded so far, whether it is expanded (expand state 1) and whether a load was started.
 */
public class TreeNode2<T> {
    public final T data;
    public final int depth;
    public final TreeNode2<T> parent;
    public List<TreeNode2<T>> children;
    public int expandState;
    public boolean loading;

    public TreeNode2(T data, int depth, TreeNode2<T> parent) {
        this.data = data;
        this.depth = depth;
        this.parent = parent;
    }

    public T getData() {
        return data;
    }

    public int getDepth() {
        return depth;
    }

    public int getLevel() {
        return depth;
    }

    public boolean isExpanded() {
        return expandState == 1;
    }

    public void setExpandState(int expandState) {
        this.expandState = expandState;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean hasChildren() {
        return children != null && !children.isEmpty();
    }

    public List<TreeNode2<T>> getChildren() {
        return children;
    }

    public void setChildren(List<TreeNode2<T>> children) {
        this.children = children;
    }
}
