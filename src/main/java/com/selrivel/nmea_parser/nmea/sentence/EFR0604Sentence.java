/*
 * Read-only view of the tilt compensation state: a working time as Time, twelve float values for
 * angles, corrections and GPS data, and three calibration qualities from the SDK model.
 */
package com.selrivel.nmea_parser.nmea.sentence;

import com.selrivel.nmea_parser.nmea.model.Time;
import com.selrivel.selrivel_sdk.model.CalibrationQuality;

/**
 * Tilt compensation state: working time, angles, corrections, GPS values and calibration
 * qualities.
 */
public interface EFR0604Sentence extends Sentence {

    Time getWorkingTime();

    float getPitch();

    float getRoll();

    float getHeading();

    float getRawPitch();

    float getRawRoll();

    float getRawYaw();

    float getImuHeading();

    float getMagnetometerCorrection();

    float getGpsCorrection();

    float getGpsCourseFiltered();

    /**
     * A float carries about seven significant digits, so a coordinate such as 49.274166 keeps only
     * about five decimals.
     */
    float getGpsLatitude();

    float getGpsLongitude();

    CalibrationQuality getMagnetometerCalibrationQuality();

    CalibrationQuality getAccelerometerCalibrationQuality();

    CalibrationQuality getGyroscopeCalibrationQuality();
}
