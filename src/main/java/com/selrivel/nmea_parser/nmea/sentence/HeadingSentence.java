package com.selrivel.nmea_parser.nmea.sentence;

/**
 * Sentence that carries a heading.
 */
public interface HeadingSentence extends Sentence {

    /**
     * Heading in degrees, 0 to 360.
     */
    double getHeading();

    /**
     * True for a true heading, false for a magnetic one.
     */
    boolean isTrue();
}
