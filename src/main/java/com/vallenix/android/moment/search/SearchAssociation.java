/*
 * One suggestion row returned by the association request: its text, a show type that picks the
 * badge, a hot flag and the target it leads to.
 */
package com.vallenix.android.moment.search;

import com.vallenix.android.common.data.BaseData;

public class SearchAssociation extends BaseData {
    public String text;
    public int showType;
    public int isHotQuery;
    public int targetId;
    public int targetType;

    public int getShowType() {
        return showType;
    }

    public int getTargetId() {
        return targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public String getText() {
        return text;
    }

    /**
     * Only the value 1 counts as hot; 0 or any other number reads as false.
     */
    public boolean isHotQuery() {
        return isHotQuery == 1;
    }
}
