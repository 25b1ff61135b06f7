package com.selrivel.nmea_parser.nmea.sentence;

/**
 * Error reply FC00; it carries only the command id.
 */
public interface EFRFC00Sentence extends EFRErrorSentence {
}
