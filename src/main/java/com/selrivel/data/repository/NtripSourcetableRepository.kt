package com.selrivel.data.repository

import com.selrivel.data.model.Sourcetable

interface NtripSourcetableRepository : NtripClientRepository {

    /**
     * A failure is returned as Result.failure rather than thrown.
     */
    suspend fun getSourcetableList(host: String, port: Int): Result<List<Sourcetable>>
}
