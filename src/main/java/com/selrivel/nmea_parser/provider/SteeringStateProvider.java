/*
 * Converts a collected FB1 sentence into a SteeringStateEvent with steering state and mode, pass
 * token, cross-track error and three integer flag fields. The first FB1Sentence found is used, and
 * its cross-track error has its sign flipped before publishing. Null is returned when no
 * FB1Sentence was collected. isReady and isValid impose no conditions, so one FB1 sentence is
 * enough.
 */
package com.selrivel.nmea_parser.provider;

import com.selrivel.nmea_parser.nmea.io.SentenceReader;
import com.selrivel.nmea_parser.nmea.model.efr.SteeringMode;
import com.selrivel.nmea_parser.nmea.model.efr.SteeringState;
import com.selrivel.nmea_parser.nmea.sentence.FB1Sentence;
import com.selrivel.nmea_parser.nmea.sentence.Sentence;
import com.selrivel.nmea_parser.nmea.sentence.SentenceId;
import com.selrivel.nmea_parser.provider.event.efr.SteeringStateEvent;

/**
 * Steering state provider.
 */
public class SteeringStateProvider extends AbstractProvider<SteeringStateEvent> {

    public SteeringStateProvider(SentenceReader sentenceReader) {
        super(sentenceReader, SentenceId.FB1);
    }

    @Override
    protected SteeringStateEvent createProviderEvent() {
        for (Sentence sentence : getSentences()) {
            if (sentence instanceof FB1Sentence) {
                FB1Sentence fb1Sentence = (FB1Sentence) sentence;
                SteeringState steeringState = fb1Sentence.getSteeringState();
                SteeringMode steeringMode = fb1Sentence.getSteeringMode();
                Integer passToken = fb1Sentence.getPassToken();
                // The sign is inverted: a cross-track error of 0.25 in the sentence is published
                // as -0.25. Both values stay null when the sentence leaves their field empty.
                Double crossTrackError = fb1Sentence.getCrossTrackError();
                // The null test guards the unboxing: negating a null Double directly would throw
                // NullPointerException.
                crossTrackError = crossTrackError == null ? null : -crossTrackError;
                int disengagingReasons = fb1Sentence.getDisengagingReasons();
                int genericErrorFlags = fb1Sentence.getGenericErrorFlags();
                int positioningErrorFlags = fb1Sentence.getPositioningErrorFlags();

                // Three of the flag arguments are adjacent ints, so a swap among them would still
                // compile; match the event constructor's order exactly.
                return new SteeringStateEvent(this, steeringState, steeringMode, passToken, crossTrackError, disengagingReasons, genericErrorFlags, positioningErrorFlags);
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
