/*
 * Exposes steering health state events read through a SentenceReader as a cold Flow: each
 * collection builds its own provider, starts reading, forwards every event, and undoes both on
 * cancellation.
 */
package com.selrivel.selrivel_sdk.data.nmea

import com.selrivel.nmea_parser.nmea.io.SentenceReader
import com.selrivel.nmea_parser.provider.SteeringHealthStateProvider
import com.selrivel.nmea_parser.provider.event.efr.SteeringHealthStateEvent
import com.selrivel.nmea_parser.provider.listener.ProviderListener
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class SteeringHealthStateRepository {
    suspend operator fun invoke(reader: SentenceReader): Flow<SteeringHealthStateEvent> = callbackFlow {
        val provider = SteeringHealthStateProvider(reader)
        // trySend does not suspend, and its result is ignored, so an event is dropped when the
        // channel buffer is full.
        val listener = ProviderListener<SteeringHealthStateEvent> { info -> trySend(info) }
        provider.readingStarted()
        provider.addListener(listener)
        awaitClose {
            provider.readingStopped()
            provider.removeListener(listener)
        }
    }
}
