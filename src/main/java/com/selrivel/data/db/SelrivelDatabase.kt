/*
 * Defines the Room database for static positions and NTRIP providers and gives out one shared
 * instance through the companion object. getInstance builds it lazily inside a lock on the
 * companion, and only that first build starts a background restore through RecoverRepository.
 * Callers reach the tables through the two DAO accessors.
 */
package com.selrivel.data.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.selrivel.data.db.dao.NtripProviderDao
import com.selrivel.data.db.dao.StaticPositionDao
import com.selrivel.data.db.entity.NtripProviderEntity
import com.selrivel.data.db.entity.StaticPositionEntity
import com.selrivel.data.db_addled.RecoverRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Database(entities = [StaticPositionEntity::class, NtripProviderEntity::class], version = 1, exportSchema = false)
abstract class SelrivelDatabase : RoomDatabase() {

    abstract fun staticPositionDao(): StaticPositionDao
    abstract fun ntripProviderDao(): NtripProviderDao


    companion object {

        private const val DATABASE_NAME = "selrivel.db"

        /**
         * This is the cached instance, read and written only inside the synchronized block of
         * getInstance.
         */
        private var db: SelrivelDatabase? = null

        fun getInstance(context: Context): SelrivelDatabase {
            synchronized(this) {
                var database = db

                if (database == null) {
                    database = Room.databaseBuilder(
                        context,
                        SelrivelDatabase::class.java,
                        DATABASE_NAME
                    ).build()
                    db = database
                    // The restore runs once, right after the first build, and getInstance returns
                    // without waiting for it to finish.
                    recoverData(context)
                }
                return database
            }
        }

        private fun recoverData(context: Context) {
            // A new standalone CoroutineScope on the IO dispatcher is created, so nothing here
            // awaits or cancels the restore.
            CoroutineScope(Dispatchers.IO).launch {
                val repo = RecoverRepository.createRepository(context)
                repo.restoreData()
            }

        }
    }
}
