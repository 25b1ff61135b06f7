package com.selrivel.nmea_parser.nmea.sentence;

import com.selrivel.nmea_parser.nmea.model.efr.GnssFlashErrorCode;

/**
 * Error reply FC04 with a GNSS flash error code.
 */
public interface EFRFC04Sentence extends EFRErrorSentence {

    GnssFlashErrorCode getErrorCode();

    void setErrorCode(GnssFlashErrorCode errorCode);
}
