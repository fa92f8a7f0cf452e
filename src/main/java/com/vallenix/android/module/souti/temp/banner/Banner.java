package com.vallenix.android.module.souti.temp.banner;

import com.vallenix.android.common.data.BaseData;

/**
 * One banner image: what it shows, the url it opens and its description.
 */
public class Banner extends BaseData {
    public int id;
    public String imageUrl;
    public String url;
    public String content;

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }
}
