/*
 * Defines the on-disk schema for two tables, one of static positions and one of NTRIP provider
 * settings, and opens the SQLite file through the configured helper factory. createOpenHelper
 * gives a RoomOpenHelper a delegate at schema version 1. That delegate creates the tables,
 * compares the stored columns with the expected ones, and passes create, open and
 * destructive-migration events to the registered callbacks. The invalidation tracker watches both
 * tables, so that observers of either table learn of writes to it. Each DAO is created lazily, at
 * most once per database instance, using double-checked locking on a volatile field.
 */
package com.selrivel.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.selrivel.data.db.dao.NtripProviderDao;
import com.selrivel.data.db.dao.NtripProviderDao_Impl;
import com.selrivel.data.db.dao.StaticPositionDao;
import com.selrivel.data.db.dao.StaticPositionDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of SelrivelDatabase (version 1): creates and validates the
 * StaticPositionEntity and NtripProviderEntity tables and hands out one instance of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SelrivelDatabase_Impl extends SelrivelDatabase {
  // Holds the lazily created DAO. The field is volatile, so a thread that reads it as non-null
  // outside the lock also sees a fully constructed object.
  private volatile StaticPositionDao _staticPositionDao;

  private volatile NtripProviderDao _ntripProviderDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate's version, 1, is the schema version that RoomOpenHelper compares with the
    // version stored in the file. That comparison decides whether the tables are created, migrated
    // or only validated.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The column types and NOT NULL flags here must stay identical to the ones checked in
        // onValidateSchema. Any mismatch makes the file fail validation on the next open.
        db.execSQL("CREATE TABLE IF NOT EXISTS `StaticPositionEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `createDate` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `altitude` REAL NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `NtripProviderEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `createDate` INTEGER NOT NULL, `urlAddress` TEXT NOT NULL, `ipAddress` TEXT NOT NULL, `addressType` INTEGER NOT NULL, `port` INTEGER NOT NULL, `mountpoint` TEXT NOT NULL, `login` TEXT NOT NULL, `password` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under that id even when the table already holds
        // one, so the stored hash is always the current IDENTITY_HASH.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the two entity tables are dropped. room_master_table stays in place, and its row is
        // overwritten when createAllTables runs.
        db.execSQL("DROP TABLE IF EXISTS `StaticPositionEntity`");
        db.execSQL("DROP TABLE IF EXISTS `NtripProviderEntity`");
        // The callback list is read into a local variable once and then looped over. A null list
        // means no callbacks were registered, and the loop is skipped.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set first, so that the invalidation tracker and the onOpen callbacks that
        // follow both work on the database that was just opened.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes any full-text sync triggers before a migration step runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Each table read from the file must match the columns the entity expects.
        final HashMap<String, TableInfo.Column> _columnsStaticPositionEntity = new HashMap<String, TableInfo.Column>(6);
        // The arguments are the column name, SQL type, not-null flag and primary-key position (1
        // for id, 0 for every other column), followed by no default value. They mirror the CREATE
        // TABLE statement.
        _columnsStaticPositionEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticPositionEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticPositionEntity.put("createDate", new TableInfo.Column("createDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticPositionEntity.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticPositionEntity.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticPositionEntity.put("altitude", new TableInfo.Column("altitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoStaticPositionEntity = new TableInfo("StaticPositionEntity", _columnsStaticPositionEntity, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // TableInfo.read reads the columns as they exist in the opened file. equals compares them
        // with the expected set, so a column that was added, dropped or changed in type fails the
        // check.
        final TableInfo _existingStaticPositionEntity = TableInfo.read(db, "StaticPositionEntity");
        if (!_infoStaticPositionEntity.equals(_existingStaticPositionEntity)) {
          // Returns at the first mismatch with both descriptions in the message. In that case the
          // second table is never checked.
          return new RoomOpenHelper.ValidationResult(false, "StaticPositionEntity(com.selrivel.data.db.entity.StaticPositionEntity).\n"
                  + " Expected:\n" + _infoStaticPositionEntity + "\n"
                  + " Found:\n" + _existingStaticPositionEntity);
        }
        // Repeats the same check for the providers table. The map is sized for its ten columns.
        final HashMap<String, TableInfo.Column> _columnsNtripProviderEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsNtripProviderEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNtripProviderEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNtripProviderEntity.put("createDate", new TableInfo.Column("createDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNtripProviderEntity.put("urlAddress", new TableInfo.Column("urlAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNtripProviderEntity.put("ipAddress", new TableInfo.Column("ipAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNtripProviderEntity.put("addressType", new TableInfo.Column("addressType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNtripProviderEntity.put("port", new TableInfo.Column("port", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNtripProviderEntity.put("mountpoint", new TableInfo.Column("mountpoint", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNtripProviderEntity.put("login", new TableInfo.Column("login", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNtripProviderEntity.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoNtripProviderEntity = new TableInfo("NtripProviderEntity", _columnsNtripProviderEntity, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingNtripProviderEntity = TableInfo.read(db, "NtripProviderEntity");
        if (!_infoNtripProviderEntity.equals(_existingNtripProviderEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "NtripProviderEntity(com.selrivel.data.db.entity.NtripProviderEntity).\n"
                  + " Expected:\n" + _infoNtripProviderEntity + "\n"
                  + " Found:\n" + _existingNtripProviderEntity);
        }
        // Both tables matched, so the open goes ahead.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, LEGACY_HASH);
    // The file name comes from config.name. The helper factory held in the configuration decides
    // how the file is actually opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the two entity tables are tracked. No shadow tables or views are mapped.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "StaticPositionEntity","NtripProviderEntity");
  }

  @Override
  public void clearAllTables() {
    // A call from the main thread is refused here, before anything is deleted.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes run in one transaction. Neither table is emptied unless both statements
      // succeed.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `StaticPositionEntity`");
      _db.execSQL("DELETE FROM `NtripProviderEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This sits in the finally block, so the checkpoint runs even when a delete throws. A full
      // checkpoint writes the pending log pages back into the main file before the vacuum.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        // VACUUM cannot run inside a transaction. It is skipped when an outer transaction is still
        // open on this connection.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO reports the type converters it needs. Both report empty lists, so no converter has
    // to be supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(StaticPositionDao.class, StaticPositionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NtripProviderDao.class, NtripProviderDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs exist at version 1. getAutoMigrations below likewise returns an
    // empty list.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public StaticPositionDao staticPositionDao() {
    // Once the DAO exists, it is returned without locking. The second null check inside the lock
    // stops two threads that both saw null from each creating an instance.
    if (_staticPositionDao != null) {
      return _staticPositionDao;
    } else {
      synchronized(this) {
        if(_staticPositionDao == null) {
          _staticPositionDao = new StaticPositionDao_Impl(this);
        }
        return _staticPositionDao;
      }
    }
  }

  @Override
  public NtripProviderDao ntripProviderDao() {
    if (_ntripProviderDao != null) {
      return _ntripProviderDao;
    } else {
      synchronized(this) {
        if(_ntripProviderDao == null) {
          _ntripProviderDao = new NtripProviderDao_Impl(this);
        }
        return _ntripProviderDao;
      }
    }
  }

  // Written to room_master_table; a file holding another hash is refused on open.
  private static final String IDENTITY_HASH = "5d1c6f0e2a7b4c3f9e8d7a6b5c4d3e21";

  // Passed to RoomOpenHelper together with IDENTITY_HASH when the hash stored in the file is
  // checked.
  private static final String LEGACY_HASH = "9a2b7c4d1e6f3a8b5c0d2e4f6a8b1c37";
}
