/*
 * Error sentence that adds a decimal device code and a hex error bit mask after the command id. A
 * built sentence therefore has 4 header fields, 1 command id field and 2 payload fields.
 */
package com.selrivel.nmea_parser.nmea.parser;

import com.selrivel.nmea_parser.nmea.model.efr.DeviceError;
import com.selrivel.nmea_parser.nmea.sentence.EFRFC05Sentence;
import com.selrivel.nmea_parser.nmea.sentence.SentenceId;
import com.selrivel.nmea_parser.nmea.sentence.TalkerId;

public class EFRFC05Parser extends EFRErrorParser implements EFRFC05Sentence {

  protected static final int DEVICE = FIRST_FIELD + 1;
  protected static final int ERROR_BIT_MASK = FIRST_FIELD + 2;

  public EFRFC05Parser(TalkerId talkerId) {
    super(talkerId, SentenceId.EFRFC05, 2);
  }

  public EFRFC05Parser(String sentence) {
    super(sentence);
  }

  @Override
  public DeviceError getDevice() {
    int device = getIntValue(DEVICE);
    return DeviceError.valueOf(device);
  }

  @Override
  public int getErrorBitMask() {
    // The cast keeps the low 32 bits, so FFFFFFFF reads as -1.
    return (int) getHexValue(ERROR_BIT_MASK);
  }

  @Override
  public void setDevice(DeviceError device) {
    setIntValue(DEVICE, device.toInt());
  }

  @Override
  public void setErrorBitMask(int errorBitMask) {
    // Widening as unsigned makes -1 write as the eight digits FFFFFFFF, which getErrorBitMask
    // reads back as -1.
    setHexValue(ERROR_BIT_MASK, Integer.toUnsignedLong(errorBitMask));
  }

}
