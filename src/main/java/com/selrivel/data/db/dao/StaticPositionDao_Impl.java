/*
 * Reads and writes saved static positions. Every write binds an entity's fields into one of three
 * reusable prepared statements, held by an insertion adapter and two delete-or-update adapters.
 * Each write runs inside a transaction and returns either new row ids or a count of affected rows.
 * Reads share one helper that turns the current cursor row into an entity. The table stream reuses
 * a single query statement across re-runs, while getById uses its statement once and then releases
 * it.
 */
package com.selrivel.data.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selrivel.data.db.entity.StaticPositionEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of StaticPositionDao for the StaticPositionEntity table. Suspending calls run
 * through CoroutinesRoom on Room's executors; the stream re-queries whenever the table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StaticPositionDao_Impl implements StaticPositionDao {
  private final RoomDatabase __db;

  // The adapters prepare their SQL once and rebind it for every entity they handle.
  private final EntityInsertionAdapter<StaticPositionEntity> __insertionAdapterOfStaticPositionEntity;

  private final EntityDeletionOrUpdateAdapter<StaticPositionEntity> __deletionAdapterOfStaticPositionEntity;

  private final EntityDeletionOrUpdateAdapter<StaticPositionEntity> __updateAdapterOfStaticPositionEntity;

  public StaticPositionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE means inserting an entity whose id already exists overwrites that row. An id of 0
    // instead takes a new key.
    this.__insertionAdapterOfStaticPositionEntity = new EntityInsertionAdapter<StaticPositionEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) lets an id of 0 take a key chosen by the database.
        return "INSERT OR REPLACE INTO `StaticPositionEntity` (`id`,`name`,`createDate`,`latitude`,`longitude`,`altitude`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, StaticPositionEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getName());
        stmt.bindLong(3, value.getCreateDate());
        // The coordinates and altitude are bound as doubles, matching the REAL columns. Nothing
        // here checks their range.
        stmt.bindDouble(4, value.getLatitude());
        stmt.bindDouble(5, value.getLongitude());
        stmt.bindDouble(6, value.getAltitude());
      }
    };
    this.__deletionAdapterOfStaticPositionEntity = new EntityDeletionOrUpdateAdapter<StaticPositionEntity>(__db) {
      @Override
      protected String createQuery() {
        // Only the id decides which row is deleted.
        return "DELETE FROM `StaticPositionEntity` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, StaticPositionEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfStaticPositionEntity = new EntityDeletionOrUpdateAdapter<StaticPositionEntity>(__db) {
      @Override
      protected String createQuery() {
        // The row is found by its current id, and id is also rewritten with that same value. OR
        // ABORT turns a constraint failure into an error for this statement.
        return "UPDATE OR ABORT `StaticPositionEntity` SET `id` = ?,`name` = ?,`createDate` = ?,`latitude` = ?,`longitude` = ?,`altitude` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, StaticPositionEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getName());
        stmt.bindLong(3, value.getCreateDate());
        stmt.bindDouble(4, value.getLatitude());
        stmt.bindDouble(5, value.getLongitude());
        stmt.bindDouble(6, value.getAltitude());
        // Position 7 is the WHERE id.
        stmt.bindLong(7, value.getId());
      }
    };
  }

  @Override
  public Object insert(final StaticPositionEntity item, final Continuation<? super Long> $completion) {
    // true asks CoroutinesRoom to run the callable in a transaction, on Room's transaction
    // executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the row id of the written row. This is the key the database generated when the
          // entity's id was 0.
          final Long _result = __insertionAdapterOfStaticPositionEntity.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<? extends StaticPositionEntity> items, final Continuation<? super Long[]> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long[]>() {
      @Override
      public Long[] call() throws Exception {
        // One transaction for the whole list: one failing row rolls back every row.
        __db.beginTransaction();
        try {
          // Returns one id per item, in the same order as the list.
          final Long[] _result = __insertionAdapterOfStaticPositionEntity.insertAndReturnIdsArrayBox(items);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final StaticPositionEntity item, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // The count is 0 when no row carries this id, and 1 otherwise.
          _total += __updateAdapterOfStaticPositionEntity.handle(item);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final StaticPositionEntity item, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // The count is 0 when the row was already gone.
          _total += __deletionAdapterOfStaticPositionEntity.handle(item);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<StaticPositionEntity>> getAllStream() {
    final String _sql = "SELECT * FROM StaticPositionEntity";
    // No arguments are bound. The same statement serves every re-run of the stream.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flow observes the table and runs the query again after every change to it.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"StaticPositionEntity"}, new Callable<List<StaticPositionEntity>>() {
      @Override
      public List<StaticPositionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An empty table yields an empty list, and the list is never null.
          final List<StaticPositionEntity> _result = new ArrayList<StaticPositionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityFromCursor(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // This is the only place the stream's statement is given back, once the callable is
        // garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public Object getById(final int id, final Continuation<? super StaticPositionEntity> $completion) {
    final String _sql = "SELECT * FROM StaticPositionEntity WHERE id = ?";
    // The single argument slot receives the requested id at position 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Cancelling the caller's coroutine can abort the query through this signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<StaticPositionEntity>() {
      @Override
      public StaticPositionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // No row gives null.
          return _cursor.moveToFirst() ? __entityFromCursor(_cursor) : null;
        } finally {
          _cursor.close();
          // Used only once, so the statement goes back to the pool as soon as the cursor closes.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reads the cursor's current row only. Callers are responsible for moving the cursor before each
  // call.
  private StaticPositionEntity __entityFromCursor(final Cursor _cursor) {
    // Columns are found by name, so their order in SELECT * does not matter.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
    final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
    final int _tmpId = _cursor.getInt(_cursorIndexOfId);
    final String _tmpName = _cursor.getString(_cursorIndexOfName);
    final long _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
    // REAL columns are read back as doubles, the same type they were bound with.
    final double _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
    final double _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
    final double _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
    return new StaticPositionEntity(_tmpId,_tmpName,_tmpCreateDate,_tmpLatitude,_tmpLongitude,_tmpAltitude);
  }

  public static List<Class<?>> getRequiredConverters() {
    // Every field is a plain SQLite type, so no converters are needed.
    return Collections.emptyList();
  }
}
