/*
 * Carries only the inherited command id. The TalkerId constructor asks for 0 added fields, so a
 * built sentence has the header plus one command id field.
 */
package com.selrivel.nmea_parser.nmea.parser;

import com.selrivel.nmea_parser.nmea.sentence.EFRFC02Sentence;
import com.selrivel.nmea_parser.nmea.sentence.SentenceId;
import com.selrivel.nmea_parser.nmea.sentence.TalkerId;

public class EFRFC02Parser extends EFRErrorParser implements EFRFC02Sentence {

  public EFRFC02Parser(TalkerId talkerId) {
    super(talkerId, SentenceId.EFRFC02, 0);
  }

  public EFRFC02Parser(String sentence) {
    super(sentence);
  }

}
