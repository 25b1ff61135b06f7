/*
 * Streams steering state events from a SentenceReader as a Flow; invoke only builds the flow, and
 * every collector gets a new provider.
 */
package com.selrivel.selrivel_sdk.data.nmea

import com.selrivel.nmea_parser.nmea.io.SentenceReader
import com.selrivel.nmea_parser.provider.SteeringStateProvider
import com.selrivel.nmea_parser.provider.event.efr.SteeringStateEvent
import com.selrivel.nmea_parser.provider.listener.ProviderListener
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class SteeringStateRepository {
    suspend operator fun invoke(reader: SentenceReader): Flow<SteeringStateEvent> = callbackFlow {
        val provider = SteeringStateProvider(reader)
        val listener = ProviderListener<SteeringStateEvent> { info -> trySend(info) }
        provider.readingStarted()
        provider.addListener(listener)
        // Keeps the producer alive until the collector cancels, then stops reading and detaches
        // the listener; callbackFlow requires this call before the block ends.
        awaitClose {
            provider.readingStopped()
            provider.removeListener(listener)
        }
    }
}
