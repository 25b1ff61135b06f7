/*
 * Checks whether an NTRIP caster is sending data. It points one shared client at the given mount
 * point and credentials, opens its data stream and counts the bytes of the lines read for up to
 * three seconds. A sibling coroutine waits to be cancelled and, when the timeout fires,
 * disconnects the stream so that a blocked read returns. The outer finally disconnects in every
 * case.
 */
package com.selrivel.data.ntrip_client

import com.selrivel.ntrip_client.NtripClient

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.yield

@Deprecated("Need to delete")
class BaseStationRepository(val ip: String, port: Int) {
    private val ntripClient = NtripClient(ip, port)

    /**
     * @return whether the NTRIP server sent any data within [CHECK_CONNECTION_SECONDS] seconds.
     */
    suspend fun isDeviceConnected(
        login: String?,
        password: String?,
        mountPoint: String?
    ): Boolean {
        // The client is a single instance, so the mount point and credentials set here stay in
        // place for later calls.
        val client = ntripClient.apply {
            setMountpoint(mountPoint)
            setCredentials(login, password)
        }
        return try {
            // Any stream left open from before is dropped so each check starts on a fresh
            // connection.
            if (client.isConnected()) client.disconnectDataStream()
            client.connectDataStream()
            var receivedBytesCount = 0
            val readerWithDelay = BufferedReader(InputStreamReader(client.dataStream))
            // Count received bytes until the stream ends or the timeout expires.
            withTimeoutOrNull(CHECK_CONNECTION_SECONDS.seconds) {
                withContext(Dispatchers.IO) {
                    // Closing the connection on timeout unblocks a pending readLine.
                    val closer = launch {
                        try {
                            awaitCancellation()
                        } finally {
                            // This disconnects only when the surrounding scope was cancelled by
                            // the timeout. It does not disconnect when the read loop ends normally
                            // and cancels this coroutine itself.
                            if (!this@withContext.isActive) client.disconnectDataStream()
                        }
                    }
                    try {
                        var line = readerWithDelay.readLine()
                        while (line != null) {
                            yield()
                            // Counts bytes in the default charset, without line terminators; for
                            // example, "abc" adds 3.
                            receivedBytesCount += line.toByteArray().size
                            line = readerWithDelay.readLine()
                        }
                    } catch (e: IOException) {
                        // An IOException after cancellation comes from the forced disconnect and
                        // is ignored; while still active it propagates.
                        if (isActive) throw e
                    } finally {
                        closer.cancel()
                    }
                }
            }
            // On timeout the block returns null, but bytes counted before it still decide the
            // result.
            receivedBytesCount > 0
        } finally {
            client.disconnectDataStream()
        }
    }

    companion object {
        private const val CHECK_CONNECTION_SECONDS = 3
    }
}
