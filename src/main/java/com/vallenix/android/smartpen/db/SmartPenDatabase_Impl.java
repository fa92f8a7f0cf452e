/*
 * Defines the app's SQLite schema and hands out data access objects for three tables: a text
 * key-value table and two tables of pen points, one of which also holds a server-side point id.
 * createOpenHelper wraps a delegate that creates, drops, validates and opens the schema, and plugs
 * it into the SQLite helper built from the supplied configuration. kvDao() and pointDao() each
 * lazily build one DAO bound to this database and cache it in a volatile field. clearAllTables
 * wipes all three tables in one transaction. The same three table names appear in the create,
 * drop, clear, validation and invalidation-tracker code, so adding or renaming a table means
 * changing every one of those places.
 */
package com.vallenix.android.smartpen.db;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AutoMigrationSpec;
import unnamed.DBUtil;
import unnamed.DatabaseConfiguration;
import unnamed.InvalidationTracker;
import unnamed.KvDao;
import unnamed.KvDao_Impl;
import unnamed.Migration;
import unnamed.PointDao;
import unnamed.PointDao_Impl;
import unnamed.RoomOpenHelper;
import unnamed.SupportSQLiteDatabase;
import unnamed.SupportSQLiteOpenHelper;
import unnamed.TableInfo;

/**
 * Binds the SmartPenDatabase contract to a concrete schema. It uses the inherited mDatabase and
 * mCallbacks fields, which the open-helper delegate below reads and writes.
 */
public final class SmartPenDatabase_Impl extends SmartPenDatabase {
  /**
   * Stays null until the first kvDao() call. It is volatile so that another thread reading it
   * outside the lock sees the fully built instance.
   */
  public volatile KvDao kvDao;

