package com.selrivel.nmea_parser.nmea.sentence;

/**
 * GNSS DOP and active satellites.
 */
public interface GSASentence extends Sentence {
}
