/*
 * Builds the request body from the spec items to send, copied in their given order. An empty list
 * gives a request whose labels list is empty, not null.
 */
package com.vallenix.android.ke.detail.spec;

import com.vallenix.android.common.data.BaseData;

import java.util.LinkedList;
import java.util.List;

import unnamed.StringUtils;

public class SpecRequest extends BaseData {
    public List<SpecItem> labels = new LinkedList<>();

    public void add(SpecItem specItem) {
        labels.add(specItem);
    }

    public static SpecRequest make(List<SpecItem> specItems) {
        SpecRequest request = new SpecRequest();
        if (StringUtils.isEmpty(specItems)){
            return request;
        }
        for (SpecItem specItem: specItems) {
            request.add(specItem);
        }
        return request;
    }
}
