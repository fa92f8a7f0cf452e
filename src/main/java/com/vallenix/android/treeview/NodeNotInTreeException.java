/*
 * Unchecked exception reporting that the given node id is not in the tree.
 */
package com.vallenix.android.treeview;

public class NodeNotInTreeException extends RuntimeException {
    public static final long serialVersionUID = 1L;

    public NodeNotInTreeException(String nodeId) {
        super("The tree does not contain the node specified: " + nodeId);
    }
}
