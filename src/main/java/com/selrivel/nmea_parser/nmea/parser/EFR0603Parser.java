/*
 * Read-only accessor for nine decimal fields, each read by position index. The first three are
 * pitch, roll and yaw, followed by gyro pitch, roll and yaw, then accelerometer pitch, roll and
 * yaw.
 */
package com.selrivel.nmea_parser.nmea.parser;

import com.selrivel.nmea_parser.nmea.sentence.EFR0603Sentence;
import com.selrivel.nmea_parser.nmea.sentence.SentenceId;
import com.selrivel.nmea_parser.nmea.sentence.TalkerId;

public class EFR0603Parser extends SentenceParser implements EFR0603Sentence {

  private static final int PITCH = 0;
  private static final int ROLL = 1;
  private static final int YAW = 2;
  
  private static final int GYRO_PITCH = 3;
  private static final int GYRO_ROLL = 4;
  private static final int GYRO_YAW = 5;
  
  private static final int ACC_PITCH = 6;
  private static final int ACC_ROLL = 7;
  private static final int ACC_YAW = 8;

  /**
   * Fields 0 to 8. The TalkerId constructor creates this many empty fields, and this class has no
   * setters to fill them.
   */
  private static final int SENTENCE_SIZE = 9;
  
  public EFR0603Parser(String sentence) {
    super(sentence);
  }

  public EFR0603Parser(TalkerId talkerId) {
    super(talkerId, SentenceId.EFR0603, SENTENCE_SIZE);
  }

  @Override
  public double getPitch() {
    // Each getter here parses its field as a double; empty or non-numeric text is handled by
    // getDoubleValue.
    return getDoubleValue(PITCH);
  }

  @Override
  public double getRoll() {
    return getDoubleValue(ROLL);
  }

  @Override
  public double getYaw() {
    return getDoubleValue(YAW);
  }

  @Override
  public double getGyroPitch() {
    return getDoubleValue(GYRO_PITCH);
  }

  @Override
  public double getGyroRoll() {
    return getDoubleValue(GYRO_ROLL);
  }

  @Override
  public double getGyroYaw() {
    return getDoubleValue(GYRO_YAW);
  }

  @Override
  public double getAccPitch() {
    return getDoubleValue(ACC_PITCH);
  }

  @Override
  public double getAccRoll() {
    return getDoubleValue(ACC_ROLL);
  }

  @Override
  public double getAccYaw() {
    return getDoubleValue(ACC_YAW);
  }
}
