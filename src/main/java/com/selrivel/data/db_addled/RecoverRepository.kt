/*
 * Moves user data from L2Database into the newer database and then empties the legacy one.
 * restoreData reads the static positions and NTRIP presets through the old DAOs and converts each
 * with asNewEntity. It inserts them through the new DAOs and only then calls the clear callback.
 * createRepository wires the two database singletons into this flow.
 */
package com.selrivel.data.db_addled

import android.content.Context
import com.selrivel.data.db.SelrivelDatabase
import com.selrivel.data.db_addled.dao.NtripProviderDao
import com.selrivel.data.db_addled.dao.StaticPositionDao
import com.selrivel.data.db_addled.entity.asNewEntity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecoverRepository(
    private val oldDbStaticPositionDao: StaticPositionDao,
    private val newDbStaticPositionDao: com.selrivel.data.db.dao.StaticPositionDao,
    private val oldDbNtripProviderDao: NtripProviderDao,
    private val newDbNtripProviderDao: com.selrivel.data.db.dao.NtripProviderDao,
    private val clearOldDb: () -> Unit
) {

    // Copies static positions and NTRIP presets from the legacy database into the new one, then wipes the legacy database.
    suspend fun restoreData(): Result<Boolean> = try {
        // Every DAO call runs on the IO dispatcher. Any exception thrown here skips clearOldDb, so
        // the legacy rows stay and the caller gets Result.failure.
        val result = withContext(Dispatchers.IO) {

            val oldStaticPositions = oldDbStaticPositionDao.getAll()
            // An empty table skips insertAll, so a database with nothing to copy still reaches the
            // clear step and returns true.
            if (oldStaticPositions.isNotEmpty()) {
                newDbStaticPositionDao.insertAll(oldStaticPositions.map { entity ->
                    entity.asNewEntity()
                })
            }

            val oldNtripPresets = oldDbNtripProviderDao.getAll()
            if (oldNtripPresets.isNotEmpty()) {
                newDbNtripProviderDao.insertAll(oldNtripPresets.map { entity ->
                    entity.asNewEntity()
                })
            }

            clearOldDb()
            true
        }
        Result.success(result)
    } catch (cancellation: CancellationException) {
        // Cancellation is thrown again rather than wrapped, so the calling coroutine still sees
        // itself as cancelled.
        throw cancellation
    } catch (e: Exception) {
        Result.failure(e)
    }

    companion object {

        fun createRepository(context: Context): RecoverRepository {
            val oldDB = L2Database.getInstance(context)
            val newDb = SelrivelDatabase.getInstance(context)
            // clearOldDb goes through L2Database.clear, which uses the cached instance that
            // getInstance has just set to oldDB.
            return RecoverRepository(
                oldDbStaticPositionDao = oldDB.staticPositionDao(),
                newDbStaticPositionDao = newDb.staticPositionDao(),
                oldDbNtripProviderDao = oldDB.ntripProviderDao(),
                newDbNtripProviderDao = newDb.ntripProviderDao(),
                clearOldDb = { oldDB.clear() }
            )
        }
    }
}
