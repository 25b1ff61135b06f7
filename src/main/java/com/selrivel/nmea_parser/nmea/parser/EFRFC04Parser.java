/*
 * Error sentence that adds one decimal error code after the command id, converted to and from
 * GnssFlashErrorCode.
 */
package com.selrivel.nmea_parser.nmea.parser;

import com.selrivel.nmea_parser.nmea.model.efr.GnssFlashErrorCode;
import com.selrivel.nmea_parser.nmea.sentence.EFRFC04Sentence;
import com.selrivel.nmea_parser.nmea.sentence.SentenceId;
import com.selrivel.nmea_parser.nmea.sentence.TalkerId;

public class EFRFC04Parser extends EFRErrorParser implements EFRFC04Sentence {

  /**
   * Index 5, directly after the command id at FIRST_FIELD. Passing 1 to the constructor makes room
   * for it, for 6 fields in total.
   */
  static final int ERROR_CODE = FIRST_FIELD + 1;

  public EFRFC04Parser(TalkerId talkerId) {
    super(talkerId, SentenceId.EFRFC04, 1);
  }

  public EFRFC04Parser(String sentence) {
    super(sentence);
  }

  @Override
  public GnssFlashErrorCode getErrorCode() {
    int errorCode = getIntValue(ERROR_CODE);
    return GnssFlashErrorCode.valueOf(errorCode);
  }

  @Override
  public void setErrorCode(GnssFlashErrorCode errorCode) {
    setIntValue(ERROR_CODE, errorCode.toInt());
  }

}
