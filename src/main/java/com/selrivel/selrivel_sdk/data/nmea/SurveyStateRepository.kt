/*
 * Delivers survey state events parsed from a SentenceReader to a Flow collector; reading starts
 * when collection begins and stops when it ends.
 */
package com.selrivel.selrivel_sdk.data.nmea

import com.selrivel.nmea_parser.nmea.io.SentenceReader
import com.selrivel.nmea_parser.provider.SurveyStateProvider
import com.selrivel.nmea_parser.provider.event.efr.SurveyStateEvent
import com.selrivel.nmea_parser.provider.listener.ProviderListener
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class SurveyStateRepository {
    suspend operator fun invoke(reader: SentenceReader): Flow<SurveyStateEvent> = callbackFlow {
        val provider = SurveyStateProvider(reader)
        val listener = ProviderListener<SurveyStateEvent> { info -> trySend(info) }
        // Reading is started before the listener is attached; the awaitClose block undoes both
        // steps when the collector cancels or the flow closes.
        provider.readingStarted()
        provider.addListener(listener)
        awaitClose {
            provider.readingStopped()
            provider.removeListener(listener)
        }
    }
}
