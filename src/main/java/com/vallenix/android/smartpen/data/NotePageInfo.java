/*
 * A note page entry pairing a page index, read from pageNum, with an update time.
 */
package com.vallenix.android.smartpen.data;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

public class NotePageInfo extends BaseData {
    @SerializedName("pageNum")
    public int pageIndex;

    public long updateTime;
}
