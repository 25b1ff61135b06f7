/*
 * Adapts listener callbacks from a TiltCompensationProvider over a SentenceReader into a Flow of
 * tilt compensation events that lasts as long as its collector.
 */
package com.selrivel.selrivel_sdk.data.nmea

import com.selrivel.nmea_parser.nmea.io.SentenceReader
import com.selrivel.nmea_parser.provider.TiltCompensationProvider
import com.selrivel.nmea_parser.provider.event.efr.TiltCompensationEvent
import com.selrivel.nmea_parser.provider.listener.ProviderListener
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class TiltCompensationRepository {
    suspend operator fun invoke(reader: SentenceReader): Flow<TiltCompensationEvent> = callbackFlow {
        val provider = TiltCompensationProvider(reader)
        // Runs as the provider's callback; trySend hands each event to the channel without
        // blocking the caller.
        val listener = ProviderListener<TiltCompensationEvent> { info -> trySend(info) }
        provider.readingStarted()
        provider.addListener(listener)
        awaitClose {
            provider.readingStopped()
            provider.removeListener(listener)
        }
    }
}
