/*
 * Turns the listener-based TiltedPositionProvider reading from a SentenceReader into a cold Flow.
 * Each collection builds its own provider and listener and forwards events into the channel. When
 * the collector cancels, it stops reading and detaches the listener.
 */
package com.selrivel.selrivel_sdk.data.nmea

import com.selrivel.nmea_parser.nmea.io.SentenceReader
import com.selrivel.nmea_parser.provider.TiltedPositionProvider
import com.selrivel.nmea_parser.provider.event.efr.TiltedPositionEvent
import com.selrivel.nmea_parser.provider.listener.ProviderListener
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

internal class TiltedPositionRepository {
    suspend operator fun invoke(
        reader: SentenceReader,
    ): Flow<TiltedPositionEvent> = callbackFlow {
        val provider = TiltedPositionProvider(reader)
        val listener = ProviderListener<TiltedPositionEvent> {
            // The callback cannot suspend, so trySend is used; if the channel buffer is full, the
            // event is dropped rather than blocking.
            trySend(it)
        }
        provider.readingStarted()
        provider.addListener(listener)
        // Keeps the flow open until the collector cancels; callbackFlow throws if the block ends
        // without awaitClose.
        awaitClose {
            provider.readingStopped()
            provider.removeListener(listener)
        }
    }
}
