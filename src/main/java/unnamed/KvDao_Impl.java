/*
 * Stores point records in the point_server_cache table and reads them back in pages. The
 * constructor builds an insertion adapter whose bind step maps each nullable bean field onto one
 * of 14 placeholders in column order. insert pushes a whole list through that adapter inside one
 * transaction. queryPoints binds five filter values, maps each cursor row onto a new bean, and
 * frees the cursor and statement when done. Booleans are stored as 1 or 0, and nulls stay null in
 * both directions.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.vallenix.android.smartpen.db.PointServerBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class KvDao_Impl implements KvDao {
  /**
   * The database that every statement and transaction here runs against; insert and queryPoints
   * first assert they are not inside a suspending transaction.
   */
  public final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert call.
   */
  public final EntityInsertionAdapter<PointServerBean> __insertionAdapterOfPointServerBean;

  public KvDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPointServerBean = new EntityInsertionAdapter<PointServerBean>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row that conflicts on a unique constraint replace the existing
        // row instead of failing; these 14 column names must stay in the same order as the bind
        // indexes below.
        return "INSERT OR REPLACE INTO `point_server_cache` (`serverPointId`,`id`,`uid`,`smartpenPageId`,`paper_type`,`x`,`y`,`press`,`smartpenRawWidth`,`stroke_start`,`stroke_end`,`smartpenTime`,`color`,`stroke_width`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Indexes are 1-based and follow the column list, from 1 for serverPointId to 14 for
      // stroke_width; a null field binds SQL NULL, integer fields use bindLong and the floating
      // fields x, y and smartpenRawWidth use bindDouble.
      @Override
      public void bind(SupportSQLiteStatement stmt, PointServerBean value) {
        if (value.serverPointId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.serverPointId);
        }
        if (value.id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.id);
        }
        if (value.uid == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.uid);
        }
        if (value.smartpenPageId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.smartpenPageId);
        }
        if (value.paper_type == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.paper_type);
        }
        if (value.x == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.x);
        }
        if (value.y == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.y);
        }
        if (value.press == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.press);
        }
        if (value.smartpenRawWidth == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.smartpenRawWidth);
        }
        // SQLite has no boolean type, so stroke_start is stored as 1 for true and 0 for false, and
        // a null Boolean stays NULL instead of becoming 0; stroke_end follows the same rule.
        final Integer _tmp;
        if (value.stroke_start == null) {
          _tmp = null;
        } else {
          _tmp = value.stroke_start ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        final Integer _tmp_1;
        if (value.stroke_end == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.stroke_end ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        // smartpenTime is the only value read through an accessor; the accessor is called once for
        // the null test and once for the value.
        if (value.getSmartpenTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getSmartpenTime());
        }
        if (value.color == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.color);
        }
        if (value.stroke_width == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.stroke_width);
        }
      }
    };
    new SharedStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM point_server_cache WHERE smartpenTime <= ?";
        return query;
      }
    };
  }

  /**
   * All beans are written in one transaction: setTransactionSuccessful runs only after every row
   * has been bound and executed, so an exception on any row lets endTransaction roll back the
   * whole list.
   */
  @Override
  public void insert(List<PointServerBean> beans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPointServerBean.insert(beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns up to limit points for one page, user and paper type whose serverPointId is greater
   * than lastPointId, in ascending order. Passing the last id of one result as the next
   * lastPointId therefore pages forward; for example, lastPointId 0 with limit 100 gives the first
   * 100 ids, and a call with the hundredth id gives the next batch. No matches give an empty list,
   * not null.
   */
  @Override
  public List<PointServerBean> queryPoints(long lastPointId, long smartpenPageId, int uid,
      int smartpenPaperType, int limit) {
    final String _sql = "SELECT * FROM point_server_cache WHERE serverPointId > ? AND smartpenPageId = ? AND uid = ? AND paper_type = ? ORDER BY serverPointId ASC LIMIT ?";
    // The 5 is the placeholder count; argument indexes 1 to 5 must follow the order of the ? marks
    // in _sql, with limit last for LIMIT ?.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lastPointId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, smartpenPageId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 4;
    _statement.bindLong(_argIndex, smartpenPaperType);
    _argIndex = 5;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DbUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // if any named column is missing, so a schema without one of them fails before any row is
      // read.
      final int _cursorIndexOfServerPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverPointId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfSmartpenPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "smartpenPageId");
      final int _cursorIndexOfPaperType = CursorUtil.getColumnIndexOrThrow(_cursor, "paper_type");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfPress = CursorUtil.getColumnIndexOrThrow(_cursor, "press");
      final int _cursorIndexOfSmartpenRawWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "smartpenRawWidth");
      final int _cursorIndexOfStrokeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_start");
      final int _cursorIndexOfStrokeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_end");
      final int _cursorIndexOfSmartpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "smartpenTime");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfStrokeWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_width");
      // The list is presized to the cursor's row count, which the LIMIT caps at limit.
      final List<PointServerBean> _tmpList = new ArrayList<PointServerBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PointServerBean _item;
        _item = new PointServerBean();
        // Each column is tested with isNull first because the primitive cursor getters cannot
        // return null, and a stored NULL must stay null in the bean.
        if (_cursor.isNull(_cursorIndexOfServerPointId)) {
          _item.serverPointId = null;
        } else {
          _item.serverPointId = _cursor.getLong(_cursorIndexOfServerPointId);
        }
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _item.uid = null;
        } else {
          _item.uid = _cursor.getLong(_cursorIndexOfUid);
        }
        if (_cursor.isNull(_cursorIndexOfSmartpenPageId)) {
          _item.smartpenPageId = null;
        } else {
          _item.smartpenPageId = _cursor.getLong(_cursorIndexOfSmartpenPageId);
        }
        if (_cursor.isNull(_cursorIndexOfPaperType)) {
          _item.paper_type = null;
        } else {
          _item.paper_type = _cursor.getInt(_cursorIndexOfPaperType);
        }
        if (_cursor.isNull(_cursorIndexOfX)) {
          _item.x = null;
        } else {
          _item.x = _cursor.getFloat(_cursorIndexOfX);
        }
        if (_cursor.isNull(_cursorIndexOfY)) {
          _item.y = null;
        } else {
          _item.y = _cursor.getFloat(_cursorIndexOfY);
        }
        if (_cursor.isNull(_cursorIndexOfPress)) {
          _item.press = null;
        } else {
          _item.press = _cursor.getInt(_cursorIndexOfPress);
        }
        if (_cursor.isNull(_cursorIndexOfSmartpenRawWidth)) {
          _item.smartpenRawWidth = null;
        } else {
          _item.smartpenRawWidth = _cursor.getFloat(_cursorIndexOfSmartpenRawWidth);
        }
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfStrokeStart)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfStrokeStart);
        }
        // Any nonzero integer reads back as true and NULL as null, reversing the 1/0 mapping used
        // when binding.
        _item.stroke_start = _tmp == null ? null : _tmp != 0;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStrokeEnd)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfStrokeEnd);
        }
        _item.stroke_end = _tmp_1 == null ? null : _tmp_1 != 0;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSmartpenTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfSmartpenTime);
        }
        // smartpenTime is set through the setter, matching the getter used on insert.
        _item.setSmartpenTime(_tmp_2);
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _item.color = null;
        } else {
          _item.color = _cursor.getInt(_cursorIndexOfColor);
        }
        if (_cursor.isNull(_cursorIndexOfStrokeWidth)) {
          _item.stroke_width = null;
        } else {
          _item.stroke_width = _cursor.getInt(_cursorIndexOfStrokeWidth);
        }
        _tmpList.add(_item);
      }
      return _tmpList;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The list is empty because the Boolean mapping above is written inline and needs no type
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
