package com.selrivel.nmea_parser.nmea.sentence;

/**
 * Error reply FC02; it carries only the command id.
 */
public interface EFRFC02Sentence extends EFRErrorSentence {
}
