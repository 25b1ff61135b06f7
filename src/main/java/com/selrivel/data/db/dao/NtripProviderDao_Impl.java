/*
 * Reads and writes NTRIP provider rows. insert, insertAll, update and delete each hand an entity
 * to an adapter that binds its fields into a prepared statement and runs it inside a transaction.
 * They return either the new row id or ids, or the number of rows affected. Both read paths turn
 * cursor rows into entities through one shared helper. getAllStream keeps its query statement
 * alive for every re-run, while getById binds an id, runs once, can be cancelled, and releases its
 * statement straight away.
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

import com.selrivel.data.db.entity.NtripProviderEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of NtripProviderDao for the NtripProviderEntity table. Suspending calls run
 * through CoroutinesRoom on Room's executors; the stream re-queries whenever the table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NtripProviderDao_Impl implements NtripProviderDao {
  // The database these statements run against. It also provides the transaction calls used by
  // every write.
  private final RoomDatabase __db;

  // Each adapter prepares its statement once and reuses it. Its bind method must fill the
  // positions in the same order as the columns in its query.
  private final EntityInsertionAdapter<NtripProviderEntity> __insertionAdapterOfNtripProviderEntity;

  private final EntityDeletionOrUpdateAdapter<NtripProviderEntity> __deletionAdapterOfNtripProviderEntity;

  private final EntityDeletionOrUpdateAdapter<NtripProviderEntity> __updateAdapterOfNtripProviderEntity;

  public NtripProviderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE makes insert overwrite a row with the same id instead of failing. For example, id
    // 0 gets a new key, while id 5 replaces an existing row 5 and returns 5.
    this.__insertionAdapterOfNtripProviderEntity = new EntityInsertionAdapter<NtripProviderEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) lets an id of 0 take a key chosen by the database.
        return "INSERT OR REPLACE INTO `NtripProviderEntity` (`id`,`name`,`createDate`,`urlAddress`,`ipAddress`,`addressType`,`port`,`mountpoint`,`login`,`password`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, NtripProviderEntity value) {
        // The bind order follows the column list in the query, from id at position 1 (fed into
        // nullif) to password at position 10.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getName());
        stmt.bindLong(3, value.getCreateDate());
        stmt.bindString(4, value.getUrlAddress());
        stmt.bindString(5, value.getIpAddress());
        stmt.bindLong(6, value.getAddressType());
        stmt.bindLong(7, value.getPort());
        stmt.bindString(8, value.getMountpoint());
        stmt.bindString(9, value.getLogin());
        stmt.bindString(10, value.getPassword());
      }
    };
    this.__deletionAdapterOfNtripProviderEntity = new EntityDeletionOrUpdateAdapter<NtripProviderEntity>(__db) {
      @Override
      protected String createQuery() {
        // Rows are matched only by id. The entity's other fields play no part in a delete.
        return "DELETE FROM `NtripProviderEntity` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, NtripProviderEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfNtripProviderEntity = new EntityDeletionOrUpdateAdapter<NtripProviderEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint failure stop this statement with an error. The target row is
        // chosen by id, and the id column is written back with that same value.
        return "UPDATE OR ABORT `NtripProviderEntity` SET `id` = ?,`name` = ?,`createDate` = ?,`urlAddress` = ?,`ipAddress` = ?,`addressType` = ?,`port` = ?,`mountpoint` = ?,`login` = ?,`password` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, NtripProviderEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getName());
        stmt.bindLong(3, value.getCreateDate());
        stmt.bindString(4, value.getUrlAddress());
        stmt.bindString(5, value.getIpAddress());
        stmt.bindLong(6, value.getAddressType());
        stmt.bindLong(7, value.getPort());
        stmt.bindString(8, value.getMountpoint());
        stmt.bindString(9, value.getLogin());
        stmt.bindString(10, value.getPassword());
        // Position 11 is the WHERE id.
        stmt.bindLong(11, value.getId());
      }
    };
  }

  @Override
  public Object insert(final NtripProviderEntity item, final Continuation<? super Long> $completion) {
    // The flag true makes this call run in a transaction through Room's transaction executor. The
    // explicit begin and end calls below wrap the insert itself.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId returns the row id of the written row. When the entity's id was 0,
          // this is the key the database chose.
          final Long _result = __insertionAdapterOfNtripProviderEntity.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<? extends NtripProviderEntity> items, final Continuation<? super Long[]> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long[]>() {
      @Override
      public Long[] call() throws Exception {
        // One transaction for the whole list: one failing row rolls back every row.
        __db.beginTransaction();
        try {
          // The ids come back in the same order as the items. An empty list gives an empty array.
          final Long[] _result = __insertionAdapterOfNtripProviderEntity.insertAndReturnIdsArrayBox(items);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final NtripProviderEntity item, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle returns how many rows the UPDATE changed. That is 0 when no row has this id,
          // and otherwise 1, because id is the primary key.
          _total += __updateAdapterOfNtripProviderEntity.handle(item);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final NtripProviderEntity item, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Gives the same kind of count for the delete: 0 when no row had the id.
          _total += __deletionAdapterOfNtripProviderEntity.handle(item);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<NtripProviderEntity>> getAllStream() {
    final String _sql = "SELECT * FROM NtripProviderEntity";
    // The statement is acquired once per stream and reused each time the query runs again. It is
    // not released after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flow observes the table and runs the query again after every change to it.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"NtripProviderEntity"}, new Callable<List<NtripProviderEntity>>() {
      @Override
      public List<NtripProviderEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized to the row count, so it never grows while it is being filled. An
          // empty table yields an empty list, not null.
          final List<NtripProviderEntity> _result = new ArrayList<NtripProviderEntity>(_cursor.getCount());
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
        // Returns the pooled statement only when the callable is finalized. That happens once the
        // flow no longer holds a reference to the callable.
        _statement.release();
      }
    });
  }

  @Override
  public Object getById(final int id, final Continuation<? super NtripProviderEntity> $completion) {
    final String _sql = "SELECT * FROM NtripProviderEntity WHERE id = ?";
    // The statement has one argument slot, which is filled with the requested id at position 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // This signal lets the running query be cancelled when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<NtripProviderEntity>() {
      @Override
      public NtripProviderEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // No row gives null.
          return _cursor.moveToFirst() ? __entityFromCursor(_cursor) : null;
        } finally {
          _cursor.close();
          // Unlike the stream's statement, this one is used only once. It is released as soon as
          // the cursor is closed.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Turns the row the cursor currently points at into an entity. The cursor does not move here, so
  // callers must position it first.
  private NtripProviderEntity __entityFromCursor(final Cursor _cursor) {
    // Columns are found by name, so their order in SELECT * does not matter.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
    final int _cursorIndexOfUrlAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "urlAddress");
    final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ipAddress");
    final int _cursorIndexOfAddressType = CursorUtil.getColumnIndexOrThrow(_cursor, "addressType");
    final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
    final int _cursorIndexOfMountpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "mountpoint");
    final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
    final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
    // Each value is read with the type of the matching constructor parameter. Because every column
    // is NOT NULL, getString should not return null here.
    final int _tmpId = _cursor.getInt(_cursorIndexOfId);
    final String _tmpName = _cursor.getString(_cursorIndexOfName);
    final long _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
    final String _tmpUrlAddress = _cursor.getString(_cursorIndexOfUrlAddress);
    final String _tmpIpAddress = _cursor.getString(_cursorIndexOfIpAddress);
    final int _tmpAddressType = _cursor.getInt(_cursorIndexOfAddressType);
    final int _tmpPort = _cursor.getInt(_cursorIndexOfPort);
    final String _tmpMountpoint = _cursor.getString(_cursorIndexOfMountpoint);
    final String _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
    final String _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
    return new NtripProviderEntity(_tmpId,_tmpName,_tmpCreateDate,_tmpUrlAddress,_tmpIpAddress,_tmpAddressType,_tmpPort,_tmpMountpoint,_tmpLogin,_tmpPassword);
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every field maps directly to an SQLite type.
    return Collections.emptyList();
  }
}
