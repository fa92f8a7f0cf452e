/*
 * A tree element that keeps an ordered list of child elements. addChild makes this node the
 * child's parent before appending the child.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class CompositeNode extends BaseTagElement {
    public List<BaseTagElement> children = new ArrayList<>();

    public void addChild(BaseTagElement child) {
        child.setParent(this);
        children.add(child);
    }

    /**
     * Returns the live list rather than a copy, so children added through it skip setParent.
     */
    public List<BaseTagElement> getChildren() {
        return children;
    }

    /**
     * Returns null instead of throwing when there are no children.
     */
    public BaseTagElement getLastChild() {
        if (children.size() == 0) {
            return null;
        }
        return children.get(children.size() - 1);
    }
}
