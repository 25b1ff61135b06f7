/*
 * Nine read-only double values in three groups of pitch, roll and yaw: attitude, gyroscope and
 * accelerometer.
 */
package com.selrivel.nmea_parser.nmea.sentence;

/**
 * Device IMU: attitude, gyroscope and accelerometer values.
 */
public interface EFR0603Sentence extends Sentence {

    double getPitch();

    double getRoll();

    double getYaw();

    double getGyroPitch();

    double getGyroRoll();

    double getGyroYaw();

    double getAccPitch();

    double getAccRoll();

    double getAccYaw();
}
