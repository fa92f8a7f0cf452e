/*
 * Classifier descriptor that also exposes its child items and whether it has content.
 */
package unnamed;

import java.util.List;

public interface TreeNode extends ClassifierDescriptor, HasVisibility, Selectable, Substitutable<TreeNode> {
    List<TreeItem> getChildren();

    boolean hasContent();
}
