package com.selrivel.nmea_parser.nmea.io;

/**
 * Receives each line of the stream that does not become a sentence: text that is not NMEA, a
 * sentence with a bad checksum, or one without a parser.
 */
public interface DataListener {

    void dataRead(String data);
}
