/*
 * Event carrying a timestamped positioning accuracy estimate: range deviation, error ellipse axes
 * and orientation, and latitude, longitude and altitude errors. Values arrive as primitives and
 * are boxed into Double fields, so the Double getters never return null for a constructed event.
 * One derived value, twice the root of the summed squared latitude and longitude errors, is
 * computed on each call rather than stored.
 */
package com.selrivel.nmea_parser.provider.event.efr;

import com.selrivel.nmea_parser.nmea.model.Time;
import com.selrivel.nmea_parser.provider.event.ProviderEvent;

public class PositioningAccuracyEvent extends ProviderEvent {
    private final Time time;
    private final Double rangeDeviation;
    private final Double semiMajorAxisDeviation;
    private final Double semiMinorAxisDeviation;
    private final Double semiMajorAxisOrientation;
    private final Double latitudeError;
    private final Double longitudeError;
    private final Double altitudeError;

    /**
     * The parameters are primitive doubles, so a missing value can only be passed as NaN, not
     * null; NaN in either horizontal error then spreads into the derived value.
     */
    public PositioningAccuracyEvent(Object source,
                                    Time time,
                                    double rangeDeviation,
                                    double semiMajorAxisDeviation,
                                    double semiMinorAxisDeviation,
                                    double semiMajorAxisOrientation,
                                    double latitudeError,
                                    double longitudeError,
                                    double altitudeError) {
        super(source);
        this.time = time;
        this.rangeDeviation = rangeDeviation;
        this.semiMajorAxisDeviation = semiMajorAxisDeviation;
        this.semiMinorAxisDeviation = semiMinorAxisDeviation;
        this.semiMajorAxisOrientation = semiMajorAxisOrientation;
        this.latitudeError = latitudeError;
        this.longitudeError = longitudeError;
        this.altitudeError = altitudeError;
    }

    /**
     * Computes 2 × sqrt(latErr² + lonErr²); for example, errors 3 and 4 give sqrt(9 + 16) = 5,
     * then 10. It is recomputed on every call, including from toString.
     */
    public Double getTwiceDrmcHorizontalPositioningErrors() {
        return Math.sqrt(Math.pow(latitudeError, 2) + Math.pow(longitudeError, 2))*2;
    }

    /**
     * Appends the derived value under the key 2DRMC after the stored fields.
     */
    @Override
    public String toString() {
        return "PositioningAccuracyEvent{" +
                "time=" + time +
                ", rangeDeviation=" + rangeDeviation +
                ", semiMajorAxisDeviation=" + semiMajorAxisDeviation +
                ", semiMinorAxisDeviation=" + semiMinorAxisDeviation +
                ", semiMajorAxisOrientation=" + semiMajorAxisOrientation +
                ", latitudeError=" + latitudeError +
                ", longitudeError=" + longitudeError +
                ", altitudeError=" + altitudeError +
                ", 2DRMC=" + getTwiceDrmcHorizontalPositioningErrors() +
                '}';
    }

    public Double getAltitudeError() {
        return altitudeError;
    }

    public Double getLatitudeError() {
        return latitudeError;
    }

    public Double getLongitudeError() {
        return longitudeError;
    }

    public Double getRangeDeviation() {
        return rangeDeviation;
    }

    public Double getSemiMajorAxisDeviation() {
        return semiMajorAxisDeviation;
    }

    public Double getSemiMajorAxisOrientation() {
        return semiMajorAxisOrientation;
    }

    public Double getSemiMinorAxisDeviation() {
        return semiMinorAxisDeviation;
    }

    public Time getTime() {
        return time;
    }
}
