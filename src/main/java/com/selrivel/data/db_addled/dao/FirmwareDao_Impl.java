/*
 * Stores and reads FirmwarePackDto rows through Room. It turns a nullable Boolean into 1, 0 or
 * NULL, and a list of rollout part names into one text column via RolloutPartListConverter. The
 * constructor prepares three reusable statements on the supplied RoomDatabase: an upsert of all
 * nine columns, a delete by id and a delete of every row. Single writes, list writes and deleteAll
 * each run in their own transaction. updateData opens an outer transaction around
 * DefaultImpls.updateData, so calls that delegate makes on this DAO nest inside it and commit or
 * roll back together. getAll reverses both conversions when building entities.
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

import com.selrivel.data.db_addled.entity.FirmwarePackDto;
import com.selrivel.data.db_addled.entity.RolloutPartListConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FirmwareDao_Impl implements FirmwareDao {
  // All transactions and queries go through this, and it is handed to each statement holder.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FirmwarePackDto> __insertionAdapterOfFirmwarePackDto;

  private final EntityDeletionOrUpdateAdapter<FirmwarePackDto> __deletionAdapterOfFirmwarePackDto;

  // Compiled once and reused by deleteAll; each acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Used in both directions: fromPartList when binding inserts, toPartList when reading rows.
  private final RolloutPartListConverter __rolloutPartListConverter = new RolloutPartListConverter();

  public FirmwareDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFirmwarePackDto = new EntityInsertionAdapter<FirmwarePackDto>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, FirmwarePackDto value) {
        // id is a primitive long and is bound without a null check. The SQL's nullif turns a value
        // of 0 into NULL.
        statement.bindLong(1, value.getId());
        if (value.getFwVersion() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getFwVersion());
        }
        if (value.getUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getUrl());
        }
        if (value.getPartitionName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getPartitionName());
        }
        // The nullable Boolean is stored as an integer: true becomes 1, false becomes 0 and null
        // becomes NULL, so the column keeps three states.
        final Integer _tmp;
        if (value.isActive() == null) {
          _tmp = null;
        } else {
          _tmp = value.isActive() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        if (value.getReleaseNotes() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getReleaseNotes());
        }
        if (value.getFileName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getFileName());
        }
        if (value.getRolloutStatus() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getRolloutStatus());
        }
        // The converter decides the text form of the list. If it returns null, the column gets
        // NULL.
        final String _tmp_1 = __rolloutPartListConverter.fromPartList(value.getRolloutPartList());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_1);
        }
      }

      @Override
      protected String createQuery() {
        // nullif(?, 0) makes an id of 0 reach the table as NULL instead of 0, so an entity built
        // with id 0 does not claim key 0. Any other id is written as given and, under OR REPLACE,
        // replaces a row it conflicts with.
        return "INSERT OR REPLACE INTO `FirmwarePackDto` (`id`,`fwVersion`,`url`,`partitionName`,`isActive`,`releaseNotes`,`fileName`,`rolloutStatus`,`rolloutPartList`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfFirmwarePackDto = new EntityDeletionOrUpdateAdapter<FirmwarePackDto>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, FirmwarePackDto value) {
        // Matches on id alone, so an entity whose id is 0 deletes only a row actually stored with
        // id 0.
        statement.bindLong(1, value.getId());
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `FirmwarePackDto` WHERE `id` = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row unconditionally. Table names are case-insensitive in SQLite, so this
        // targets the FirmwarePackDto table the adapters write.
        final String _query = "DELETE FROM firmwarepackdto";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<? extends FirmwarePackDto> devices) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so an exception on any element rolls back the
      // elements already written.
      __insertionAdapterOfFirmwarePackDto.insert(devices);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final FirmwarePackDto device) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports, which is how a caller learns the key assigned when id 0
      // was passed.
      final long _result = __insertionAdapterOfFirmwarePackDto.insertAndReturnId(device);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FirmwarePackDto device) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows returned by handle is not used.
      __deletionAdapterOfFirmwarePackDto.handle(device);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateData(final List<FirmwarePackDto> newList) {
    // This is the outer transaction. Begin/end pairs in this DAO's methods, when DefaultImpls
    // calls them through the passed instance, nest inside it. A failure in any of them rolls back
    // everything done here.
    __db.beginTransaction();
    try {
      DefaultImpls.updateData(FirmwareDao_Impl.this, newList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the outer finally, so the shared statement
    // returns to its holder even if the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // The affected-row count is ignored. On an empty table the delete does nothing and still
        // commits.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<FirmwarePackDto> getAll() {
    final String _sql = "SELECT * FROM firmwarepackdto";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A missing column throws here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFwVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "fwVersion");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfPartitionName = CursorUtil.getColumnIndexOrThrow(_cursor, "partitionName");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfReleaseNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseNotes");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfRolloutStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "rolloutStatus");
      final int _cursorIndexOfRolloutPartList = CursorUtil.getColumnIndexOrThrow(_cursor, "rolloutPartList");
      final List<FirmwarePackDto> _result = new ArrayList<FirmwarePackDto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FirmwarePackDto _item;
        final long _tmpId;
        // Read as a primitive long without a null check.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpFwVersion;
        if (_cursor.isNull(_cursorIndexOfFwVersion)) {
          _tmpFwVersion = null;
        } else {
          _tmpFwVersion = _cursor.getString(_cursorIndexOfFwVersion);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpPartitionName;
        if (_cursor.isNull(_cursorIndexOfPartitionName)) {
          _tmpPartitionName = null;
        } else {
          _tmpPartitionName = _cursor.getString(_cursorIndexOfPartitionName);
        }
        final Boolean _tmpIsActive;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsActive)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        }
        // Any nonzero stored value reads as true: 1 or 2 gives true, 0 gives false and NULL gives
        // null.
        _tmpIsActive = _tmp == null ? null : _tmp != 0;
        final String _tmpReleaseNotes;
        if (_cursor.isNull(_cursorIndexOfReleaseNotes)) {
          _tmpReleaseNotes = null;
        } else {
          _tmpReleaseNotes = _cursor.getString(_cursorIndexOfReleaseNotes);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpRolloutStatus;
        if (_cursor.isNull(_cursorIndexOfRolloutStatus)) {
          _tmpRolloutStatus = null;
        } else {
          _tmpRolloutStatus = _cursor.getString(_cursorIndexOfRolloutStatus);
        }
        final java.util.List<String> _tmpRolloutPartList;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRolloutPartList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfRolloutPartList);
        }
        // A NULL column passes null to the converter, which then determines the resulting list.
        _tmpRolloutPartList = __rolloutPartListConverter.toPartList(_tmp_1);
        // All nine columns go through the constructor; nothing is set on the entity afterwards.
        _item = new FirmwarePackDto(_tmpId,_tmpFwVersion,_tmpUrl,_tmpPartitionName,_tmpIsActive,_tmpReleaseNotes,_tmpFileName,_tmpRolloutStatus,_tmpRolloutPartList);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if converting a row throws,
      // including an exception from the converter.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, because the converter is built directly in a field rather than supplied
  // from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
