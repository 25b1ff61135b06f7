package com.selrivel.nmea_parser.nmea.sentence;

/**
 * Error reply FC01; it carries only the command id.
 */
public interface EFRFC01Sentence extends EFRErrorSentence {
}
