/*
 * Declares checks of an NTRIP correction stream that emit MountpointStatus values as a Flow; one
 * overload takes an NtripConfig, the other takes host, port, mountpoint, login and password
 * directly.
 */
package com.selrivel.data.repository

import com.selrivel.data.model.MountpointStatus
import com.selrivel.model.NtripConfig

import kotlinx.coroutines.flow.Flow

interface NtripMountpointRepository : NtripClientRepository {

    fun checkCorrectionStream(ntrip: NtripConfig): Flow<MountpointStatus>

    fun checkCorrectionStream(
        host: String,
        port: Int,
        mountpoint: String,
        login: String,
        password: String
    ): Flow<MountpointStatus>
}
