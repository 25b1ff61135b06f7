/*
 * Turns a collected GST sentence into a PositioningAccuracyEvent. The constructor registers for
 * GST with the base class. createProviderEvent copies the first GSTSentence's time, deviations,
 * orientation and per-axis errors into the event. isReady and isValid both return true, so this
 * class adds no completeness or validity check of its own.
 */
package com.selrivel.nmea_parser.provider;

import com.selrivel.nmea_parser.nmea.io.SentenceReader;
import com.selrivel.nmea_parser.nmea.model.Time;
import com.selrivel.nmea_parser.nmea.sentence.GSTSentence;
import com.selrivel.nmea_parser.nmea.sentence.Sentence;
import com.selrivel.nmea_parser.nmea.sentence.SentenceId;
import com.selrivel.nmea_parser.provider.event.efr.PositioningAccuracyEvent;

/**
 * Provider of {@link com.selrivel.nmea_parser.provider.event.efr.PositioningAccuracyEvent}.
 */
public class PositioningAccuracyProvider extends AbstractProvider<PositioningAccuracyEvent> {
    public PositioningAccuracyProvider(SentenceReader sentenceReader) {
        super(sentenceReader, SentenceId.GST);
    }

    @Override
    protected PositioningAccuracyEvent createProviderEvent() {
        // Only the first GSTSentence in the collected list is used; later ones are ignored. Other
        // sentences fail the instanceof test and are skipped rather than cast.
        for (Sentence sentence : getSentences()) {
            if (sentence instanceof GSTSentence) {
                GSTSentence gstSentence = (GSTSentence) sentence;
                Time time = gstSentence.getTime();
                double rangeDeviation = gstSentence.getRangeDeviation();
                double semiMajorAxisDeviation = gstSentence.getSemiMajorAxisDeviation();
                double semiMinorAxisDeviation = gstSentence.getSemiMinorAxisDeviation();
                double semiMajorAxisOrientation = gstSentence.getSemiMajorAxisOrientation();
                double latitudeError = gstSentence.getLatitudeError();
                double longitudeError = gstSentence.getLongitudeError();
                double altitudeError = gstSentence.getAltitudeError();


                // All seven numeric arguments are doubles, so the compiler would not catch two
                // swapped values; keep them in the constructor's order.
                return new PositioningAccuracyEvent(this, time, rangeDeviation, semiMajorAxisDeviation,
                        semiMinorAxisDeviation, semiMajorAxisOrientation,
                        latitudeError, longitudeError, altitudeError);
            }
        }
        // Reached only when no collected sentence is a GSTSentence, and callers then get null
        // instead of an event.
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
