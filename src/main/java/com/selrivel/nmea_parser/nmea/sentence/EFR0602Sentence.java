package com.selrivel.nmea_parser.nmea.sentence;

import com.selrivel.nmea_parser.nmea.model.GpsFixQuality;
import com.selrivel.nmea_parser.nmea.model.Position;
import com.selrivel.nmea_parser.nmea.model.Time;
import com.selrivel.nmea_parser.nmea.model.Units;

/**
 * Tilt-compensated position fix in the GGA field layout.
 */
public interface EFR0602Sentence extends Sentence {

    double getAltitude();

    Units getAltitudeUnits();

    /**
     * Seconds since the last DGPS update, or null when the field is empty.
     */
    Double getDgpsAge();

    String getDgpsStationId();

    GpsFixQuality getFixQuality();

    double getGeoidalHeight();

    Units getGeoidalHeightUnits();

    double getHorizontalDOP();

    /**
     * Position with the altitude in meters.
     */
    Position getPosition();

    int getSatelliteCount();

    Time getTime();

    void setAltitude(double altitude);

    void setAltitudeUnits(Units units);

    void setDgpsAge(double secondsSinceUpdate);

    void setDgpsStationId(String id);

    void setFixQuality(GpsFixQuality fixQuality);

    void setGeoidalHeight(double height);

    void setGeoidalHeightUnits(Units units);

    void setHorizontalDOP(double horizontalDOP);

    void setPosition(Position position);

    void setSatelliteCount(int satelliteCount);

    void setTime(Time time);
}
