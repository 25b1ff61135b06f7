/*
 * Stores, changes and reads NtripPreset rows in one Room database through the NtripProviderDao
 * interface. The constructor builds three statement adapters, one each for insert, delete and
 * update. Each write method runs its adapter inside its own transaction, so a thrown exception
 * rolls that write back. The two list fields, region and rolloutPartList, pass through one
 * CollectToStringConverter as text on the way in and are rebuilt as lists on the way out. Reads
 * map every column by name into the fifteen-argument NtripPreset constructor, then close the
 * cursor and return the query to its pool.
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

import com.selrivel.data.db_addled.entity.CollectToStringConverter;
import com.selrivel.data.db_addled.entity.NtripPreset;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NtripProviderDao_Impl implements NtripProviderDao {
  // Database that owns every statement and transaction here; all three adapters are bound to this
  // same instance.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NtripPreset> __insertionAdapterOfNtripPreset;

  private final EntityDeletionOrUpdateAdapter<NtripPreset> __deletionAdapterOfNtripPreset;

  private final EntityDeletionOrUpdateAdapter<NtripPreset> __updateAdapterOfNtripPreset;

  // One converter is shared by both write adapters and both read methods, so a list written by
  // fromCollection is parsed back by the matching toCollection.
  private final CollectToStringConverter __collectToStringConverter = new CollectToStringConverter();

  // Only prepares the three adapters; the statements are run by the DAO methods below.
  public NtripProviderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNtripPreset = new EntityInsertionAdapter<NtripPreset>(__db) {
      @Override
      protected String createQuery() {
        // The placeholder order fixes the bind index of each field below, so adding a column means
        // changing the column list, the VALUES count and every index in bind together. nullif(?,
        // 0) sends NULL instead of an id of 0, so 0 means "no id yet". Any other id is kept, and
        // because of OR REPLACE it overwrites the row already holding that id.
        return "INSERT OR REPLACE INTO `NtripPreset` (`id`,`name`,`createTime`,`country`,`email`,`mountPoint`,`region`,`registrationLink`,`rolloutPartList`,`serverIp`,`serverUrl`,`addressType`,`port`,`username`,`password`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, NtripPreset value) {
        // The raw id is bound here, for example 0 for a new preset or 7 for a stored one; the SQL
        // above turns the 0 case into NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getName());
        stmt.bindLong(3, value.getCreateTime());
        stmt.bindString(4, value.getCountry());
        stmt.bindString(5, value.getEmail());
        stmt.bindString(6, value.getMountPoint());
        // The region list is flattened to one string here and rebuilt by toCollection in getById
        // and getAll.
        final String _tmp = __collectToStringConverter.fromCollection(value.getRegion());
        stmt.bindString(7, _tmp);
        stmt.bindString(8, value.getRegistrationLink());
        final String _tmp_1 = __collectToStringConverter.fromCollection(value.getRolloutPartList());
        stmt.bindString(9, _tmp_1);
        stmt.bindString(10, value.getServerIp());
        stmt.bindString(11, value.getServerUrl());
        // addressType is bound as a number, not as text.
        stmt.bindLong(12, value.getAddressType());
        stmt.bindString(13, value.getPort());
        stmt.bindString(14, value.getUsername());
        stmt.bindString(15, value.getPassword());
      }
    };
    // Deletes match on id alone, so the other fields of the passed preset need not match what is
    // stored.
    this.__deletionAdapterOfNtripPreset = new EntityDeletionOrUpdateAdapter<NtripPreset>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `NtripPreset` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, NtripPreset value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfNtripPreset = new EntityDeletionOrUpdateAdapter<NtripPreset>(__db) {
      @Override
      protected String createQuery() {
        // Writes every column of the row whose id matches. OR ABORT means a constraint failure
        // stops this statement with an error rather than skipping or replacing rows. A preset
        // whose id matches no row changes nothing.
        return "UPDATE OR ABORT `NtripPreset` SET `id` = ?,`name` = ?,`createTime` = ?,`country` = ?,`email` = ?,`mountPoint` = ?,`region` = ?,`registrationLink` = ?,`rolloutPartList` = ?,`serverIp` = ?,`serverUrl` = ?,`addressType` = ?,`port` = ?,`username` = ?,`password` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, NtripPreset value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getName());
        stmt.bindLong(3, value.getCreateTime());
        stmt.bindString(4, value.getCountry());
        stmt.bindString(5, value.getEmail());
        stmt.bindString(6, value.getMountPoint());
        final String _tmp = __collectToStringConverter.fromCollection(value.getRegion());
        stmt.bindString(7, _tmp);
        stmt.bindString(8, value.getRegistrationLink());
        final String _tmp_1 = __collectToStringConverter.fromCollection(value.getRolloutPartList());
        stmt.bindString(9, _tmp_1);
        stmt.bindString(10, value.getServerIp());
        stmt.bindString(11, value.getServerUrl());
        stmt.bindLong(12, value.getAddressType());
        stmt.bindString(13, value.getPort());
        stmt.bindString(14, value.getUsername());
        stmt.bindString(15, value.getPassword());
        // The 16th placeholder is the WHERE id. The same id also fills the SET, so an update never
        // moves a row to a new key.
        stmt.bindLong(16, value.getId());
      }
    };
  }

  @Override
  public void insertAll(final List<? extends NtripPreset> presets) {
    // Every write follows the same order: begin, run the adapter, mark success, and end in
    // finally. If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the whole batch back. For example, a list of three presets where the third fails leaves none
    // of the three stored.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNtripPreset.insert(presets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final NtripPreset ntripProvider) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives back the row id SQLite reports for the written row.
      long _result = __insertionAdapterOfNtripPreset.insertAndReturnId(ntripProvider);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final NtripPreset ntripProvider) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports a row count, but it is dropped here, so deleting a preset that is not
      // stored passes silently.
      __deletionAdapterOfNtripPreset.handle(ntripProvider);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final NtripPreset ntripProvider) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the changed-row count is ignored, so an update that matches no row raises
      // no error.
      __updateAdapterOfNtripPreset.handle(ntripProvider);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public NtripPreset getById(final int id) {
    final String _sql = "SELECT * FROM NtripPreset WHERE id = ?";
    // The statement comes from a shared pool and must be released in the finally below, after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read; a missing column
      // throws here rather than giving mismatched data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfMountPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "mountPoint");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfRegistrationLink = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationLink");
      final int _cursorIndexOfRolloutPartList = CursorUtil.getColumnIndexOrThrow(_cursor, "rolloutPartList");
      final int _cursorIndexOfServerIp = CursorUtil.getColumnIndexOrThrow(_cursor, "serverIp");
      final int _cursorIndexOfServerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "serverUrl");
      final int _cursorIndexOfAddressType = CursorUtil.getColumnIndexOrThrow(_cursor, "addressType");
      final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final NtripPreset _result;
      // Only the first row is used, and no row gives null, so callers must handle a missing
      // preset.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpMountPoint;
        _tmpMountPoint = _cursor.getString(_cursorIndexOfMountPoint);
        final List<String> _tmpRegion;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfRegion);
        // Rebuilds the region list from the string that fromCollection stored.
        _tmpRegion = __collectToStringConverter.toCollection(_tmp);
        final String _tmpRegistrationLink;
        _tmpRegistrationLink = _cursor.getString(_cursorIndexOfRegistrationLink);
        final List<String> _tmpRolloutPartList;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfRolloutPartList);
        _tmpRolloutPartList = __collectToStringConverter.toCollection(_tmp_1);
        final String _tmpServerIp;
        _tmpServerIp = _cursor.getString(_cursorIndexOfServerIp);
        final String _tmpServerUrl;
        _tmpServerUrl = _cursor.getString(_cursorIndexOfServerUrl);
        final int _tmpAddressType;
        _tmpAddressType = _cursor.getInt(_cursorIndexOfAddressType);
        final String _tmpPort;
        _tmpPort = _cursor.getString(_cursorIndexOfPort);
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        // Arguments are positional and must follow the NtripPreset constructor; swapping two
        // String columns here would still compile but would mix up the fields.
        _result = new NtripPreset(_tmpId,_tmpName,_tmpCreateTime,_tmpCountry,_tmpEmail,_tmpMountPoint,_tmpRegion,_tmpRegistrationLink,_tmpRolloutPartList,_tmpServerIp,_tmpServerUrl,_tmpAddressType,_tmpPort,_tmpUsername,_tmpPassword);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled statement is released, on both the return path and
      // the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NtripPreset> getAll() {
    // Sorted by createTime descending, so the preset with the largest createTime comes first.
    final String _sql = "SELECT * FROM NtripPreset ORDER BY createTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfMountPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "mountPoint");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfRegistrationLink = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationLink");
      final int _cursorIndexOfRolloutPartList = CursorUtil.getColumnIndexOrThrow(_cursor, "rolloutPartList");
      final int _cursorIndexOfServerIp = CursorUtil.getColumnIndexOrThrow(_cursor, "serverIp");
      final int _cursorIndexOfServerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "serverUrl");
      final int _cursorIndexOfAddressType = CursorUtil.getColumnIndexOrThrow(_cursor, "addressType");
      final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      // Capacity is taken from the row count; an empty table gives an empty list, never null.
      final List<NtripPreset> _result = new ArrayList<NtripPreset>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one and the
      // loop ends after the last row.
      while(_cursor.moveToNext()) {
        final NtripPreset _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpMountPoint;
        _tmpMountPoint = _cursor.getString(_cursorIndexOfMountPoint);
        final List<String> _tmpRegion;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfRegion);
        _tmpRegion = __collectToStringConverter.toCollection(_tmp);
        final String _tmpRegistrationLink;
        _tmpRegistrationLink = _cursor.getString(_cursorIndexOfRegistrationLink);
        final List<String> _tmpRolloutPartList;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfRolloutPartList);
        _tmpRolloutPartList = __collectToStringConverter.toCollection(_tmp_1);
        final String _tmpServerIp;
        _tmpServerIp = _cursor.getString(_cursorIndexOfServerIp);
        final String _tmpServerUrl;
        _tmpServerUrl = _cursor.getString(_cursorIndexOfServerUrl);
        final int _tmpAddressType;
        _tmpAddressType = _cursor.getInt(_cursorIndexOfAddressType);
        final String _tmpPort;
        _tmpPort = _cursor.getString(_cursorIndexOfPort);
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        // Uses the same column-to-argument mapping as getById, rebuilt for each row.
        _item = new NtripPreset(_tmpId,_tmpName,_tmpCreateTime,_tmpCountry,_tmpEmail,_tmpMountPoint,_tmpRegion,_tmpRegistrationLink,_tmpRolloutPartList,_tmpServerIp,_tmpServerUrl,_tmpAddressType,_tmpPort,_tmpUsername,_tmpPassword);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list; the converter used above is created directly in this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
