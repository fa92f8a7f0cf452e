/*
 * Unchecked exception signalling an attempt to add a node already present, naming both nodes.
 */
package com.vallenix.android.treeview;

public class NodeAlreadyInTreeException extends RuntimeException {
    public static final long serialVersionUID = 1L;

    public NodeAlreadyInTreeException(String nodeToAdd, String oldNodeId) {
        super("The node has already been added to the tree: " + nodeToAdd +". Old node is:" + oldNodeId);
    }
}
