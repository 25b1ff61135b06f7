package com.selrivel.nmea_parser.nmea.sentence;

import com.selrivel.nmea_parser.nmea.model.Time;

/**
 * GNSS pseudorange error statistics.
 */
public interface GSTSentence extends Sentence {

    Time getTime();

    /**
     * RMS of the standard deviation of the range inputs.
     */
    double getRangeDeviation();

    /**
     * Standard deviation of the semi-major axis of the error ellipse, in meters.
     */
    double getSemiMajorAxisDeviation();

    /**
     * Standard deviation of the semi-minor axis of the error ellipse, in meters.
     */
    double getSemiMinorAxisDeviation();

    /**
     * Orientation of the semi-major axis, in degrees from true north.
     */
    double getSemiMajorAxisOrientation();

    double getLatitudeError();

    double getLongitudeError();

    double getAltitudeError();
}
