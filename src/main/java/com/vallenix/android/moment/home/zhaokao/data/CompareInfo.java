/*
 * Holds data for comparing positions: their ids and names, plus two lists of named rows, each row
 * carrying one string per value.
 */
package com.vallenix.android.moment.home.zhaokao.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class CompareInfo extends BaseData {

    public List<PositionNameInfo> positionNames;
    public List<ContentInfo> positionInfos;
    public List<ContentInfo> positionRequirements;

    public static class PositionNameInfo extends BaseData{

        public long positionId;
        public String positionName;
    }

    public static class ContentInfo extends BaseData{

        public String fieldName;

        public List<String> datas;

        /**
         * Marked transient, so Gson and Java serialization leave it out of JSON and serialized
         * output.
         */
        public transient int localHeaderType;
    }
}
