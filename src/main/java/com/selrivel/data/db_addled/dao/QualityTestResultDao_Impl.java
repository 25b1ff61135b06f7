/*
 * Writes, deletes and reads QualityTestResult rows in the quality_test_result table through Room.
 * Inserts and single-row deletes go through entity adapters. Removing results by device and test
 * name goes through one reusable shared statement. Reads build each QualityTestResult from eight
 * columns and then set its id. Every write runs in its own transaction that ends in a finally
 * block, and the nullable columns test_status and id are bound and read with explicit null checks.
 */
package com.selrivel.data.db_addled.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selrivel.data.db_addled.entity.QualityTestResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QualityTestResultDao_Impl implements QualityTestResultDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<QualityTestResult> __insertionAdapterOfQualityTestResult;

  private final EntityDeletionOrUpdateAdapter<QualityTestResult> __deletionAdapterOfQualityTestResult;

  // This statement is reused across calls; each acquire must be paired with a release, as
  // deleteTestByDeviceId does.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTestByDeviceId;

  public QualityTestResultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQualityTestResult = new EntityInsertionAdapter<QualityTestResult>(__db) {
      @Override
      protected String createQuery() {
        // id comes last, so it is bound at index 9. With OR REPLACE, a result whose id already
        // exists overwrites that row.
        return "INSERT OR REPLACE INTO `quality_test_result` (`device_id`,`test_name`,`test_packet_count`,`test_status`,`test_pass`,`test_pass_time`,`test_value_long`,`test_value_string`,`id`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, QualityTestResult value) {
        stmt.bindString(1, value.getDeviceId());
        stmt.bindString(2, value.getTestName());
        stmt.bindLong(3, value.getTestPacketCount());
        // test_status may be null, so it is bound as SQL NULL instead of being passed to
        // bindString.
        if (value.getTestStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTestStatus());
        }
        stmt.bindLong(5, value.getTestPass());
        stmt.bindLong(6, value.getTestPassTime());
        stmt.bindLong(7, value.getTestValueLong());
        stmt.bindString(8, value.getTestValueString());
        // A result with no id yet (null) is written with a NULL id rather than a number.
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getId());
        }
      }
    };
    this.__deletionAdapterOfQualityTestResult = new EntityDeletionOrUpdateAdapter<QualityTestResult>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `quality_test_result` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, QualityTestResult value) {
        // A null id binds NULL, and id = NULL is never true in SQL, so a result without an id
        // deletes nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteTestByDeviceId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matched with LIKE as the interface declares. Only rows matching both the device and the
        // test name are removed.
        final String _query = "DELETE FROM quality_test_result where device_id like ? and test_name like ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<? extends QualityTestResult> qualityTestResults) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQualityTestResult.insert(qualityTestResults);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final QualityTestResult qualityTestResult) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfQualityTestResult.insertAndReturnId(qualityTestResult);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final QualityTestResult qualityTestResult) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfQualityTestResult.handle(qualityTestResult);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTestByDeviceId(final String deviceId, final String testType) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction begins, and it is released in the
    // outer finally whether the delete commits or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTestByDeviceId.acquire();
    int _argIndex = 1;
    // Both arguments are used as LIKE patterns, so % and _ in them act as wildcards. For example,
    // deviceId "A%" matches every device id that starts with A.
    _stmt.bindString(_argIndex, deviceId);
    _argIndex = 2;
    _stmt.bindString(_argIndex, testType);
    try {
      __db.beginTransaction();
      try {
        // The number of removed rows is not returned, and no match is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteTestByDeviceId.release(_stmt);
    }
  }

  @Override
  public List<QualityTestResult> getTestByDeviceId(final String deviceId) {
    // Matched with LIKE as the interface declares, newest first. An unknown device gives an empty
    // list.
    final String _sql = "SELECT t.* FROM quality_test_result t where t.device_id like ? ORDER BY t.test_pass_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The same LIKE rule applies: % and _ in deviceId act as wildcards.
    _statement.bindString(_argIndex, deviceId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "test_name");
      final int _cursorIndexOfTestPacketCount = CursorUtil.getColumnIndexOrThrow(_cursor, "test_packet_count");
      final int _cursorIndexOfTestStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "test_status");
      final int _cursorIndexOfTestPass = CursorUtil.getColumnIndexOrThrow(_cursor, "test_pass");
      final int _cursorIndexOfTestPassTime = CursorUtil.getColumnIndexOrThrow(_cursor, "test_pass_time");
      final int _cursorIndexOfTestValueLong = CursorUtil.getColumnIndexOrThrow(_cursor, "test_value_long");
      final int _cursorIndexOfTestValueString = CursorUtil.getColumnIndexOrThrow(_cursor, "test_value_string");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<QualityTestResult> _result = new ArrayList<QualityTestResult>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QualityTestResult _item;
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        final String _tmpTestName;
        _tmpTestName = _cursor.getString(_cursorIndexOfTestName);
        final int _tmpTestPacketCount;
        _tmpTestPacketCount = _cursor.getInt(_cursorIndexOfTestPacketCount);
        final String _tmpTestStatus;
        // test_status is the only text column read with an isNull check; the other text columns
        // use getString directly.
        if (_cursor.isNull(_cursorIndexOfTestStatus)) {
          _tmpTestStatus = null;
        } else {
          _tmpTestStatus = _cursor.getString(_cursorIndexOfTestStatus);
        }
        final int _tmpTestPass;
        _tmpTestPass = _cursor.getInt(_cursorIndexOfTestPass);
        final long _tmpTestPassTime;
        _tmpTestPassTime = _cursor.getLong(_cursorIndexOfTestPassTime);
        final long _tmpTestValueLong;
        _tmpTestValueLong = _cursor.getLong(_cursorIndexOfTestValueLong);
        final String _tmpTestValueString;
        _tmpTestValueString = _cursor.getString(_cursorIndexOfTestValueString);
        // The constructor takes the eight data columns but not id, so id is applied afterwards
        // with setId.
        _item = new QualityTestResult(_tmpDeviceId,_tmpTestName,_tmpTestPacketCount,_tmpTestStatus,_tmpTestPass,_tmpTestPassTime,_tmpTestValueLong,_tmpTestValueString);
        final Integer _tmpId;
        // id is an Integer, so a NULL column gives null instead of 0.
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
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, since this DAO uses no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
