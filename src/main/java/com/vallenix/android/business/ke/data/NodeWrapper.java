/*
 * Generic tree node that wraps one value, its child nodes of the same shape and an integer total.
 */
package com.vallenix.android.business.ke.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class NodeWrapper<T> extends BaseData {

    public List<NodeWrapper<T>> children;
    public T node;
    public int total;

    public List<NodeWrapper<T>> getChildren() {
        return children;
    }

    public T getNode() {
        return node;
    }

    public int getTotal() {
        return total;
    }
}
