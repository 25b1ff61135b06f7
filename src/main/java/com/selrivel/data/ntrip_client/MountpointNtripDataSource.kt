package com.selrivel.data.ntrip_client

import com.selrivel.Constants
import com.selrivel.data.model.MountpointStatus
import com.selrivel.data.model.NtripConnectionStatus

import java.io.IOException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Checks a caster mountpoint's correction stream as an NTRIP client, on the given dispatcher.
 */
class MountpointNtripDataSource(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    /**
     * One check per collection: CONNECTING, then CONNECTED (rtcmStreamAvailable when stream bytes
     * arrived in the read window) or DISCONNECTED when the caster can't be reached or refuses the
     * mountpoint or credentials.
     */
    @Suppress("DEPRECATION")
    fun checkCorrectionStream(
        host: String,
        port: Int,
        mountpoint: String,
        login: String,
        password: String
    ): Flow<MountpointStatus> = flow {
        emit(MountpointStatus(false, NtripConnectionStatus.CONNECTING))
        // The correction service's own caster is reached through the FEEDER_ADDRESS setting.
        val address = if (host == Constants.CASTER_IP && port == Constants.FEEDER_PORT) {
            Constants.FEEDER_ADDRESS
        } else {
            "$host:$port"
        }
        val status = try {
            val rtcmStreamAvailable = BaseStationRepository(
                address.substringBeforeLast(':'),
                address.substringAfterLast(':').toInt()
            ).isDeviceConnected(login, password, mountpoint)
            MountpointStatus(rtcmStreamAvailable, NtripConnectionStatus.CONNECTED)
        } catch (e: IOException) {
            // HttpException (401) and NtripException (unknown mountpoint) are IOExceptions too.
            MountpointStatus(false, NtripConnectionStatus.DISCONNECTED)
        }
        emit(status)
    }.flowOn(ioDispatcher)
}
