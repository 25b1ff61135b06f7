/*
 * Exposes positioning-accuracy events from the given sentence reader as a cold Flow. The code
 * wraps the provider's listener callbacks in callbackFlow, so nothing is read until collection
 * begins. Teardown runs once the flow closes.
 */
package com.selrivel.selrivel_sdk.data.nmea

import com.selrivel.nmea_parser.nmea.io.SentenceReader
import com.selrivel.nmea_parser.provider.PositioningAccuracyProvider
import com.selrivel.nmea_parser.provider.event.efr.PositioningAccuracyEvent
import com.selrivel.nmea_parser.provider.listener.ProviderListener
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class PositioningAccuracyRepository {

    suspend operator fun invoke(reader: SentenceReader): Flow<PositioningAccuracyEvent> =
        callbackFlow {
            val provider = PositioningAccuracyProvider(reader)
            // trySend never suspends inside the callback, and its result is ignored, so an event
            // the channel buffer cannot take is not delivered.
            val listener =
                ProviderListener<PositioningAccuracyEvent> { event ->
                    trySend(event)
                }

            provider.readingStarted()
            provider.addListener(listener)

            // Runs when the collector ends or is cancelled, releasing this collection's provider.
            awaitClose {
                provider.readingStopped()
                provider.removeListener(listener)
            }
        }

}
