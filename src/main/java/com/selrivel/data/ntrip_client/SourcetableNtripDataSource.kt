/*
 * Fetches an NTRIP caster's sourcetable on the injected dispatcher: getSourcetableList builds a
 * client for the given host and port, loads the table, then returns the client's stream records.
 */
package com.selrivel.data.ntrip_client

import com.selrivel.ntrip_client.NtripClient
import com.selrivel.ntrip_client.record.StreamSpecificationRecord

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SourcetableNtripDataSource(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    suspend fun getSourcetableList(
        host: String,
        port: Int
    ): List<StreamSpecificationRecord> = withContext(ioDispatcher) {

        NtripClient(
            host,
            port
        ).apply {
            loadSourceTable {
                // Rethrows the Throwable passed to this callback rather than swallowing it.
                throw it
            }
        }.getStreamRecords()

    }
}
