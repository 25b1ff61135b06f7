/*
 * Adapts the callback-based position provider, built over the given sentence reader, into a cold
 * Flow of position events. Each collection creates its own provider and listener, starts reading,
 * and later stops and unsubscribes.
 */
package com.selrivel.selrivel_sdk.data.nmea

import com.selrivel.nmea_parser.nmea.io.SentenceReader
import com.selrivel.nmea_parser.provider.PositionProvider
import com.selrivel.nmea_parser.provider.event.PositionEvent
import com.selrivel.nmea_parser.provider.listener.ProviderListener
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class PositionRepository {

    suspend operator fun invoke(reader: SentenceReader): Flow<PositionEvent> = callbackFlow {
        val provider = PositionProvider(reader)
        val listener = ProviderListener<PositionEvent> { event ->
            trySend(event)
        }

        provider.readingStarted()
        provider.addListener(listener)

        // Suspends until the collector finishes or is cancelled; callbackFlow fails if its block
        // returns without this.
        awaitClose {
            provider.readingStopped()
            provider.removeListener(listener)
        }
    }

}
