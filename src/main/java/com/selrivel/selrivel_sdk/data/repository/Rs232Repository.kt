/*
 * Declares suspend get and set operations for an integer Rs232 setting.
 */
package com.selrivel.selrivel_sdk.data.repository

interface Rs232Repository : DeviceRepository {

    suspend fun getRs232(): Result<Int>

    suspend fun setRs232(rs232: Int) : Result<Int>
}
