/*
 * A chapter node in a tree that covers a run of page indexes and is identified by id for equality.
 */
package com.vallenix.android.smartpen.data;

import androidx.annotation.Nullable;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Chapter extends BaseData {
    public long id;
    public long parentId;
    @SerializedName("startIndex")
    public int pageStartIndex;
    @SerializedName("count")
    public int pageCount;
    public String title;
    public List<Chapter> children;

    /**
     * index是否在此章节的范围内
     */
    public boolean contains(int index) {
        // Half-open: start 4 with count 3 covers indexes 4, 5 and 6.
        return index >= pageStartIndex && index < pageStartIndex + pageCount;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == null) {
            return false;
        }

        if (!(obj instanceof Chapter)) {
            return false;
        }

        // Only id is compared, so chapters with different titles or ranges but the same id are
        // equal.
        return id == ((Chapter) obj).id;
    }

    @Override
    public Chapter clone() {
        // The copy leaves children null, so it duplicates this node without its subtree.
        Chapter c = new Chapter();
        c.id = id;
        c.parentId = parentId;
        c.pageStartIndex = pageStartIndex;
        c.pageCount = pageCount;
        c.title = title;
        return c;
    }
}
