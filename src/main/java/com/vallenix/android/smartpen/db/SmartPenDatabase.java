/*
 * Defines the Room database for pen points and key/value pairs, and exposes a point DAO and a kv
 * DAO. getInstance returns whatever is stored in the public static instance field, which is null
 * until something assigns it. The static block builds migration steps from schema version 1 up to
 * 6, each running raw SQL against the SupportSQLiteDatabase. The last step calls rebuildKv, which
 * recreates the kv table through rebuildKvTable.
 */
package com.vallenix.android.smartpen.db;

import androidx.room.RoomDatabase;

import unnamed.AutoMigration;
import unnamed.KvDao;
import unnamed.PointDao;
import unnamed.SupportSQLiteDatabase;

public abstract class SmartPenDatabase extends RoomDatabase {
    public static SmartPenDatabase instance;

    public abstract PointDao pointDao();

    public abstract KvDao kvDao();

    public static SmartPenDatabase getInstance() {
        return instance;
    }

    static {
        new AutoMigration(1, 2) {
            @Override
            public void migrate(SupportSQLiteDatabase db) {
                // Rows in both dropped tables are lost. point_sync is then created with the same
                // columns that FbPointBean.convert writes, plus id.
                db.execSQL("DROP TABLE IF EXISTS pointsyncbean");
                db.execSQL("DROP TABLE IF EXISTS point_server_cache");
                db.execSQL("CREATE TABLE IF NOT EXISTS `point_sync` (`color` INTEGER , `id` INTEGER PRIMARY KEY AUTOINCREMENT , `paper_type` INTEGER , `press` INTEGER , `smartpenPageId` BIGINT , `smartpenRawWidth` FLOAT , `smartpenTime` BIGINT , `stroke_end` SMALLINT , `stroke_start` SMALLINT , `stroke_width` INTEGER , `uid` BIGINT , `x` FLOAT , `y` FLOAT )");
            }
        };

        new AutoMigration(2, 3) {
            @Override
            public void migrate(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS point_server_cache");
                // Removes every kv key that starts with lastServerPointId-, so none survive the
                // emptied server cache.
                db.execSQL("DELETE FROM kv WHERE `key` LIKE 'lastServerPointId-%'");
            }
        };

        new AutoMigration(3, 4) {
            @Override
            public void migrate(SupportSQLiteDatabase db) {
                // Recreates the server cache with an extra serverPointId column ahead of the
                // shared point columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS `point_server_cache` (`serverPointId` BIGINT , `color` INTEGER , `id` INTEGER PRIMARY KEY AUTOINCREMENT , `paper_type` INTEGER , `press` INTEGER , `smartpenPageId` BIGINT , `smartpenRawWidth` FLOAT , `smartpenTime` BIGINT , `stroke_end` SMALLINT , `stroke_start` SMALLINT , `stroke_width` INTEGER , `uid` BIGINT , `x` FLOAT , `y` FLOAT )");
            }
        };

        // Carries no SQL: a version 4 database moves to 5 with no schema change.
        new AutoMigration(4, 5) {
            @Override
            public void migrate(SupportSQLiteDatabase db) {
            }
        };

        new AutoMigration(5, 6) {
            @Override
            public void migrate(SupportSQLiteDatabase db) {
                db.execSQL("DROP INDEX IF EXISTS index_smartpen_time");
                db.execSQL("CREATE INDEX IF NOT EXISTS point_sync_smartpenPageId_idx on `point_sync` (`smartpenPageId`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS point_sync_smartpenTime_idx on `point_sync` (`smartpenTime`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS point_server_cache_smartpenPageId_idx on `point_server_cache` (`smartpenPageId`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS point_server_cache_smartpenTime_idx on `point_server_cache` (`smartpenTime`)");
                // In SQLite, building this unique index fails if two cached rows already share a
                // serverPointId.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS point_server_cache_serverPointId_idx on `point_server_cache` (`serverPointId`)");

                // Runs after the index work, in the same migrate call.
                SmartPenDatabase.rebuildKv(db);
            }
        };
    }

    public static void rebuildKv(SupportSQLiteDatabase db) {
        rebuildKvTable(db);
    }

    public static void rebuildKvTable(SupportSQLiteDatabase db) {
        // Uses plain CREATE TABLE, so this fails if new_kv already exists. Declaring key as NOT
        // NULL with a PRIMARY KEY needs a fresh table, because SQLite cannot add these constraints
        // to an existing one.
        db.execSQL("CREATE TABLE new_kv (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))");
        // Fails if kv holds a null key or the same key twice, since new_kv forbids both.
        db.execSQL("INSERT INTO new_kv (`key`,`value`) SELECT `key`,`value` FROM kv");
        // The old table must be dropped before the rename, so that the name kv is free.
        db.execSQL("DROP TABLE kv");
        db.execSQL("ALTER TABLE new_kv RENAME TO kv");
    }
}
