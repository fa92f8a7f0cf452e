/*
 * Holds one red packet's id, brief text, start and end times, status, and the position given the
 * best luck.
 */
package com.vallenix.android.business.pay.data;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

public class RedPacketInfo extends BaseData {
    /**
     * The only status value named here, 1.
     */
    public static final int STATUS_AVAILABLE = 1;

    public long id;
    public String brief;
    public long startTime;
    public long endTime;
    public int status;
    /**
     * Under Gson this field is filled from the JSON key receiveMaxIndex.
     */
    @SerializedName("receiveMaxIndex")
    public int bestLuckPosition;
}
