/*
 * Converts a collected EFR0604 sentence into a TiltCompensationEvent. Several values are copied
 * unchanged from the first EFR0604Sentence found: working time, filtered and raw attitude angles,
 * and IMU heading. So are the magnetometer and GPS corrections, filtered GPS course, GPS latitude
 * and longitude, and three sensor calibration qualities. Null is returned when none was collected,
 * and isReady and isValid add no conditions of their own.
 */
package com.selrivel.nmea_parser.provider;

import com.selrivel.nmea_parser.nmea.io.SentenceReader;
import com.selrivel.nmea_parser.nmea.model.Time;
import com.selrivel.selrivel_sdk.model.CalibrationQuality;
import com.selrivel.nmea_parser.nmea.sentence.EFR0604Sentence;
import com.selrivel.nmea_parser.nmea.sentence.Sentence;
import com.selrivel.nmea_parser.nmea.sentence.SentenceId;
import com.selrivel.nmea_parser.provider.event.efr.TiltCompensationEvent;

/**
 * Tilt compensation provider.
 */
public class TiltCompensationProvider extends AbstractProvider<TiltCompensationEvent> {

    public TiltCompensationProvider(SentenceReader sentenceReader) {
        super(sentenceReader, SentenceId.EFR0604);
    }

    @Override
    protected TiltCompensationEvent createProviderEvent() {
        for (Sentence sentence : getSentences()) {
            if (sentence instanceof EFR0604Sentence) {
                EFR0604Sentence efr0604Sentence = (EFR0604Sentence) sentence;
                Time workingTime = efr0604Sentence.getWorkingTime();
                // Angles and coordinates are held as float, which keeps about seven significant
                // digits. For a latitude near 48 degrees, the resolution is roughly 0.000004 of a
                // degree.
                float pitch = efr0604Sentence.getPitch();
                float roll = efr0604Sentence.getRoll();
                float heading = efr0604Sentence.getHeading();
                float rawPitch = efr0604Sentence.getRawPitch();
                float rawRoll = efr0604Sentence.getRawRoll();
                float rawYaw = efr0604Sentence.getRawYaw();
                float imuHeading = efr0604Sentence.getImuHeading();
                float magnetometerCorrection = efr0604Sentence.getMagnetometerCorrection();
                float gpsCorrection = efr0604Sentence.getGpsCorrection();
                float gpsCourseFiltered = efr0604Sentence.getGpsCourseFiltered();
                float gpsLatitude = efr0604Sentence.getGpsLatitude();
                float gpsLongitude = efr0604Sentence.getGpsLongitude();
                // These three values use CalibrationQuality from the SDK model package, not the
                // parser's model package, and are passed on as read.
                CalibrationQuality magnetometerCalibrationQuality = efr0604Sentence.getMagnetometerCalibrationQuality();
                CalibrationQuality accelerometerCalibrationQuality = efr0604Sentence.getAccelerometerCalibrationQuality();
                CalibrationQuality gyroscopeCalibrationQuality = efr0604Sentence.getGyroscopeCalibrationQuality();


                // Eleven consecutive arguments are floats, so a swapped pair would compile without
                // error; keep exactly the event constructor's order.
                return new TiltCompensationEvent(this, workingTime,
                        pitch, roll, heading, rawPitch, rawRoll, rawYaw, imuHeading,
                        magnetometerCorrection, gpsCorrection, gpsCourseFiltered,
                        gpsLatitude, gpsLongitude,
                        magnetometerCalibrationQuality,
                        accelerometerCalibrationQuality,
                        gyroscopeCalibrationQuality);
            }
        }
        return null;
    }

    @Override
    protected boolean isReady() {
        return true;
    }

    @Override
    protected boolean isValid() {
        return true;
    }
}
