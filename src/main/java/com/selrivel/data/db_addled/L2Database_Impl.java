/*
 * Opens and checks the app's Room database file and hands out its DAOs. Room's open helper runs
 * the version 7 delegate: createAllTables for a new file, or the configured migrations for an
 * older one, then onValidateSchema, which must accept every table before the database is used.
 * onOpen stores the connection in mDatabase and starts the invalidation tracker over the five
 * tables listed in createInvalidationTracker. Each DAO accessor builds its DAO once and shares it.
 * clearAllTables empties all five tables in one transaction and then shrinks the file.
 */
package com.selrivel.data.db_addled;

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

import com.selrivel.data.db_addled.dao.DeviceDao;
import com.selrivel.data.db_addled.dao.DeviceDao_Impl;
import com.selrivel.data.db_addled.dao.FirmwareDao;
import com.selrivel.data.db_addled.dao.FirmwareDao_Impl;
import com.selrivel.data.db_addled.dao.NtripProviderDao;
import com.selrivel.data.db_addled.dao.NtripProviderDao_Impl;
import com.selrivel.data.db_addled.dao.QualityTestResultDao;
import com.selrivel.data.db_addled.dao.QualityTestResultDao_Impl;
import com.selrivel.data.db_addled.dao.StaticPositionDao;
import com.selrivel.data.db_addled.dao.StaticPositionDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of L2Database (version 7). Table and column names follow the committed DAO
 * implementations and the migrations in L2Database, which are the schema of the files the app
 * already wrote; a new file is created with the same statements.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class L2Database_Impl extends L2Database {
  // Volatile is needed for the double-checked locking in the accessors: a thread that reads a
  // non-null value without the lock must also see a fully built DAO.
  private volatile DeviceDao _deviceDao;

  private volatile FirmwareDao _firmwareDao;

  private volatile QualityTestResultDao _qualityTestResultDao;

  private volatile StaticPositionDao _staticPositionDao;

  private volatile NtripProviderDao _ntripProviderDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate version and IDENTITY_HASH are checked against the file on open. Room refuses a
    // file whose stored hash matches neither IDENTITY_HASH nor LEGACY_HASH.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `StoredDevice` (`device_id` TEXT, `ip` TEXT NOT NULL, `device_mode` TEXT, `status_flags` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_StoredDevice_device_id` ON `StoredDevice` (`device_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `FirmwarePackDto` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fwVersion` TEXT, `url` TEXT, `partitionName` TEXT, `isActive` INTEGER, `releaseNotes` TEXT, `fileName` TEXT, `rolloutStatus` TEXT, `rolloutPartList` TEXT)");
        // The table name is quality_test_result. That same name must appear in validation and in
        // the invalidation tracker list, or that table is missed.
        db.execSQL("CREATE TABLE IF NOT EXISTS `quality_test_result` (`device_id` TEXT NOT NULL, `test_name` TEXT NOT NULL, `test_packet_count` INTEGER NOT NULL, `test_status` TEXT, `test_pass` INTEGER NOT NULL, `test_pass_time` INTEGER NOT NULL, `test_value_long` INTEGER NOT NULL, `test_value_string` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `StaticPosition` (`deviceId` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `altitude` REAL NOT NULL, `name` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `create_date` INTEGER NOT NULL)");
        // Every column is NOT NULL. The DEFAULT 0 on addressType gives a value to rows inserted
        // without that column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NtripPreset` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `country` TEXT NOT NULL, `email` TEXT NOT NULL, `mountPoint` TEXT NOT NULL, `region` TEXT NOT NULL, `registrationLink` TEXT NOT NULL, `rolloutPartList` TEXT NOT NULL, `serverIp` TEXT NOT NULL, `serverUrl` TEXT NOT NULL, `port` TEXT NOT NULL, `username` TEXT NOT NULL, `password` TEXT NOT NULL, `addressType` INTEGER NOT NULL DEFAULT 0)");
        // The master table sits outside the five entity tables. dropAllTables leaves it in place
        // and clearAllTables never empties it.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with the fixed key 42 keeps exactly one row, so creating again
        // overwrites the stored hash instead of adding a second one.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Room calls this when it rebuilds the file instead of migrating it. Only the five entity
        // tables are dropped. createAllTables then recreates them and rewrites the hash row.
        db.execSQL("DROP TABLE IF EXISTS `StoredDevice`");
        db.execSQL("DROP TABLE IF EXISTS `FirmwarePackDto`");
        db.execSQL("DROP TABLE IF EXISTS `quality_test_result`");
        db.execSQL("DROP TABLE IF EXISTS `StaticPosition`");
        db.execSQL("DROP TABLE IF EXISTS `NtripPreset`");
        // mCallbacks is read into a local once, so one list is used for the whole loop. The list
        // may be null when no callbacks were registered.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Callbacks hear about the lost data only after all five tables are gone.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Only runs for a newly created file, after createAllTables. Registered callbacks can seed
        // rows here.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase must be set before the tracker and callbacks run, so that they work on this
        // open connection.
        mDatabase = db;
        // Sets up change tracking on this connection for the tables named in
        // createInvalidationTracker.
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
        // Removes Room's FTS content-sync triggers before any migration runs. createAllTables
        // defines no such triggers here.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing to restore after migrating, because no FTS triggers were removed before it.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Each table read from the file must match the columns the entity expects.
        final HashMap<String, TableInfo.Column> _columnsStoredDevice = new HashMap<String, TableInfo.Column>(5);
        _columnsStoredDevice.put("device_id", new TableInfo.Column("device_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoredDevice.put("ip", new TableInfo.Column("ip", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoredDevice.put("device_mode", new TableInfo.Column("device_mode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoredDevice.put("status_flags", new TableInfo.Column("status_flags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoredDevice.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.Index> _indicesStoredDevice = new HashSet<TableInfo.Index>(1);
        _indicesStoredDevice.add(new TableInfo.Index("index_StoredDevice_device_id", true, Arrays.asList("device_id"), Arrays.asList("ASC")));
        final TableInfo _infoStoredDevice = new TableInfo("StoredDevice", _columnsStoredDevice, new HashSet<TableInfo.ForeignKey>(0), _indicesStoredDevice);
        // Reads the table's real columns, foreign keys and indices from the open file. equals
        // compares them with the expected description built above.
        final TableInfo _existingStoredDevice = TableInfo.read(db, "StoredDevice");
        if (!_infoStoredDevice.equals(_existingStoredDevice)) {
          // Returning false makes Room stop the open with this message. Tables are checked in
          // order, so only the first mismatch is reported.
          return new RoomOpenHelper.ValidationResult(false, "StoredDevice(com.selrivel.data.db_addled.entity.StoredDevice).\n"
                  + " Expected:\n" + _infoStoredDevice + "\n"
                  + " Found:\n" + _existingStoredDevice);
        }
        final HashMap<String, TableInfo.Column> _columnsFirmwarePackDto = new HashMap<String, TableInfo.Column>(9);
        _columnsFirmwarePackDto.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirmwarePackDto.put("fwVersion", new TableInfo.Column("fwVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirmwarePackDto.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirmwarePackDto.put("partitionName", new TableInfo.Column("partitionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirmwarePackDto.put("isActive", new TableInfo.Column("isActive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirmwarePackDto.put("releaseNotes", new TableInfo.Column("releaseNotes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirmwarePackDto.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirmwarePackDto.put("rolloutStatus", new TableInfo.Column("rolloutStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirmwarePackDto.put("rolloutPartList", new TableInfo.Column("rolloutPartList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.Index> _indicesFirmwarePackDto = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFirmwarePackDto = new TableInfo("FirmwarePackDto", _columnsFirmwarePackDto, new HashSet<TableInfo.ForeignKey>(0), _indicesFirmwarePackDto);
        final TableInfo _existingFirmwarePackDto = TableInfo.read(db, "FirmwarePackDto");
        if (!_infoFirmwarePackDto.equals(_existingFirmwarePackDto)) {
          return new RoomOpenHelper.ValidationResult(false, "FirmwarePackDto(com.selrivel.data.db_addled.entity.FirmwarePackDto).\n"
                  + " Expected:\n" + _infoFirmwarePackDto + "\n"
                  + " Found:\n" + _existingFirmwarePackDto);
        }
        // The message below names the entity class QualityTestResult, while the table itself is
        // quality_test_result.
        final HashMap<String, TableInfo.Column> _columnsQualityTestResult = new HashMap<String, TableInfo.Column>(9);
        _columnsQualityTestResult.put("device_id", new TableInfo.Column("device_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQualityTestResult.put("test_name", new TableInfo.Column("test_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQualityTestResult.put("test_packet_count", new TableInfo.Column("test_packet_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQualityTestResult.put("test_status", new TableInfo.Column("test_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQualityTestResult.put("test_pass", new TableInfo.Column("test_pass", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQualityTestResult.put("test_pass_time", new TableInfo.Column("test_pass_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQualityTestResult.put("test_value_long", new TableInfo.Column("test_value_long", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQualityTestResult.put("test_value_string", new TableInfo.Column("test_value_string", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQualityTestResult.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.Index> _indicesQualityTestResult = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQualityTestResult = new TableInfo("quality_test_result", _columnsQualityTestResult, new HashSet<TableInfo.ForeignKey>(0), _indicesQualityTestResult);
        final TableInfo _existingQualityTestResult = TableInfo.read(db, "quality_test_result");
        if (!_infoQualityTestResult.equals(_existingQualityTestResult)) {
          return new RoomOpenHelper.ValidationResult(false, "quality_test_result(com.selrivel.data.db_addled.entity.QualityTestResult).\n"
                  + " Expected:\n" + _infoQualityTestResult + "\n"
                  + " Found:\n" + _existingQualityTestResult);
        }
        final HashMap<String, TableInfo.Column> _columnsStaticPosition = new HashMap<String, TableInfo.Column>(7);
        _columnsStaticPosition.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticPosition.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticPosition.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticPosition.put("altitude", new TableInfo.Column("altitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticPosition.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticPosition.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticPosition.put("create_date", new TableInfo.Column("create_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.Index> _indicesStaticPosition = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStaticPosition = new TableInfo("StaticPosition", _columnsStaticPosition, new HashSet<TableInfo.ForeignKey>(0), _indicesStaticPosition);
        final TableInfo _existingStaticPosition = TableInfo.read(db, "StaticPosition");
        if (!_infoStaticPosition.equals(_existingStaticPosition)) {
          return new RoomOpenHelper.ValidationResult(false, "StaticPosition(com.selrivel.data.db_addled.entity.StaticPosition).\n"
                  + " Expected:\n" + _infoStaticPosition + "\n"
                  + " Found:\n" + _existingStaticPosition);
        }
        final HashMap<String, TableInfo.Column> _columnsNtripPreset = new HashMap<String, TableInfo.Column>(15);
        _columnsNtripPreset.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNtripPreset.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNtripPreset.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNtripPreset.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNtripPreset.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNtripPreset.put("mountPoint", new TableInfo.Column("mountPoint", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNtripPreset.put("region", new TableInfo.Column("region", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNtripPreset.put("registrationLink", new TableInfo.Column("registrationLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNtripPreset.put("rolloutPartList", new TableInfo.Column("rolloutPartList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNtripPreset.put("serverIp", new TableInfo.Column("serverIp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNtripPreset.put("serverUrl", new TableInfo.Column("serverUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNtripPreset.put("port", new TableInfo.Column("port", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNtripPreset.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNtripPreset.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNtripPreset.put("addressType", new TableInfo.Column("addressType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.Index> _indicesNtripPreset = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNtripPreset = new TableInfo("NtripPreset", _columnsNtripPreset, new HashSet<TableInfo.ForeignKey>(0), _indicesNtripPreset);
        final TableInfo _existingNtripPreset = TableInfo.read(db, "NtripPreset");
        if (!_infoNtripPreset.equals(_existingNtripPreset)) {
          return new RoomOpenHelper.ValidationResult(false, "NtripPreset(com.selrivel.data.db_addled.entity.NtripPreset).\n"
                  + " Expected:\n" + _infoNtripPreset + "\n"
                  + " Found:\n" + _existingNtripPreset);
        }
        // Reached only when all five tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, LEGACY_HASH);
    // The file name comes from the builder's configuration. A null name gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // Whichever factory the configuration carries opens the file, with the callback above driving
    // create, migrate and validate.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views exist, so both maps stay empty. Only the five names passed
    // below are watched for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "StoredDevice","FirmwarePackDto","quality_test_result","StaticPosition","NtripPreset");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five DELETEs commit together. If one throws, endTransaction in the finally block rolls
      // all of them back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `StoredDevice`");
      _db.execSQL("DELETE FROM `FirmwarePackDto`");
      _db.execSQL("DELETE FROM `quality_test_result`");
      _db.execSQL("DELETE FROM `StaticPosition`");
      _db.execSQL("DELETE FROM `NtripPreset`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A FULL checkpoint moves the write-ahead log into the main file before VACUUM, so freed
      // pages are actually reclaimed. The cursor is closed at once because only the side effect
      // matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. When the caller still holds an outer
      // transaction, the file keeps its size.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs. Room checks these
    // against the converters given in the configuration.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DeviceDao.class, DeviceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FirmwareDao.class, FirmwareDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QualityTestResultDao.class, QualityTestResultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StaticPositionDao.class, StaticPositionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NtripProviderDao.class, NtripProviderDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, because no automatic migration needs a spec class.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations exist, so every upgrade relies on the Migration objects passed in
    // the configuration.
    return new ArrayList<Migration>();
  }

  // Double-checked creation: the fast path returns without locking. Otherwise the lock on this
  // database, which all five accessors share, ensures that only one DeviceDao_Impl is ever built.
  @Override
  public DeviceDao deviceDao() {
    if (_deviceDao != null) {
      return _deviceDao;
    } else {
      synchronized(this) {
        if(_deviceDao == null) {
          _deviceDao = new DeviceDao_Impl(this);
        }
        return _deviceDao;
      }
    }
  }

  // Same lazy single-instance pattern as deviceDao, for FirmwareDao_Impl.
  @Override
  public FirmwareDao firmwareDao() {
    if (_firmwareDao != null) {
      return _firmwareDao;
    } else {
      synchronized(this) {
        if(_firmwareDao == null) {
          _firmwareDao = new FirmwareDao_Impl(this);
        }
        return _firmwareDao;
      }
    }
  }

  // Same lazy single-instance pattern, for QualityTestResultDao_Impl.
  @Override
  public QualityTestResultDao qualityTestResultDao() {
    if (_qualityTestResultDao != null) {
      return _qualityTestResultDao;
    } else {
      synchronized(this) {
        if(_qualityTestResultDao == null) {
          _qualityTestResultDao = new QualityTestResultDao_Impl(this);
        }
        return _qualityTestResultDao;
      }
    }
  }

  // Same lazy single-instance pattern, for StaticPositionDao_Impl.
  @Override
  public StaticPositionDao staticPositionDao() {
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

  // Same lazy single-instance pattern, for NtripProviderDao_Impl.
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
  private static final String IDENTITY_HASH = "c3e81f4a96d2057b8a1e6c9d04f72b35";

  // A file that stores this hash instead of IDENTITY_HASH is also accepted on open.
  private static final String LEGACY_HASH = "7f0b2d9e4c61a853e2d7b0a9c5f18e46";
}
