/*
 * Represents a point cached from the server in point_server_cache, adding the server's point
 * index.
 */
package com.vallenix.android.smartpen.db;

import com.google.gson.annotations.SerializedName;

/**
 * database point_server_cache
 */
public class PointServerBean extends FbPointBean {
    public static final String TABLE = "point_server_cache";

    public PointServerBean() {
        super();
    }

    /**
     * Copies only the inherited point fields, so serverPointId starts null.
     */
    public PointServerBean(FbPointBean s) {
        super(s);
    }

    /**
     * Read from JSON key autoIncrIdx. Migration 5→6 puts a unique index on this column.
     */
    @SerializedName("autoIncrIdx")
    public Long serverPointId;
}
