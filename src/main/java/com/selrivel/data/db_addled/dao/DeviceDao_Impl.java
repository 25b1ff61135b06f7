/*
 * Stores and reads StoredDevice rows through Room on a RoomDatabase supplied by the caller. The
 * constructor builds two prepared-statement adapters once. Each holds its SQL and binds entity
 * fields to positions: one upserts all five columns, the other deletes by id. Each write method
 * runs its adapter inside its own transaction, which commits only if the adapter returns without
 * throwing. getAll maps every row of the table back into objects and sets the id after
 * construction.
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

import com.selrivel.data.db_addled.entity.StoredDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceDao_Impl implements DeviceDao {
  // Shared by both adapters and every method; all transactions and queries go through it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StoredDevice> __insertionAdapterOfStoredDevice;

  private final EntityDeletionOrUpdateAdapter<StoredDevice> __deletionAdapterOfStoredDevice;

  public DeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binding positions 1 to 5 follow the column order in createQuery. device_id, device_mode and
    // id accept null, while ip and status_flags are bound as strings without a null check.
    this.__insertionAdapterOfStoredDevice = new EntityInsertionAdapter<StoredDevice>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, StoredDevice value) {
        if (value.getDeviceId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getDeviceId());
        }
        statement.bindString(2, value.getIp());
        if (value.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getType());
        }
        statement.bindString(4, value.getStatusFlags());
        if (value.getId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getId());
        }
      }

      @Override
      protected String createQuery() {
        // With OR REPLACE, a row that conflicts with a unique constraint is removed and this one
        // inserted, rather than the statement aborting.
        return "INSERT OR REPLACE INTO `StoredDevice` (`device_id`,`ip`,`device_mode`,`status_flags`,`id`) VALUES (?,?,?,?,?)";
      }
    };
    // Only the id is bound, and a null id binds NULL. Since `id = NULL` is never true in SQL,
    // deleting an entity that has no id removes nothing.
    this.__deletionAdapterOfStoredDevice = new EntityDeletionOrUpdateAdapter<StoredDevice>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, StoredDevice value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `StoredDevice` WHERE `id` = ?";
      }
    };
  }

  @Override
  public void insertAll(final List<? extends StoredDevice> store) {
    // Fails fast when called from within a coroutine-based Room transaction, where this blocking
    // call is not permitted.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so an exception on any element also rolls
      // back the elements already written. An empty list writes nothing.
      __insertionAdapterOfStoredDevice.insert(store);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even on exception; without a prior setTransactionSuccessful the transaction is rolled
      // back.
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final StoredDevice store) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the inserted row.
      final long _result = __insertionAdapterOfStoredDevice.insertAndReturnId(store);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final StoredDevice store) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows returned by handle is discarded.
      __deletionAdapterOfStoredDevice.handle(store);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<StoredDevice> getAll() {
    // SQLite matches table names case-insensitively, so this lowercase name reads the same
    // StoredDevice table the adapters write.
    final String _sql = "SELECT * FROM storeddevice";
    // The query has no bind arguments, hence 0. The query object is pooled and must be released
    // after use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the column is absent from the result, so a schema mismatch fails
      // before any row is read.
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_mode");
      final int _cursorIndexOfStatusFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "status_flags");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list is pre-sized to the row count. An empty table yields an empty list, never null.
      final List<StoredDevice> _result = new ArrayList<StoredDevice>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StoredDevice _item;
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final String _tmpIp;
        _tmpIp = _cursor.getString(_cursorIndexOfIp);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpStatusFlags;
        _tmpStatusFlags = _cursor.getString(_cursorIndexOfStatusFlags);
        // The constructor takes four of the five columns. id is applied afterwards through setId,
        // so a NULL id column leaves it null.
        _item = new StoredDevice(_tmpDeviceId,_tmpIp,_tmpType,_tmpStatusFlags);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No converters need to be supplied, because this DAO uses none.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
