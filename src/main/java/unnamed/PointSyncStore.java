/*
 * Holds pen points waiting for upload in SQLite, plus the shared Db helper that opens smartpen.db
 * and turns rows back into beans; PointServerStore also uses Db. save stamps each point with the
 * current user and pen style, then inserts the batch in one transaction. query returns the user's
 * oldest waiting points by id, and delete removes them once uploaded. All three methods lock on
 * this class, so they never interleave with each other.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.vallenix.android.smartpen.db.FbPointBean;
import com.vallenix.android.smartpen.db.PointSyncBean;
import com.vallenix.android.smartpen.manager.Pen;

import java.util.ArrayList;
import java.util.List;

/**
 * The pen's points that wait for their upload (table point_sync), the current user's, in the order
 * they came from the pen. Each keeps the pen's colour and thickness of the time it was written.
 */
public class PointSyncStore {

    /** The smart pen's point database: point_sync and point_server_cache, as SmartPenDatabase makes them. */
    public static class Db extends SQLiteOpenHelper {
        /**
         * Created lazily inside get() while holding Db's class lock, so only one helper is ever
         * made.
         */
        public static Db instance;

        public Db() {
            // Uses the application context, the database name smartpen.db and schema version 1.
            super(AppContext.get(), "smartpen.db", null, 1);
        }

        public static synchronized SQLiteDatabase get() {
            if (instance == null) {
                instance = new Db();
            }
            // The first call opens or creates the file, which runs onCreate. Later calls return
            // the same open database.
            return instance.getWritableDatabase();
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // These column names must match the ones read() looks up and the keys in the beans'
            // ContentValues. Otherwise getColumnIndexOrThrow fails when a row is read.
            db.execSQL("CREATE TABLE IF NOT EXISTS `point_sync` (`color` INTEGER , `id` INTEGER PRIMARY KEY AUTOINCREMENT , `paper_type` INTEGER , `press` INTEGER , `smartpenPageId` BIGINT , `smartpenRawWidth` FLOAT , `smartpenTime` BIGINT , `stroke_end` SMALLINT , `stroke_start` SMALLINT , `stroke_width` INTEGER , `uid` BIGINT , `x` FLOAT , `y` FLOAT )");
            db.execSQL("CREATE TABLE IF NOT EXISTS `point_server_cache` (`serverPointId` BIGINT , `color` INTEGER , `id` INTEGER PRIMARY KEY AUTOINCREMENT , `paper_type` INTEGER , `press` INTEGER , `smartpenPageId` BIGINT , `smartpenRawWidth` FLOAT , `smartpenTime` BIGINT , `stroke_end` SMALLINT , `stroke_start` SMALLINT , `stroke_width` INTEGER , `uid` BIGINT , `x` FLOAT , `y` FLOAT )");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        /**
         * Each call goes through get(), so inside save it writes to the same database that holds
         * the open transaction. The row id that insert returns is not used.
         */
        public static void insert(String table, ContentValues values) {
            get().insert(table, null, values);
        }

        /** Fills a bean from the row the cursor is on; columns that hold NULL stay null. */
        public static <T extends FbPointBean> T read(Cursor c, T bean) {
            bean.id = c.getLong(c.getColumnIndexOrThrow("id"));
            bean.uid = c.getLong(c.getColumnIndexOrThrow("uid"));
            bean.smartpenPageId = c.getLong(c.getColumnIndexOrThrow("smartpenPageId"));
            bean.paper_type = c.getInt(c.getColumnIndexOrThrow("paper_type"));
            bean.x = c.getFloat(c.getColumnIndexOrThrow("x"));
            bean.y = c.getFloat(c.getColumnIndexOrThrow("y"));
            bean.press = c.getInt(c.getColumnIndexOrThrow("press"));
            // smartpenRawWidth is nullable. The isNull check keeps a NULL from reading back as 0.
            int width = c.getColumnIndexOrThrow("smartpenRawWidth");
            bean.smartpenRawWidth = c.isNull(width) ? null : c.getFloat(width);
            // Flags are stored as SMALLINT 0 or 1. Any non-zero value reads as true.
            bean.stroke_start = c.getInt(c.getColumnIndexOrThrow("stroke_start")) != 0;
            bean.stroke_end = c.getInt(c.getColumnIndexOrThrow("stroke_end")) != 0;
            bean.smartpenTime = c.getLong(c.getColumnIndexOrThrow("smartpenTime"));
            bean.color = c.getInt(c.getColumnIndexOrThrow("color"));
            bean.stroke_width = c.getInt(c.getColumnIndexOrThrow("stroke_width"));
            return bean;
        }
    }

    public static synchronized void save(List<PointSyncBean> beans) {
        // When no pen is current, a new Pen supplies the colour and thickness that get stamped.
        Pen pen = PenManager.getInstance().getCurrentPen();
        if (pen == null) {
            pen = new Pen();
        }
        SQLiteDatabase db = Db.get();
        // Either the whole batch is stored or none of it. If an exception skips
        // setTransactionSuccessful, endTransaction rolls every insert back.
        db.beginTransaction();
        try {
            for (PointSyncBean bean : beans) {
                // Every point, whatever its origin, is saved as belonging to the current user,
                // which is what query and PointServerStore filter by.
                bean.uid = (long) AccountManager.getInstance().getUserId();
                bean.color = pen.penColor.type;
                bean.stroke_width = pen.penThickness.type;
                Db.insert(PointSyncBean.TABLE, bean.convert());
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The first points waiting, at most limit. */
    public static synchronized List<PointSyncBean> query(int limit) {
        List<PointSyncBean> beans = new ArrayList<>();
        // Ordering by id ascending with limit as the SQL LIMIT gives the oldest points first. For
        // example, a limit of 50 with 120 rows waiting returns rows 1 to 50 of this user.
        try (Cursor c = Db.get().query(PointSyncBean.TABLE, null, "uid = ?",
                new String[]{String.valueOf(AccountManager.getInstance().getUserId())}, null, null, "id", String.valueOf(limit))) {
            while (c.moveToNext()) {
                beans.add(Db.read(c, new PointSyncBean()));
            }
        }
        return beans;
    }

    /**
     * Rows are removed one by one by id. Points saved since the query keep their rows.
     */
    public static synchronized void delete(List<PointSyncBean> beans) {
        for (PointSyncBean bean : beans) {
            Db.get().delete(PointSyncBean.TABLE, "id = ?", new String[]{String.valueOf(bean.id)});
        }
    }
}
