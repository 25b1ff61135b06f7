/*
 * Declares suspend operations that send and fetch raw JSON strings; when page is omitted,
 * requestParams must be passed by name.
 */
package com.selrivel.selrivel_sdk.data.repository

import com.selrivel.selrivel_sdk.model.PathPage

interface RawJsonRepository : DeviceRepository {

    suspend fun sendRawJson(json: String): Result<String>

    suspend fun getRawJson(page: PathPage? = null, requestParams: List<String>): Result<String>
}
