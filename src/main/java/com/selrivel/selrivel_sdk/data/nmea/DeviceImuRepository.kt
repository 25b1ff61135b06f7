/*
 * Turns the callback events of a DeviceImuProvider reading from a SentenceReader into a cold Flow.
 * Each collection creates its own provider, starts it, and registers a listener that pushes events
 * into the flow's channel.
 */
package com.selrivel.selrivel_sdk.data.nmea

import com.selrivel.nmea_parser.nmea.io.SentenceReader
import com.selrivel.nmea_parser.provider.DeviceImuProvider
import com.selrivel.nmea_parser.provider.event.efr.DeviceImuEvent
import com.selrivel.nmea_parser.provider.listener.ProviderListener
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class DeviceImuRepository {

    suspend operator fun invoke(reader: SentenceReader): Flow<DeviceImuEvent> = callbackFlow {
        val provider = DeviceImuProvider(reader)
        // trySend never suspends, and its result is ignored, so an event is discarded if the
        // channel's buffer is full or closed.
        val emitFun = ProviderListener<DeviceImuEvent> { trySend(it) }
        provider.readingStarted()
        provider.addListener(emitFun)

        // Stop reading and detach the listener once the collector goes away
        awaitClose {
            provider.readingStopped()
            provider.removeListener(emitFun)
        }
    }
}
