/*
 * Builds a SteeringAbCurveEvent from a collected FB22 sentence. The event holds points A and B,
 * the reference angle, pass number, steering algorithm and free buffer points. The first
 * FB22Sentence in the collected list is used, and null is returned when there is none. isReady and
 * isValid add no conditions.
 */
package com.selrivel.nmea_parser.provider;

import com.selrivel.nmea_parser.nmea.io.SentenceReader;
import com.selrivel.nmea_parser.nmea.model.Position;
import com.selrivel.nmea_parser.nmea.sentence.FB22Sentence;
import com.selrivel.nmea_parser.nmea.sentence.Sentence;
import com.selrivel.nmea_parser.nmea.sentence.SentenceId;
import com.selrivel.nmea_parser.provider.event.efr.SteeringAbCurveEvent;

public class SteeringAbCurveProvider extends AbstractProvider<SteeringAbCurveEvent> {
    public SteeringAbCurveProvider(SentenceReader sentenceReader) {
        super(sentenceReader, SentenceId.FB22);
    }

    @Override
    protected SteeringAbCurveEvent createProviderEvent() {
        for (Sentence sentence : getSentences()) {
            if (sentence instanceof FB22Sentence) {
                FB22Sentence fb22Sentence = (FB22Sentence) sentence;
                Position positionPointA = fb22Sentence.getPositionPointA();
                Position positionPointB = fb22Sentence.getPositionPointB();
                double referenceAngle = fb22Sentence.getReferenceAngle();
                // The event receives the pass number with its sign flipped: 3 read from the
                // sentence is published as -3, and 0 stays 0.
                int passNumber = -fb22Sentence.getPassNumber();
                int steeringAlgorithm = fb22Sentence.getSteeringAlgorithm();
                int bufferFreePoints = fb22Sentence.getBufferFreePoints();

                return new SteeringAbCurveEvent(this, positionPointA, positionPointB, referenceAngle, passNumber, steeringAlgorithm, bufferFreePoints);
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
