package com.selrivel.nmea_parser.provider;

import com.selrivel.nmea_parser.nmea.io.SentenceReader;
import com.selrivel.nmea_parser.nmea.sentence.GGASentence;
import com.selrivel.nmea_parser.nmea.sentence.RMCSentence;
import com.selrivel.nmea_parser.nmea.sentence.Sentence;
import com.selrivel.nmea_parser.nmea.sentence.SentenceId;
import com.selrivel.nmea_parser.provider.event.PositionEvent;

import java.util.List;

/**
 * Provider of {@link PositionEvent}: one event per GGA and RMC pair of the same time, in either
 * order. GGA gives position, time, fix quality, HDOP, satellites, geoidal height and DGPS age (as
 * RTK age); RMC gives speed (knots), course, date and mode. Events also come without a fix;
 * missing values are null. When a GGA repeats before its RMC came, the newest GGA is published
 * without RMC values; RMC alone gives no event, since only GGA carries the fix quality. A GGA and
 * an RMC of different times are not paired: the older one is dropped.
 */
public class PositionProvider extends AbstractProvider<PositionEvent> {

    public PositionProvider(SentenceReader sentenceReader) {
        super(sentenceReader, SentenceId.GGA, SentenceId.RMC);
    }

    /**
     * If a sentence id was collected twice, the later one wins.
     */
    @Override
    protected PositionEvent createProviderEvent() {
        GGASentence gga = null;
        RMCSentence rmc = null;
        for (Sentence sentence : getSentences()) {
            if (sentence instanceof GGASentence) {
                gga = (GGASentence) sentence;
            } else if (sentence instanceof RMCSentence) {
                rmc = (RMCSentence) sentence;
            }
        }
        if (gga == null) {
            return null;
        }
        return new PositionEvent(this, gga.getPosition(), rmc == null ? null : rmc.getSpeed(),
                rmc == null ? null : rmc.getCourse(), rmc == null ? null : rmc.getDate(),
                gga.getTime(), rmc == null ? null : rmc.getMode(), gga.getFixQuality(),
                gga.getHorizontalDOP(), gga.getSatelliteCount(), gga.getGeoidalHeight(),
                gga.getDgpsAge());
    }

    /**
     * Ready with both ids of one time, or when the newest id was already collected: its partner is
     * missing, and waiting longer would collect without end.
     */
    @Override
    protected boolean isReady() {
        List<Sentence> sentences = getSentences();
        String newest = sentences.get(sentences.size() - 1).getSentenceId();
        int count = 0;
        for (Sentence sentence : sentences) {
            if (newest.equals(sentence.getSentenceId())) {
                count++;
            }
        }
        if (count == 1 && hasAll(SentenceId.GGA.name(), SentenceId.RMC.name())
                && !timeOf(sentences.get(0)).equals(timeOf(sentences.get(1)))) {
            // The older one's partner was missed: the newest waits for its own, or fixes would mix.
            sentences.remove(0);
            return false;
        }
        return count > 1 || hasAll(SentenceId.GGA.name(), SentenceId.RMC.name());
    }

    private static String timeOf(Sentence sentence) {
        return String.valueOf(sentence instanceof GGASentence ? ((GGASentence) sentence).getTime()
                : ((RMCSentence) sentence).getTime());
    }

    @Override
    protected boolean isValid() {
        return true;
    }
}
