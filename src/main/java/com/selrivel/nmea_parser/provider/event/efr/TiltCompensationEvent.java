/*
 * Immutable value event holding one orientation snapshot: a working time, pitch, roll and heading,
 * raw pitch, roll and yaw, an IMU heading, magnetometer and GPS correction terms, a filtered GPS
 * course, a GPS latitude and longitude, and calibration quality for the magnetometer,
 * accelerometer and gyroscope. Nothing is computed here. The constructor stores each argument
 * unchanged and every getter returns its field. Units and angle ranges are fixed by whoever builds
 * the event.
 */
package com.selrivel.nmea_parser.provider.event.efr;

import com.selrivel.nmea_parser.nmea.model.Time;
import com.selrivel.selrivel_sdk.model.CalibrationQuality;
import com.selrivel.nmea_parser.provider.event.ProviderEvent;

public class TiltCompensationEvent extends ProviderEvent {

    final private Time workingTime;
    /**
     * These values are primitive doubles, so unlike the boxed fields of TiltedPositionEvent they
     * cannot be null, and this class cannot tell an absent reading from a real 0.0.
     */
    final private double pitch;
    final private double roll;
    final private double heading;
    final private double rawPitch;
    final private double rawRoll;
    final private double rawYaw;
    final private double imuHeading;
    final private double magnetometerCorrection;
    final private double gpsCorrection;
    final private double gpsCourseFiltered;
    final private double gpsLatitude;
    final private double gpsLongitude;

    /**
     * The calibration qualities and workingTime are references that the constructor does not
     * check, so they may be null, and toString then prints "null" for them.
     */
    final private CalibrationQuality magnetometerCalibrationQuality;
    final private CalibrationQuality accelerometerCalibrationQuality;
    final private CalibrationQuality gyroscopeCalibrationQuality;

    /**
     * Twelve double parameters follow one another by position, so swapping, for example, pitch and
     * roll still compiles. Every caller must pass them in exactly this order.
     */
    public TiltCompensationEvent(Object source, Time workingTime, double pitch, double roll, double heading, double rawPitch, double rawRoll, double rawYaw, double imuHeading, double magnetometerCorrection, double gpsCorrection, double gpsCourseFiltered, double gpsLatitude, double gpsLongitude, CalibrationQuality magnetometerCalibrationQuality, CalibrationQuality accelerometerCalibrationQuality, CalibrationQuality gyroscopeCalibrationQuality) {
        super(source);

        this.workingTime = workingTime;
        this.pitch = pitch;
        this.roll = roll;
        this.heading = heading;
        this.rawPitch = rawPitch;
        this.rawRoll = rawRoll;
        this.rawYaw = rawYaw;
        this.imuHeading = imuHeading;
        this.magnetometerCorrection = magnetometerCorrection;
        this.gpsCorrection = gpsCorrection;
        this.gpsCourseFiltered = gpsCourseFiltered;
        this.gpsLatitude = gpsLatitude;
        this.gpsLongitude = gpsLongitude;
        this.magnetometerCalibrationQuality = magnetometerCalibrationQuality;
        this.accelerometerCalibrationQuality = accelerometerCalibrationQuality;
        this.gyroscopeCalibrationQuality = gyroscopeCalibrationQuality;
    }

    /**
     * Lists fields in declaration order; doubles use Java's default formatting, so very small or
     * very large values appear in exponent form such as 1.0E-5.
     */
    @Override
    public String toString() {
        return "TiltCompensationEvent{" +
                "workingTime=" + workingTime +
                ", pitch=" + pitch +
                ", roll=" + roll +
                ", heading=" + heading +
                ", rawPitch=" + rawPitch +
                ", rawRoll=" + rawRoll +
                ", rawYaw=" + rawYaw +
                ", imuHeading=" + imuHeading +
                ", magnetometerCorrection=" + magnetometerCorrection +
                ", gpsCorrection=" + gpsCorrection +
                ", gpsCourseFiltered=" + gpsCourseFiltered +
                ", gpsLatitude=" + gpsLatitude +
                ", gpsLongitude=" + gpsLongitude +
                ", magnetometerCalibrationQuality=" + magnetometerCalibrationQuality +
                ", accelerometerCalibrationQuality=" + accelerometerCalibrationQuality +
                ", gyroscopeCalibrationQuality=" + gyroscopeCalibrationQuality +
                '}';
    }

    public CalibrationQuality getAccelerometerCalibrationQuality() {
        return accelerometerCalibrationQuality;
    }

    public double getGpsCorrection() {
        return gpsCorrection;
    }

    public double getGpsCourseFiltered() {
        return gpsCourseFiltered;
    }

    public double getGpsLatitude() {
        return gpsLatitude;
    }

    public double getGpsLongitude() {
        return gpsLongitude;
    }

    public CalibrationQuality getGyroscopeCalibrationQuality() {
        return gyroscopeCalibrationQuality;
    }

    /**
     * Returns the stored heading, which is kept apart from imuHeading and rawYaw; no relation
     * between the three is enforced here.
     */
    public double getHeading() {
        return heading;
    }

    public double getImuHeading() {
        return imuHeading;
    }

    public CalibrationQuality getMagnetometerCalibrationQuality() {
        return magnetometerCalibrationQuality;
    }

    public double getMagnetometerCorrection() {
        return magnetometerCorrection;
    }

    public double getPitch() {
        return pitch;
    }

    public double getRawPitch() {
        return rawPitch;
    }

    public double getRawRoll() {
        return rawRoll;
    }

    public double getRawYaw() {
        return rawYaw;
    }

    public double getRoll() {
        return roll;
    }

    public Time getWorkingTime() {
        return workingTime;
    }
}
