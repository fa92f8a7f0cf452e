package com.vallenix.android.business.ke.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * A list of file URLs, as the replay path endpoints return them.
 */
public class Urls extends BaseData {
    public List<String> urls;

    public List<String> getUrls() {
        return urls;
    }
}
