package unnamed;

public final class SubtreeCollector extends NodeHandler {

	public SubtreeCollector(NodeSource source) {
		super(source);
	}


	@Override
    public void onNode(int node, int other, FrameParams frameParams, FrameData frameData) {

		// Base handling runs before the subtree is collected.
		super.onNode(node, other, frameParams, frameData);

		// Gather the node's subtree into a fresh handler and attach it.
		NodeHandler subtreeCollector = new NodeHandler(null);
        collectSubtree(frameData, subtreeCollector, 0);
		// Each call attaches a new child, so handling a node twice adds two subtrees.
		addChild(subtreeCollector);
	}
}
