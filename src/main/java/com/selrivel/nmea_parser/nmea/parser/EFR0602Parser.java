/*
 * Reads and writes a fix sentence with these fields: UTC time, latitude and longitude with
 * hemispheres, fix quality, satellite count, horizontal dilution, altitude and geoidal height each
 * with a unit character, and correction age and station id. Latitude and longitude go through the
 * inherited position helpers. getPosition and setPosition add altitude on top, converting to
 * meters when reading and always writing meters.
 */
package com.selrivel.nmea_parser.nmea.parser;

import com.selrivel.nmea_parser.nmea.model.GpsFixQuality;
import com.selrivel.nmea_parser.nmea.model.Position;
import com.selrivel.nmea_parser.nmea.model.Time;
import com.selrivel.nmea_parser.nmea.model.Units;
import com.selrivel.nmea_parser.nmea.sentence.EFR0602Sentence;
import com.selrivel.nmea_parser.nmea.sentence.SentenceId;
import com.selrivel.nmea_parser.nmea.sentence.TalkerId;

public class EFR0602Parser extends PositionParser implements EFR0602Sentence {

  /**
   * Meters per foot, used to turn an altitude given in feet into meters for Position.
   */
  private static final double FEET_COEF = 0.3048;

  private static final int UTC_TIME = 0;
  private static final int LATITUDE = 1;
  private static final int LAT_HEMISPHERE = 2;
  private static final int LONGITUDE = 3;
  private static final int LON_HEMISPHERE = 4;
  private static final int FIX_QUALITY = 5;
  private static final int SATELLITES_IN_USE = 6;
  private static final int HORIZONTAL_DILUTION = 7;
  private static final int ALTITUDE = 8;
  private static final int ALTITUDE_UNITS = 9;
  private static final int GEOIDAL_HEIGHT = 10;
  private static final int HEIGHT_UNITS = 11;
  private static final int DGPS_AGE = 12;
  private static final int DGPS_STATION_ID = 13;

  /**
   * Fourteen fields, indices 0 to 13 above, created by the TalkerId constructor.
   */
  private static final int SENTENCE_SIZE = 14;

  public EFR0602Parser(String sentence) {
    super(sentence, SentenceId.EFR0602);
  }

  public EFR0602Parser(TalkerId talkerId) {
    super(talkerId, SentenceId.EFR0602, SENTENCE_SIZE);
  }

  @Override
  public double getAltitude() {
    return getDoubleValue(ALTITUDE);
  }

  @Override
  public Units getAltitudeUnits() {
    char units = getCharValue(ALTITUDE_UNITS);
    // Only the characters M and f are accepted, so an uppercase F fails here before Units.valueOf
    // is reached.
    if (units != 'M' && units != 'f') {
      throw new ParseException(
          String.format("Invalid altitude unit indicator: %s", Character.valueOf(units)));
    }
    return Units.valueOf(units);
  }

  @Override
  public Double getDgpsAge() {
    return getDoubleOrNullValue(DGPS_AGE);
  }

  @Override
  public String getDgpsStationId() {
    return getStringValue(DGPS_STATION_ID);
  }

  @Override
  public GpsFixQuality getFixQuality() {
    // Defaults to 0, so an absent field maps through GpsFixQuality.valueOf the same way as a zero
    // value.
    int fixQuality = 0;
    try {
      fixQuality = getIntValue(FIX_QUALITY);
    } catch (IndexOutOfBoundsException e) {
      // missing field is treated as no fix
    }
    return GpsFixQuality.valueOf(fixQuality);
  }

  @Override
  public double getGeoidalHeight() {
    return getDoubleValue(GEOIDAL_HEIGHT);
  }

  @Override
  public Units getGeoidalHeightUnits() {
    // No unit check is made here; the character goes straight to Units.valueOf, unlike
    // getAltitudeUnits.
    return Units.valueOf(getCharValue(HEIGHT_UNITS));
  }

  @Override
  public double getHorizontalDOP() {
    return getDoubleValue(HORIZONTAL_DILUTION);
  }

  @Override
  public Position getPosition() {
    Position position = parsePosition(LATITUDE, LAT_HEMISPHERE, LONGITUDE, LON_HEMISPHERE);
    // Altitude is added only when both the value and the unit are present. A unit character other
    // than M or f makes getAltitudeUnits throw ParseException out of this method. For example, 100
    // with unit f gives 100 * 0.3048 = 30.48 m.
    if (hasValue(ALTITUDE) && hasValue(ALTITUDE_UNITS)) {
      double altitude = getAltitude();
      if (getAltitudeUnits().equals(Units.FEET)) {
        altitude *= FEET_COEF;
      }
      position.setAltitude(altitude);
    }
    return position;
  }

  @Override
  public int getSatelliteCount() {
    return getIntValue(SATELLITES_IN_USE);
  }

  @Override
  public Time getTime() {
    String text = getStringValue(UTC_TIME);
    return new Time(text);
  }

  @Override
  public void setAltitude(double altitude) {
    setDoubleValue(ALTITUDE, altitude, 1, 1);
  }

  @Override
  public void setAltitudeUnits(Units units) {
    setCharValue(ALTITUDE_UNITS, units.toChar());
  }

  @Override
  public void setDgpsAge(double secondsSinceUpdate) {
    setDoubleValue(DGPS_AGE, secondsSinceUpdate, 1, 1);
  }

  @Override
  public void setDgpsStationId(String id) {
    setStringValue(DGPS_STATION_ID, id);
  }

  @Override
  public void setFixQuality(GpsFixQuality fixQuality) {
    setIntValue(FIX_QUALITY, fixQuality.toInt());
  }

  @Override
  public void setGeoidalHeight(double height) {
    setDoubleValue(GEOIDAL_HEIGHT, height, 1, 1);
  }

  @Override
  public void setGeoidalHeightUnits(Units units) {
    setCharValue(HEIGHT_UNITS, units.toChar());
  }

  @Override
  public void setHorizontalDOP(double horizontalDOP) {
    setDoubleValue(HORIZONTAL_DILUTION, horizontalDOP, 1, 1);
  }

  @Override
  public void setPosition(Position position) {
    setPositionValues(position, LATITUDE, LAT_HEMISPHERE, LONGITUDE, LON_HEMISPHERE);
    // Writes the altitude unchanged and always labels it meters, matching the meters-based value
    // getPosition produces.
    setAltitude(position.getAltitude());
    setAltitudeUnits(Units.METER);
  }

  @Override
  public void setSatelliteCount(int satelliteCount) {
    // Negative counts are rejected before anything is written.
    if (satelliteCount < 0) {
      throw new IllegalArgumentException("Satelite count cannot be negative");
    }
    setIntValue(SATELLITES_IN_USE, satelliteCount, 2);
  }

  @Override
  public void setTime(Time time) {
    setStringValue(UTC_TIME, time.toString());
  }

}
