/*
 * Streams section-control events parsed from the given sentence reader as a cold Flow. Each
 * collection starts its own provider, forwards every listener callback into the flow's channel,
 * and stops the provider when collection ends.
 */
package com.selrivel.selrivel_sdk.data.nmea

import com.selrivel.nmea_parser.nmea.io.SentenceReader
import com.selrivel.nmea_parser.provider.SectionControlProvider
import com.selrivel.nmea_parser.provider.event.efr.SectionControlEvent
import com.selrivel.nmea_parser.provider.listener.ProviderListener
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class SectionControlRepository {

    suspend operator fun invoke(reader: SentenceReader): Flow<SectionControlEvent> = callbackFlow {
        // Created per collection, so concurrent collectors each get a separate provider over the
        // same reader.
        val provider = SectionControlProvider(reader)
        val listener = ProviderListener<SectionControlEvent> { event ->
            trySend(event)
        }

        provider.readingStarted()
        provider.addListener(listener)

        // Stops reading first, then detaches the listener.
        awaitClose {
            provider.readingStopped()
            provider.removeListener(listener)
        }
    }

}
