package com.selrivel.nmea_parser.nmea.sentence;

/**
 * One parsed NMEA line.
 */
public interface Sentence {

    /**
     * The id after the talker, for example "GGA" or "EFR0404".
     */
    String getSentenceId();

    /**
     * The whole line with its checksum, for example "$GPGLL,...*hh", without line end.
     */
    String toSentence();
}
