/*
 * Reads and writes StaticPosition rows through Room, where each row holds a device id, latitude,
 * longitude, altitude, name, creation date and id. The constructor builds three statement adapters
 * over the shared database: insert-or-replace, delete by id and update by id. Each write method
 * wraps its adapter call in a transaction of its own, which commits only if the call returns
 * normally. Each read method borrows a pooled query, runs it on the same database and maps cursor
 * columns by name into new StaticPosition objects. The cursor is closed and the query released in
 * every case.
 */
package com.selrivel.data.db_addled.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selrivel.data.db_addled.entity.StaticPosition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StaticPositionDao_Impl implements StaticPositionDao {
  // The one database handle used by the three adapters, by both transaction blocks and by both
  // cursor queries.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StaticPosition> __insertionAdapterOfStaticPosition;

  private final EntityDeletionOrUpdateAdapter<StaticPosition> __deletionAdapterOfStaticPosition;

  private final EntityDeletionOrUpdateAdapter<StaticPosition> __updateAdapterOfStaticPosition;

  public StaticPositionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // In each adapter below, the bind index must match the placeholder position in its SQL.
    // Reordering a column in one without the other writes values into the wrong columns.
    this.__insertionAdapterOfStaticPosition = new EntityInsertionAdapter<StaticPosition>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, StaticPosition value) {
        stmt.bindString(1, value.getDeviceId());
        stmt.bindDouble(2, value.getLatitude());
        stmt.bindDouble(3, value.getLongitude());
        stmt.bindDouble(4, value.getAltitude());
        stmt.bindString(5, value.getName());
        stmt.bindLong(6, value.getCreateDate());
        // The id goes into the seventh placeholder, which is wrapped in nullif. An id of 0 is
        // therefore sent as NULL rather than 0, and any other id is sent as given.
        stmt.bindLong(7, value.getId());
      }

      @Override
      protected String createQuery() {
        // With OR REPLACE, a row that conflicts on a key is replaced rather than rejected. For
        // example, a position with id 5 overwrites the stored row 5, while a position with id 0
        // becomes NULL by nullif and so does not match an existing id.
        return "INSERT OR REPLACE INTO `StaticPosition` (`deviceId`,`latitude`,`longitude`,`altitude`,`name`,`create_date`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }
    };
    this.__deletionAdapterOfStaticPosition = new EntityDeletionOrUpdateAdapter<StaticPosition>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, StaticPosition value) {
        // Only the id is bound, so deletion matches on id alone and ignores every other field of
        // the passed object.
        stmt.bindLong(1, value.getId());
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `StaticPosition` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfStaticPosition = new EntityDeletionOrUpdateAdapter<StaticPosition>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, StaticPosition value) {
        stmt.bindString(1, value.getDeviceId());
        stmt.bindDouble(2, value.getLatitude());
        stmt.bindDouble(3, value.getLongitude());
        stmt.bindDouble(4, value.getAltitude());
        stmt.bindString(5, value.getName());
        stmt.bindLong(6, value.getCreateDate());
        // The id is bound twice: placeholder 7 is the SET value and placeholder 8 is the WHERE
        // key. For id 5 this runs SET id = 5 WHERE id = 5, so the row keeps its id while every
        // other column is overwritten.
        stmt.bindLong(7, value.getId());
        stmt.bindLong(8, value.getId());
      }

      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an exception. If no row
        // has the id, nothing changes, and no error is raised because the affected-row count from
        // handle is discarded.
        return "UPDATE OR ABORT `StaticPosition` SET `deviceId` = ?,`latitude` = ?,`longitude` = ?,`altitude` = ?,`name` = ?,`create_date` = ?,`id` = ? WHERE `id` = ?";
      }
    };
  }

  @Override
  public void insertAll(final List<? extends StaticPosition> positions) {
    // Every method in this class makes this check first. It fails fast when it is called from
    // inside a suspending (coroutine) transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All elements are written inside one transaction. If any insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch. An
      // empty list commits an empty transaction.
      __insertionAdapterOfStaticPosition.insert(positions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final StaticPosition position) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted or replacing row. For an object whose id was 0, this is
      // how the caller learns the id that was stored.
      long _result = __insertionAdapterOfStaticPosition.insertAndReturnId(position);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs whether or not the insert threw. Without the successful mark set above, this rolls
      // the insert back and lets the exception propagate.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final StaticPosition position) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns normally even when no row matched the id, so deleting an already deleted position
      // is a silent no-op.
      __deletionAdapterOfStaticPosition.handle(position);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final StaticPosition position) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfStaticPosition.handle(position);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<StaticPosition> getAll() {
    // Rows are ordered by id descending, newest id first. An empty table gives an empty
    // list, not null.
    final String _sql = "SELECT * FROM staticposition ORDER BY id DESC";
    // Borrows a pooled statement with zero bound arguments. It must be released in the finally
    // block so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A column missing from the
      // result throws here instead of failing on some later row.
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list is pre-sized to the row count, so filling it does not grow the backing array.
      final List<StaticPosition> _result = new ArrayList<StaticPosition>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StaticPosition _item;
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final double _tmpAltitude;
        _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpCreateDate;
        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
        final int _tmpId;
        // The id column is read as an int, while the date is read as a long.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item = new StaticPosition(_tmpDeviceId,_tmpLatitude,_tmpLongitude,_tmpAltitude,_tmpName,_tmpCreateDate,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the statement goes back to the pool. This happens on both the
      // normal return and any exception from mapping.
      _statement.release();
    }
  }

  @Override
  public StaticPosition getByName(final String name) {
    final String _sql = "SELECT * FROM staticposition WHERE name = ?";
    // One argument slot, filled with the name at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, name);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final StaticPosition _result;
      // Only the first row is mapped. With no ORDER BY, if several rows share the name, which one
      // comes first is left to SQLite, and any other matches are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final double _tmpAltitude;
        _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpCreateDate;
        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result = new StaticPosition(_tmpDeviceId,_tmpLatitude,_tmpLongitude,_tmpAltitude,_tmpName,_tmpCreateDate,_tmpId);
      } else {
        // No matching name returns null, not an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every mapped column is read and bound directly as a string,
  // double or long, with no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
