package com.selrivel.nmea_parser.nmea.parser;

import com.selrivel.nmea_parser.nmea.sentence.SentenceId;
import com.selrivel.nmea_parser.nmea.sentence.TalkerId;

/**
 * Base of the EFR04xx configuration sentences. One field of its own sits at FIRST_FIELD, ahead of
 * the subclass fields, which therefore start at FIRST_FIELD + 1.
 */
public abstract class EFR0402Parser extends EFRParser {

  public EFR0402Parser(String sentence) {
    super(sentence);
  }

  public EFR0402Parser(TalkerId talkerId, SentenceId sentenceId, int sentenceSize) {
    // The +1 reserves the field at FIRST_FIELD. For example, EFR0404 passes 13, so its fields run
    // from 5 to 17.
    super(talkerId, sentenceId, sentenceSize + 1);
  }

}
