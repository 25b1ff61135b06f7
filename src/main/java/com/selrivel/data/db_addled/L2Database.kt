/*
 * Defines the Room database for five entity tables at schema version 7, with one DAO accessor per
 * table. The companion caches a single instance: getInstance builds it on the first call with the
 * upgrade steps from version 3 onward, and clear() works through that cached object. Each
 * migration either creates a table or adds a column, and Room chains them by their version pairs.
 */
package com.selrivel.data.db_addled

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.selrivel.data.db_addled.dao.DeviceDao
import com.selrivel.data.db_addled.dao.FirmwareDao
import com.selrivel.data.db_addled.dao.NtripProviderDao
import com.selrivel.data.db_addled.dao.QualityTestResultDao
import com.selrivel.data.db_addled.dao.StaticPositionDao
import com.selrivel.data.db_addled.entity.FirmwarePackDto
import com.selrivel.data.db_addled.entity.NtripPreset
import com.selrivel.data.db_addled.entity.QualityTestResult
import com.selrivel.data.db_addled.entity.StaticPosition
import com.selrivel.data.db_addled.entity.StoredDevice

@Database(
    entities = [
        StoredDevice::class,
        FirmwarePackDto::class,
        QualityTestResult::class,
        StaticPosition::class,
        NtripPreset::class
    ],
    version = 7
)
abstract class L2Database : RoomDatabase() {

    abstract fun deviceDao(): DeviceDao

    abstract fun firmwareDao(): FirmwareDao

    abstract fun qualityTestResultDao(): QualityTestResultDao

    abstract fun staticPositionDao(): StaticPositionDao

    abstract fun ntripProviderDao(): NtripProviderDao

    fun clear() {
        // This uses the companion's cached instance rather than this receiver, so it does nothing
        // until getInstance has built the database. clearAllTables deletes the rows in every
        // entity table but keeps the schema.
        db?.clearAllTables()
    }

    companion object {
        private var db: L2Database? = null

        private const val DATABASE_NAME = "database-toolbox-l2"

        fun getInstance(context: Context): L2Database {
            // This returns the cached database if there is one; otherwise it builds the database
            // and caches it through apply. Room runs the migrations in sequence, so a file at
            // version 4 runs 4→5, 5→6 and 6→7.
            return db ?: Room.databaseBuilder(
                context,
                L2Database::class.java, DATABASE_NAME
            )
                .addMigrations(
                    MIGRATION_3_4,
                    MIGRATION_4_5,
                    MIGRATION_5_6,
                    MIGRATION_6_7
                )
                .build()
                .apply {
                    db = this
                }
        }

        private val MIGRATION_3_4 = object : Migration(3, 4) {

            override fun migrate(database: SupportSQLiteDatabase) {
                // IF NOT EXISTS lets this step succeed on a file that already has this table.
                database.execSQL("CREATE TABLE IF NOT EXISTS `FirmwarePackDto` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fwVersion` TEXT, `url` TEXT, `partitionName` TEXT, `isActive` INTEGER, `releaseNotes` TEXT, `fileName` TEXT, `rolloutStatus` TEXT, `rolloutPartList` TEXT)")
            }
        }

        private val MIGRATION_4_5 = object : Migration(4, 5) {

            override fun migrate(database: SupportSQLiteDatabase) {
                // The column names and NOT NULL flags must agree with the entity, because Room
                // checks the migrated schema against it.
                database.execSQL("CREATE TABLE IF NOT EXISTS `StaticPosition` (`deviceId` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `altitude` REAL NOT NULL, `name` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, create_date INTEGER NOT NULL)")
            }
        }

        private val MIGRATION_5_6 = object : Migration(5, 6) {

            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `NtripPreset` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `createTime` BIGINT NOT NULL, `country` TEXT NOT NULL, email TEXT NOT NULL, mountPoint TEXT NOT NULL, `region` TEXT NOT NULL, `registrationLink` TEXT NOT NULL, `rolloutPartList` TEXT NOT NULL, `serverIp` TEXT NOT NULL, serverUrl TEXT NOT NULL, port TEXT NOT NULL, username TEXT NOT NULL, password TEXT NOT NULL)")
            }
        }

        private val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Through the DEFAULT clause, rows that already exist get addressType 0. SQLite
                // needs that default to add a NOT NULL column to a table that may already hold
                // rows.
                database.execSQL("ALTER TABLE NtripPreset ADD COLUMN addressType INTEGER NOT NULL DEFAULT 0")
            }
        }
    }
}
