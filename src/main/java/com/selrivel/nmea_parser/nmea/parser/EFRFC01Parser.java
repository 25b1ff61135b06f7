/*
 * Error sentence with no fields of its own beyond the command id. Passing 0 yields five fields in
 * total: four header fields and the command id.
 */
package com.selrivel.nmea_parser.nmea.parser;

import com.selrivel.nmea_parser.nmea.sentence.EFRFC01Sentence;
import com.selrivel.nmea_parser.nmea.sentence.SentenceId;
import com.selrivel.nmea_parser.nmea.sentence.TalkerId;

public class EFRFC01Parser extends EFRErrorParser implements EFRFC01Sentence {

  public EFRFC01Parser(TalkerId talkerId) {
    super(talkerId, SentenceId.EFRFC01, 0);
  }

  public EFRFC01Parser(String sentence) {
    super(sentence);
  }

}
