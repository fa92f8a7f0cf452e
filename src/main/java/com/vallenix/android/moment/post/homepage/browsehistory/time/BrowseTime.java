package com.vallenix.android.moment.post.homepage.browsehistory.time;

import com.vallenix.android.common.data.BaseData;

/**
 * 浏览记录中的时间分割项
 */
public class BrowseTime extends BaseData {

    /**
     * Time passed to TimeUtils.formatDate for the divider title.
     */
    public long time;

}
