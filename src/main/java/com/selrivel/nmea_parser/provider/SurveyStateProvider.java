/*
 * Converts a collected EFR0611 sentence into a SurveyStateEvent with survey status, actual and
 * reference accuracy, and observation and reference times. The first EFR0611Sentence is taken, and
 * its values are passed straight through as longs. Null is returned when none was collected, and
 * isReady and isValid impose no conditions.
 */
package com.selrivel.nmea_parser.provider;

import com.selrivel.nmea_parser.nmea.io.SentenceReader;
import com.selrivel.nmea_parser.nmea.model.efr.SurveyStatus;
import com.selrivel.nmea_parser.nmea.sentence.EFR0611Sentence;
import com.selrivel.nmea_parser.nmea.sentence.Sentence;
import com.selrivel.nmea_parser.nmea.sentence.SentenceId;
import com.selrivel.nmea_parser.provider.event.efr.SurveyStateEvent;

/**
 * Survey state provider.
 */
public class SurveyStateProvider extends AbstractProvider<SurveyStateEvent> {
    public SurveyStateProvider(SentenceReader sentenceReader) {
        super(sentenceReader, SentenceId.EFR0611);
    }

    @Override
    protected SurveyStateEvent createProviderEvent() {
        for (Sentence sentence : getSentences()) {
            if (sentence instanceof EFR0611Sentence) {
                EFR0611Sentence efr0611Sentence = (EFR0611Sentence) sentence;
                SurveyStatus surveyStatus = efr0611Sentence.getSurveyStatus();
                long actuallyAccuracy = efr0611Sentence.getActuallyAccuracy();
                long observationTime = efr0611Sentence.getObservationTime();
                long referenceAccuracy = efr0611Sentence.getReferenceAccuracy();
                long referenceTime = efr0611Sentence.getReferenceTime();

                // Argument order is status, actual accuracy, observation time, reference accuracy,
                // reference time. None of the values are scaled or converted here.
                return new SurveyStateEvent(this, surveyStatus, actuallyAccuracy,
                        observationTime, referenceAccuracy, referenceTime);
            }
        }
        return null;
    }

    @Override
    protected boolean isReady() {
        return true;
    }

    @Override
    protected boolean isValid() {
        return true;
    }
}
