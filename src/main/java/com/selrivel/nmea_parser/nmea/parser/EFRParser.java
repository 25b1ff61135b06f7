/*
 * Base for sentences whose id starts with EFR. Four header fields (UTC time, protocol version,
 * device id, sequence id) sit at indices 0 to 3, and payload starts at FIRST_FIELD. Numeric header
 * fields are hex text handled by the hex helpers, which subclasses reuse for their own fields. The
 * operation id is taken from the sentence id, not from a field.
 */
package com.selrivel.nmea_parser.nmea.parser;

import com.selrivel.nmea_parser.nmea.model.Time;
import com.selrivel.nmea_parser.nmea.sentence.EFRSentence;
import com.selrivel.nmea_parser.nmea.sentence.SentenceId;
import com.selrivel.nmea_parser.nmea.sentence.TalkerId;

public abstract class EFRParser extends SentenceParser implements EFRSentence {

  private static final String SENTENCE_ID = "EFR";

  protected static final int UTC_TIME = 0;
  protected static final int PROTOCOL_VERSION = 1;
  protected static final int DEVICE_ID = 2;
  protected static final int SEQUENCE_ID = 3;
  protected static final int FIRST_FIELD = 4;

  public EFRParser(String sentence) {
    super(sentence);
  }

  public EFRParser(TalkerId talkerId, SentenceId sentenceId, int firstFields) {
    // firstFields counts payload fields only; the four header fields are added here.
    super(talkerId, sentenceId, firstFields + FIRST_FIELD);
  }

  protected final long getHexValue(int index) {
    return getHexValue(getStringValue(index));
  }

  protected final long getHexValue(String value) {
    try {
      // Accepts either letter case. Empty text or a value beyond 63 bits, such as
      // FFFFFFFFFFFFFFFF, raises ParseException.
      return Long.parseLong(value, 16);
    } catch (NumberFormatException e) {
      throw new ParseException("Field does not contain HEX integer value", e);
    }
  }

  protected final void setHexValue(int index, long value) {
    // Writes uppercase digits without leading zeros, so 255 becomes FF. A negative value is
    // written as all 16 two's-complement digits, which getHexValue cannot read back.
    setStringValue(index, Long.toHexString(value).toUpperCase());
  }

  protected final boolean getBooleanValue(int index) {
    // Only 1 reads as true; 0, 2 or any other number reads as false.
    return getIntValue(index) == 1;
  }

  protected final void setBooleanValue(int index, boolean value) {
    setIntValue(index, value ? 1 : 0);
  }

  @Override
  public long getOperationId() {
    // Drops the first three characters, the length of EFR, and parses the rest as hex. So EFR0404
    // gives 0x404 = 1028, and EFRFC05 gives 64517.
    return getHexValue(getSentenceId().substring(SENTENCE_ID.length()));
  }

  @Override
  public Time getTime() {
    return new Time(getStringValue(UTC_TIME));
  }

  @Override
  public long getProtocolVersion() {
    return getHexValue(PROTOCOL_VERSION);
  }

  @Override
  public long getDeviceId() {
    return getHexValue(DEVICE_ID);
  }

  @Override
  public long getSequenceId() {
    return getHexValue(SEQUENCE_ID);
  }

  @Override
  public void setTime(Time time) {
    setStringValue(UTC_TIME, time.toString());
  }

  @Override
  public void setProtocolVersion(long protocolVersion) {
    setHexValue(PROTOCOL_VERSION, protocolVersion);
  }

  @Override
  public void setDeviceId(long deviceId) {
    setHexValue(DEVICE_ID, deviceId);
  }

  @Override
  public void setSequenceId(long sequenceId) {
    setHexValue(SEQUENCE_ID, sequenceId);
  }

}
