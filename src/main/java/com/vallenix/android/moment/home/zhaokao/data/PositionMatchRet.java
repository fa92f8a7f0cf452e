/*
 * Result of matching a position: an uninterest flag and a detail block with a match degree, line
 * ranges, per-field match rows and other required text.
 */
package com.vallenix.android.moment.home.zhaokao.data;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PositionMatchRet extends BaseData {
    public boolean uninterest;
    /**
     * Gson reads and writes this field under the JSON key positionMatchedDetail instead of the
     * field name.
     */
    @SerializedName("positionMatchedDetail")
    public MatchDetail matchDetail;

    public static class MatchDetail extends BaseData {
        public int matchDegree;
        public List<LineRange> mergeLines;
        public List<MatchedInfo> matchedInfos;
        public String otherRequired;
    }

    public static final class LineRange extends BaseData {
        public int start;
        public int end;
    }

    public static final class MatchedInfo extends BaseData {
        public String fieldName;
        public String positionRequired;
        public String resumeContent;
        // matchType: 0 未知 1 匹配 2 不匹配
        public int matchType;
    }
}
