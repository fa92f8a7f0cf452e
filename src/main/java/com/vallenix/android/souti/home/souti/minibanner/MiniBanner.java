package com.vallenix.android.souti.home.souti.minibanner;

import com.vallenix.android.common.data.BaseData;

/**
 * One entry of the search tab's icon row: icon url, name and the url it opens.
 */
public class MiniBanner extends BaseData {
    public int id;
    public String name;
    public String img;
    public String url;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
