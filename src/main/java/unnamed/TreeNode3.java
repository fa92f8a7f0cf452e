/*
 * A named tree node with a description, metadata, child type references and a leaf flag.
 */
package unnamed;

import java.util.List;

public interface TreeNode3 extends TypeRef {

    public String getName();

    public String getDescription();

    public TreeMeta getMeta();

    public List<TypeRef> getChildren();

    public boolean isLeaf();
}
