/*
 * Recursive tree node: one KefuConfigItem value plus its child nodes.
 */
package com.vallenix.android.kefu.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class KefuConfigNode extends BaseData {

    public KefuConfigItem value;
    public List<KefuConfigNode> children;
}
