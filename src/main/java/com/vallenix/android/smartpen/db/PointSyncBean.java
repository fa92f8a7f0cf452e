/*
 * Represents a point row in the point_sync table, with no extra fields.
 */
package com.vallenix.android.smartpen.db;

/**
 * database point_sync
 */
public class PointSyncBean extends FbPointBean {
    public static final String TABLE = "point_sync";
}
