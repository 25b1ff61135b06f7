/*
 * Error sentence whose payload is only the inherited command id. The TalkerId constructor passes 0
 * extra fields, giving 4 header fields plus 1 command id field.
 */
package com.selrivel.nmea_parser.nmea.parser;

import com.selrivel.nmea_parser.nmea.sentence.EFRFC00Sentence;
import com.selrivel.nmea_parser.nmea.sentence.SentenceId;
import com.selrivel.nmea_parser.nmea.sentence.TalkerId;

public class EFRFC00Parser extends EFRErrorParser implements EFRFC00Sentence {

  public EFRFC00Parser(String sentence) {
    super(sentence);
  }

  public EFRFC00Parser(TalkerId talkerId) {
    super(talkerId, SentenceId.EFRFC00, 0);
  }

}
