/*
 * Read-only accessor for an orientation and heading sentence with sixteen fields. These are a
 * working-time counter, twelve single-precision angle, correction and GPS values, and three sensor
 * calibration grades. Each getter reads one field by index. Only the time and calibration getters
 * turn the parsed integer into a model object.
 */
package com.selrivel.nmea_parser.nmea.parser;

import com.selrivel.nmea_parser.nmea.model.Time;
import com.selrivel.selrivel_sdk.model.CalibrationQuality;
import com.selrivel.nmea_parser.nmea.sentence.EFR0604Sentence;
import com.selrivel.nmea_parser.nmea.sentence.SentenceId;
import com.selrivel.nmea_parser.nmea.sentence.TalkerId;

import java.util.Date;

public class EFR0604Parser extends SentenceParser implements EFR0604Sentence {

  private static final int TIMESTAMP = 0;
  private static final int PITCH = 1;
  private static final int ROLL = 2;
  private static final int HEADING = 3;
  private static final int RAW_PITCH = 4;
  private static final int RAW_ROLL = 5;
  private static final int RAW_YAW = 6;
  private static final int IMU_HEADING = 7;
  private static final int MAG_CORRECTION = 8;
  private static final int GPS_CORRECTION = 9;
  private static final int GPS_COURSE_FILTER = 10;
  private static final int GPS_LATITUDE = 11;
  private static final int GPS_LONGITUDE = 12;
  private static final int MAGNETOMETER_CALIBRATION_QUALITY = 13;
  private static final int ACCELEROMETER_CALIBRATION_QUALITY = 14;
  private static final int GYROSCOPE_CALIBRATION_QUALITY = 15;

  /**
   * Fields 0 to 15; used only when building an empty sentence from a TalkerId.
   */
  private static final int SENTENCE_SIZE = 16;
  
  public EFR0604Parser(String sentence) {
    super(sentence);
  }

  public EFR0604Parser(TalkerId talkerId) {
    super(talkerId, SentenceId.EFR0604, SENTENCE_SIZE);
  }

  @Override
  public Time getWorkingTime() {
    // java.util.Date takes the integer as milliseconds since the epoch, so 90000 becomes a moment
    // 90 seconds after the epoch. Because the field is read as an int, the largest value is
    // 2147483647 ms, about 24.8 days.
    int value = getIntValue(TIMESTAMP);
    Date date = new Date(value);
    Time time = new Time();
    time.setTime(date);
    return time;
  }

  /**
   * The twelve float getters all read their field through getFloatValue with no scaling or unit
   * conversion.
   */
  @Override
  public float getPitch() {
    return getFloatValue(PITCH);
  }

  @Override
  public float getRoll() {
    return getFloatValue(ROLL);
  }

  @Override
  public float getHeading() {
    return getFloatValue(HEADING);
  }

  @Override
  public float getRawPitch() {
    return getFloatValue(RAW_PITCH);
  }

  @Override
  public float getRawRoll() {
    return getFloatValue(RAW_ROLL);
  }

  @Override
  public float getRawYaw() {
    return getFloatValue(RAW_YAW);
  }

  @Override
  public float getImuHeading() {
    return getFloatValue(IMU_HEADING);
  }

  @Override
  public float getMagnetometerCorrection() {
    return getFloatValue(MAG_CORRECTION);
  }

  @Override
  public float getGpsCorrection() {
    return getFloatValue(GPS_CORRECTION);
  }

  @Override
  public float getGpsCourseFiltered() {
    return getFloatValue(GPS_COURSE_FILTER);
  }

  @Override
  public float getGpsLatitude() {
    return getFloatValue(GPS_LATITUDE);
  }

  @Override
  public float getGpsLongitude() {
    return getFloatValue(GPS_LONGITUDE);
  }

  @Override
  public CalibrationQuality getMagnetometerCalibrationQuality() {
    // The grade is the field's integer mapped through CalibrationQuality.valueOf; the two getters
    // below do the same for the accelerometer and gyroscope fields.
    return CalibrationQuality.valueOf(getIntValue(MAGNETOMETER_CALIBRATION_QUALITY));
  }

  @Override
  public CalibrationQuality getAccelerometerCalibrationQuality() {
    return CalibrationQuality.valueOf(getIntValue(ACCELEROMETER_CALIBRATION_QUALITY));
  }

  @Override
  public CalibrationQuality getGyroscopeCalibrationQuality() {
    return CalibrationQuality.valueOf(getIntValue(GYROSCOPE_CALIBRATION_QUALITY));
  }

}
