/*
 * Immutable event for one position fix: position, time, fix quality, horizontal DOP, satellite
 * count, geoidal height and RTK age. The numeric fields are boxed, so null can mark a value the
 * source did not supply. hasPosition lets callers test for a missing position before using it.
 */
package com.selrivel.nmea_parser.provider.event.efr;

import com.selrivel.nmea_parser.nmea.model.GpsFixQuality;
import com.selrivel.nmea_parser.nmea.model.Position;
import com.selrivel.nmea_parser.nmea.model.Time;
import com.selrivel.nmea_parser.provider.event.ProviderEvent;

public class TiltedPositionEvent extends ProviderEvent {

    final private Position position;
    final private Time time;
    final private GpsFixQuality gpsFixQuality;
    final private Double HorizontalDOP;
    final private Integer satelliteCount;
    final private Double geoidalHeight;
    /**
     * This field is not final and starts as null, but the constructor always overwrites it and
     * there is no setter. It therefore keeps the constructor argument for the event's lifetime.
     */
    private Double rtkAge = null;

    public TiltedPositionEvent(Object source, Position position, Time time, GpsFixQuality gpsFixQuality, Double HorizontalDOP, Integer satelliteCount, Double geoidalHeight, Double rtkAge) {
        super(source);

        this.position = position;
        this.time = time;
        this.gpsFixQuality = gpsFixQuality;
        this.HorizontalDOP = HorizontalDOP;
        this.satelliteCount = satelliteCount;
        this.geoidalHeight = geoidalHeight;
        this.rtkAge = rtkAge;
    }

    @Override
    public String toString() {
        return "TiltedPositionEvent{" +
                "position=" + position +
                ", time=" + time +
                ", gpsFixQuality=" + gpsFixQuality +
                ", HorizontalDOP=" + HorizontalDOP +
                ", satelliteCount=" + satelliteCount +
                ", geoidalHeight=" + geoidalHeight +
                ", rtkAge=" + rtkAge +
                '}';
    }

    public Double getGeoidalHeight() {
        return geoidalHeight;
    }

    public GpsFixQuality getGpsFixQuality() {
        return gpsFixQuality;
    }

    public Double getHorizontalDOP() {
        return HorizontalDOP;
    }

    public Position getPosition() {
        return position;
    }

    public Double getRtkAge() {
        return rtkAge;
    }

    public Integer getSatelliteCount() {
        return satelliteCount;
    }

    public Time getTime() {
        return time;
    }

    /**
     * Only tests position for null; other fields may still be null when this returns true.
     */
    public boolean hasPosition() {
        return this.position != null;
    }
}
