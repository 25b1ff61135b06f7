package com.selrivel.nmea_parser.nmea.sentence;

import com.selrivel.nmea_parser.nmea.model.SatelliteInfo;

import java.util.List;

/**
 * Satellites in view, one part of a sequence of GSV sentences.
 */
public interface GSVSentence extends Sentence {

    List<SatelliteInfo> getSatelliteInfo();

    boolean isFirst();

    boolean isLast();

    /**
     * Number of GSV sentences in the sequence.
     */
    int getSentenceCount();
}
