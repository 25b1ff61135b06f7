/*
 * Fetches a sourcetable from the data source, reorders and filters its entries, and wraps the
 * outcome in a Result. Entries whose format contains the RTCM 3 marker come first, and incomplete
 * entries are dropped. Any non-cancellation exception becomes a failure.
 */
package com.selrivel.data.repository.impl

import com.selrivel.data.model.Sourcetable
import com.selrivel.data.model.asExternalModel
import com.selrivel.data.ntrip_client.SourcetableNtripDataSource
import com.selrivel.data.repository.NtripSourcetableRepository
import java.util.concurrent.CancellationException

private const val MOUNTPOINT_FILTER = "RTCM 3."

class NtripSourcetableRepositoryImpl(
    private val dataSource: SourcetableNtripDataSource
) : NtripSourcetableRepository {

    override suspend fun getSourcetableList(
        host: String,
        port: Int
    ): Result<List<Sourcetable>> {
        return try {
            // sortedBy is stable with false before true, so reversed() puts matching formats first
            // and also flips order within each group: A, B(RTCM), C sorts to A, C, B and then B,
            // C, A.
            val rawSourcetableItems = dataSource.getSourcetableList(host, port)
            // RTCM 3.x streams are listed first
            val sourcetableItems = rawSourcetableItems
                .sortedBy { (it.format?.contains(MOUNTPOINT_FILTER) ?: false) }
                .reversed()
                .filter {
                    // An entry is kept only if its mountpoint is non-blank and its format,
                    // identifier and coordinates are non-null.
                    !it.mountpoint.isNullOrBlank() &&
                            it.format != null &&
                            it.identifier != null &&
                            it.latitude != null &&
                            it.longitude != null
                }
                .map { it.asExternalModel() }

            Result.success(sourcetableItems)
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the calling coroutine is not reported as a failure
            // Result.
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
