package unnamed;

import java.util.List;

/**
 * 有子节点时的节点
 **/
public interface NodeWithChildren extends Node {

    /**
     * 获取子节点列表
     *
     * @return 子节点列表
     */
    List<Node> getChildren();
}