  public volatile PointDao pointDao;

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three DELETEs share one transaction, so a failure part way through leaves every table
      // as it was.
      super.beginTransaction();
      // No foreign keys are declared on any table, so these deletes can run in any order.
      _db.execSQL("DELETE FROM `kv`");
      _db.execSQL("DELETE FROM `point_sync`");
      _db.execSQL("DELETE FROM `point_server_cache`");
      super.setTransactionSuccessful();
    } finally {
      // This runs in finally, so the transaction is closed even when a DELETE throws and
      // setTransactionSuccessful is never reached.
      super.endTransaction();
      // Flush the write-ahead log, then compact the file when no transaction is open
      _db.t("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. A caller may have opened an outer transaction
      // that is still active after endTransaction, so the compaction is skipped in that case.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema declares no virtual tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the tables created in createAllTables, or writes to an unlisted table
    // will not be reported to observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "kv","point_sync","point_server_cache");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(
      final DatabaseConfiguration configuration) {
    // The delegate carries every schema callback. RoomOpenHelper receives it together with the two
    // hash strings passed after the anonymous class.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // key is the primary key and may not be null. value may be null, so a key can be stored
        // with no value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `kv` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))");
        // Every column except id is nullable. AUTOINCREMENT keeps ids from being reused, and the
        // DELETE in clearAllTables does not reset the sequence, so new rows continue after the
        // highest id ever issued.
        db.execSQL("CREATE TABLE IF NOT EXISTS `point_sync` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `uid` INTEGER, `smartpenPageId` INTEGER, `paper_type` INTEGER, `x` REAL, `y` REAL, `press` INTEGER, `smartpenRawWidth` REAL, `stroke_start` INTEGER, `stroke_end` INTEGER, `smartpenTime` INTEGER, `color` INTEGER, `stroke_width` INTEGER)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `point_sync_smartpenTime_idx` ON `point_sync` (`smartpenTime`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `point_sync_smartpenPageId_idx` ON `point_sync` (`smartpenPageId`)");
        // Holds the same point columns as point_sync, plus serverPointId in front of them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `point_server_cache` (`serverPointId` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `uid` INTEGER, `smartpenPageId` INTEGER, `paper_type` INTEGER, `x` REAL, `y` REAL, `press` INTEGER, `smartpenRawWidth` REAL, `stroke_start` INTEGER, `stroke_end` INTEGER, `smartpenTime` INTEGER, `color` INTEGER, `stroke_width` INTEGER)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `point_server_cache_smartpenTime_idx` ON `point_server_cache` (`smartpenTime`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `point_server_cache_smartpenPageId_idx` ON `point_server_cache` (`smartpenPageId`)");
        // The unique index rejects a second row with the same non-null serverPointId. Under
        // SQLite's rules, any number of rows may still have a null serverPointId.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `point_server_cache_serverPointId_idx` ON `point_server_cache` (`serverPointId`)");
        // The row's id is fixed, so the INSERT OR REPLACE below overwrites a single row instead of
        // adding new ones.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c5e354c680a65b9f99a3f66ded9bdbd6')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Only the three data tables are dropped here. room_master_table is left in place.
        db.execSQL("DROP TABLE IF EXISTS `kv`");
        db.execSQL("DROP TABLE IF EXISTS `point_sync`");
        db.execSQL("DROP TABLE IF EXISTS `point_server_cache`");
        // mCallbacks may be null, in which case the loop is skipped. Otherwise each entry is
        // called in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).b(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Runs before any migration step touches the tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The handle is stored and the invalidation tracker is set up before the callbacks run, so
        // the callbacks run against an initialised database object.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).c(db);
          }
        }
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase db) {
        // The Column arguments are name, declared type, not-null flag, primary-key position (1 for
        // the key column, 0 otherwise), default value and a final flag. The value 1 is used for
        // every column.
        final HashMap<String, TableInfo.Column> _columnsKv = new HashMap<String, TableInfo.Column>(2);
        _columnsKv.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
        _columnsKv.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKv = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKv = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKv = new TableInfo("kv", _columnsKv, _foreignKeysKv, _indicesKv);
        final TableInfo _existingKv = TableInfo.read(db, "kv");
        // Validation stops at the first table that differs from what the code expects. A mismatch
        // in kv means the two point tables are never read.
        if (!_infoKv.equals(_existingKv)) {
          return new RoomOpenHelper.ValidationResult(false, "kv(com.vallenix.android.storage.kvdb.Kv).\n"
                  + " Expected:\n" + _infoKv + "\n"
                  + " Found:\n" + _existingKv);
        }
        final HashMap<String, TableInfo.Column> _columnsPointSync = new HashMap<String, TableInfo.Column>(13);
        // id is marked nullable with primary-key position 1, which matches the CREATE statement:
        // it says INTEGER PRIMARY KEY and has no NOT NULL.
        _columnsPointSync.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsPointSync.put("uid", new TableInfo.Column("uid", "INTEGER", false, 0, null, 1));
        _columnsPointSync.put("smartpenPageId", new TableInfo.Column("smartpenPageId", "INTEGER", false, 0, null, 1));
        _columnsPointSync.put("paper_type", new TableInfo.Column("paper_type", "INTEGER", false, 0, null, 1));
        _columnsPointSync.put("x", new TableInfo.Column("x", "REAL", false, 0, null, 1));
        _columnsPointSync.put("y", new TableInfo.Column("y", "REAL", false, 0, null, 1));
        _columnsPointSync.put("press", new TableInfo.Column("press", "INTEGER", false, 0, null, 1));
        _columnsPointSync.put("smartpenRawWidth", new TableInfo.Column("smartpenRawWidth", "REAL", false, 0, null, 1));
        _columnsPointSync.put("stroke_start", new TableInfo.Column("stroke_start", "INTEGER", false, 0, null, 1));
        _columnsPointSync.put("stroke_end", new TableInfo.Column("stroke_end", "INTEGER", false, 0, null, 1));
        _columnsPointSync.put("smartpenTime", new TableInfo.Column("smartpenTime", "INTEGER", false, 0, null, 1));
        _columnsPointSync.put("color", new TableInfo.Column("color", "INTEGER", false, 0, null, 1));
        _columnsPointSync.put("stroke_width", new TableInfo.Column("stroke_width", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPointSync = new HashSet<TableInfo.ForeignKey>(0);
        // Only the two non-unique indexes from createAllTables are expected, each a single column
        // in ascending order. An index added by hand to the file would make validation fail.
        final HashSet<TableInfo.Index> _indicesPointSync = new HashSet<TableInfo.Index>(2);
        _indicesPointSync.add(new TableInfo.Index("point_sync_smartpenTime_idx", false, Arrays.asList("smartpenTime"), Arrays.asList("ASC")));
        _indicesPointSync.add(new TableInfo.Index("point_sync_smartpenPageId_idx", false, Arrays.asList("smartpenPageId"), Arrays.asList("ASC")));
        final TableInfo _infoPointSync = new TableInfo("point_sync", _columnsPointSync, _foreignKeysPointSync, _indicesPointSync);
        final TableInfo _existingPointSync = TableInfo.read(db, "point_sync");
        if (!_infoPointSync.equals(_existingPointSync)) {
          return new RoomOpenHelper.ValidationResult(false, "point_sync(com.vallenix.android.smartpen.db.PointSyncBean).\n"
                  + " Expected:\n" + _infoPointSync + "\n"
                  + " Found:\n" + _existingPointSync);
        }
        final HashMap<String, TableInfo.Column> _columnsPointServerCache = new HashMap<String, TableInfo.Column>(14);
        _columnsPointServerCache.put("serverPointId", new TableInfo.Column("serverPointId", "INTEGER", false, 0, null, 1));
        _columnsPointServerCache.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsPointServerCache.put("uid", new TableInfo.Column("uid", "INTEGER", false, 0, null, 1));
        _columnsPointServerCache.put("smartpenPageId", new TableInfo.Column("smartpenPageId", "INTEGER", false, 0, null, 1));
        _columnsPointServerCache.put("paper_type", new TableInfo.Column("paper_type", "INTEGER", false, 0, null, 1));
        _columnsPointServerCache.put("x", new TableInfo.Column("x", "REAL", false, 0, null, 1));
        _columnsPointServerCache.put("y", new TableInfo.Column("y", "REAL", false, 0, null, 1));
        _columnsPointServerCache.put("press", new TableInfo.Column("press", "INTEGER", false, 0, null, 1));
        _columnsPointServerCache.put("smartpenRawWidth", new TableInfo.Column("smartpenRawWidth", "REAL", false, 0, null, 1));
        _columnsPointServerCache.put("stroke_start", new TableInfo.Column("stroke_start", "INTEGER", false, 0, null, 1));
        _columnsPointServerCache.put("stroke_end", new TableInfo.Column("stroke_end", "INTEGER", false, 0, null, 1));
        _columnsPointServerCache.put("smartpenTime", new TableInfo.Column("smartpenTime", "INTEGER", false, 0, null, 1));
        _columnsPointServerCache.put("color", new TableInfo.Column("color", "INTEGER", false, 0, null, 1));
        _columnsPointServerCache.put("stroke_width", new TableInfo.Column("stroke_width", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPointServerCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPointServerCache = new HashSet<TableInfo.Index>(3);
        _indicesPointServerCache.add(new TableInfo.Index("point_server_cache_smartpenTime_idx", false, Arrays.asList("smartpenTime"), Arrays.asList("ASC")));
        _indicesPointServerCache.add(new TableInfo.Index("point_server_cache_smartpenPageId_idx", false, Arrays.asList("smartpenPageId"), Arrays.asList("ASC")));
        // Unlike the other two indexes, this one sets the second argument to true, which matches
        // the UNIQUE index created for serverPointId.
        _indicesPointServerCache.add(new TableInfo.Index("point_server_cache_serverPointId_idx", true, Arrays.asList("serverPointId"), Arrays.asList("ASC")));
        final TableInfo _infoPointServerCache = new TableInfo("point_server_cache", _columnsPointServerCache, _foreignKeysPointServerCache, _indicesPointServerCache);
        final TableInfo _existingPointServerCache = TableInfo.read(db, "point_server_cache");
        if (!_infoPointServerCache.equals(_existingPointServerCache)) {
          return new RoomOpenHelper.ValidationResult(false, "point_server_cache(com.vallenix.android.smartpen.db.PointServerBean).\n"
                  + " Expected:\n" + _infoPointServerCache + "\n"
                  + " Found:\n" + _existingPointServerCache);
        }
        // This is reached only when all three tables matched, so no message is needed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c5e354c680a65b9f99a3f66ded9bdbd6", "1bb1d7414ca974c742481bbc848ab933");
    // The SQLite configuration takes its context and file name from the database configuration and
    // uses the RoomOpenHelper as its callback, so create, upgrade and open events reach the
    // delegate above.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openHelper);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // The factory supplied in the configuration decides which SQLite helper class is actually
    // built.
    final SupportSQLiteOpenHelper _helper = configuration.openHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration>
    getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty list because no automatic migrations are declared.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // A new empty set is returned on every call, so callers can change it without affecting later
    // calls.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps each DAO interface to the converter classes its implementation reports needing.
    _typeConvertersMap.put(KvDao.class, KvDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PointDao.class, PointDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public KvDao kvDao() {
    // The fast path takes no lock once the DAO exists.
    if (kvDao != null) {
      return kvDao;
    } else {
      synchronized(this) {
        // The field is checked again under the lock so that two threads racing past the first
        // check still create only one KvDao_Impl.
        if(kvDao == null) {
          kvDao = new KvDao_Impl(this);
        }
        return kvDao;
      }
    }
  }

  @Override
  public PointDao pointDao() {
    // This uses the same double-checked pattern as kvDao(), so each database object holds at most
    // one PointDao_Impl.
    if (pointDao != null) {
      return pointDao;
    } else {
      synchronized(this) {
        if(pointDao == null) {
          pointDao = new PointDao_Impl(this);
        }
        return pointDao;
      }
    }
  }
}
