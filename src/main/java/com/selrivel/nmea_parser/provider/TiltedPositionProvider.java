/*
 * Converts a collected EFR0602 sentence into a TiltedPositionEvent. The event carries position,
 * time, fix quality, horizontal dilution of precision, satellite count, geoidal height and DGPS
 * age. The first EFR0602Sentence is used, and null is returned when none was collected. Readiness
 * and validity impose no conditions.
 */
package com.selrivel.nmea_parser.provider;

import com.selrivel.nmea_parser.nmea.io.SentenceReader;
import com.selrivel.nmea_parser.nmea.model.GpsFixQuality;
import com.selrivel.nmea_parser.nmea.model.Position;
import com.selrivel.nmea_parser.nmea.model.Time;
import com.selrivel.nmea_parser.nmea.sentence.EFR0602Sentence;
import com.selrivel.nmea_parser.nmea.sentence.Sentence;
import com.selrivel.nmea_parser.nmea.sentence.SentenceId;
import com.selrivel.nmea_parser.provider.event.efr.TiltedPositionEvent;

/**
 * Tilted position provider.
 */
public class TiltedPositionProvider extends AbstractProvider<TiltedPositionEvent> {

    public TiltedPositionProvider(SentenceReader sentenceReader) {
        super(sentenceReader, SentenceId.EFR0602);
    }

    @Override
    protected TiltedPositionEvent createProviderEvent() {
        for (Sentence sentence : getSentences()) {
            if (sentence instanceof EFR0602Sentence) {
                EFR0602Sentence efr0602Sentence = (EFR0602Sentence) sentence;
                Position position = efr0602Sentence.getPosition();
                Time time = efr0602Sentence.getTime();
                GpsFixQuality fixQuality = efr0602Sentence.getFixQuality();
                double horizontalDOP = efr0602Sentence.getHorizontalDOP();
                int satelliteCount = efr0602Sentence.getSatelliteCount();
                double geoidalHeight = efr0602Sentence.getGeoidalHeight();
                // Declared as a boxed Double, unlike the primitive numeric fields around it, so
                // the DGPS age can reach the event as null when the getter supplies no value.
                Double dgpsAge = efr0602Sentence.getDgpsAge();

                return new TiltedPositionEvent(this, position, time, fixQuality, horizontalDOP, satelliteCount, geoidalHeight, dgpsAge);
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
