/*
 * Wraps the list of replier users inside a recommended item, as RecommendInfo.getRepliers converts
 * it from JSON.
 */
package com.vallenix.android.business.moment.bean;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;
import java.util.List;

public class RecommendRepliers extends BaseData implements Serializable {
    public List<UserInfo> repliers;

    public List<UserInfo> getRepliers() {
        return repliers;
    }
}
