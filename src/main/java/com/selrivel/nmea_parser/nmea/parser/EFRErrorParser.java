/*
 * Base for error replies whose first payload field holds the command id in hex, read and written
 * through the inherited hex helpers.
 */
package com.selrivel.nmea_parser.nmea.parser;

import com.selrivel.nmea_parser.nmea.sentence.EFRErrorSentence;
import com.selrivel.nmea_parser.nmea.sentence.SentenceId;
import com.selrivel.nmea_parser.nmea.sentence.TalkerId;

abstract class EFRErrorParser extends EFRParser implements EFRErrorSentence {

  private static final int COMMAND_ID = EFRParser.FIRST_FIELD;

  public EFRErrorParser(String sentence) {
    super(sentence);
  }

  public EFRErrorParser(TalkerId talkerId, SentenceId sentenceId, int sentenceSize) {
    // Adds one field for the command id to the subclass's own count; EFRParser then adds the four
    // header fields.
    super(talkerId, sentenceId, sentenceSize + 1);
  }

  @Override
  public long getCommandId() {
    return getHexValue(COMMAND_ID);
  }

  @Override
  public void setCommandId(long commandId) {
    setHexValue(COMMAND_ID, commandId);
  }

}
