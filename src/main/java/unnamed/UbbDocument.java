package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A parsed UBB text: its paragraphs, and every node in text order. The leaves (labels "text", "img"
 * and "tex") hold their text, url or formula source in their description.
 */
public class UbbDocument {
    public final List<BaseTagElement> children = new ArrayList<>();
    public final List<BaseTagElement> nodes = new ArrayList<>();

    public List<BaseTagElement> getChildren() {
        return children;
    }

    public List<BaseTagElement> findTags(String tagName) {
        List<BaseTagElement> tags = new ArrayList<>();
        for (BaseTagElement node : nodes) {
            if (tagName != null && tagName.equals(node.getLabel())) {
                tags.add(node);
            }
        }
        return tags;
    }

    /**
     * The leaves inside the paragraph, in text order.
     */
    public List<BaseTagElement> getLeaves(BaseTagElement paragraph) {
        List<BaseTagElement> leaves = new ArrayList<>();
        for (BaseTagElement node : nodes) {
            if (isLeaf(node) && isInside(node, paragraph)) {
                leaves.add(node);
            }
        }
        return leaves;
    }

    public static boolean isLeaf(BaseTagElement node) {
        String label = node.getLabel();
        return "text".equals(label) || "img".equals(label) || "tex".equals(label) || "num".equals(label);
    }

    public static boolean isInside(BaseTagElement node, BaseTagElement ancestor) {
        for (BaseTagElement p = node.getParent(); p != null; p = p.getParent()) {
            if (p == ancestor) {
                return true;
            }
        }
        return false;
    }
}
