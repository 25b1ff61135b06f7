package com.selrivel.nmea_parser.nmea.sentence;

/**
 * Proprietary PSTI sentence; field 0 holds the numeric sub-sentence id, for example 32.
 */
public interface STISentence extends Sentence {

    int getId();
}
