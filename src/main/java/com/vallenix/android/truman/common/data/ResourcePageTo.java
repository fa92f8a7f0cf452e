package com.vallenix.android.truman.common.data;

/**
 * A page change on a resource; page_num is the target page.
 */
public class ResourcePageTo {
    public int resource_type;
    public int resource_id;
    public int page_num;

    public int getPageNum() {
        return page_num;
    }

    public int getResourceId() {
        return resource_id;
    }

    public int getResourceType() {
        return resource_type;
    }
}
