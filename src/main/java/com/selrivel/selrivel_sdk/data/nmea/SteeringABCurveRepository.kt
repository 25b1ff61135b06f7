/*
 * Wraps the steering AB-curve provider for the given sentence reader in a cold Flow. Starting a
 * collection starts reading and subscribes a listener. The listener pushes each event into the
 * flow. Cancelling or finishing the collection stops reading and unsubscribes.
 */
package com.selrivel.selrivel_sdk.data.nmea

import com.selrivel.nmea_parser.nmea.io.SentenceReader
import com.selrivel.nmea_parser.provider.SteeringAbCurveProvider
import com.selrivel.nmea_parser.provider.event.efr.SteeringAbCurveEvent
import com.selrivel.nmea_parser.provider.listener.ProviderListener
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class SteeringABCurveRepository {

    suspend operator fun invoke(reader: SentenceReader): Flow<SteeringAbCurveEvent> = callbackFlow {
        val provider = SteeringAbCurveProvider(reader)
        // Non-suspending send, as required inside a provider callback; a rejected event is
        // discarded.
        val listener = ProviderListener<SteeringAbCurveEvent> { event ->
            trySend(event)
        }

        provider.readingStarted()
        provider.addListener(listener)

        awaitClose {
            provider.readingStopped()
            provider.removeListener(listener)
        }
    }

}
