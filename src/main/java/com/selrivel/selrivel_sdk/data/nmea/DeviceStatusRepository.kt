/*
 * Exposes DeviceStatusProvider events from a SentenceReader as a Flow, with one provider for each
 * collector that lives until that collector cancels or completes.
 */
package com.selrivel.selrivel_sdk.data.nmea

import com.selrivel.nmea_parser.nmea.io.SentenceReader
import com.selrivel.nmea_parser.provider.DeviceStatusProvider
import com.selrivel.nmea_parser.provider.event.efr.DeviceStatusEvent
import com.selrivel.nmea_parser.provider.listener.ProviderListener
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class DeviceStatusRepository {

    suspend operator fun invoke(reader: SentenceReader): Flow<DeviceStatusEvent> = callbackFlow {
        val provider = DeviceStatusProvider(reader)
        val emitFun = ProviderListener<DeviceStatusEvent> { trySend(it) }
        // Reading starts before the listener is attached, and awaitClose below keeps this block
        // suspended so the listener stays registered while the flow is collected.
        provider.readingStarted()
        provider.addListener(emitFun)

        // Stop reading and detach the listener once the collector goes away
        awaitClose {
            provider.readingStopped()
            provider.removeListener(emitFun)
        }
    }
}
