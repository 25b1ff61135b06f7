/*
 * Turns each EFR0603 sentence from the reader into a DeviceImuEvent. The event holds attitude,
 * gyro and accelerometer values, each for pitch, roll and yaw.
 */
package com.selrivel.nmea_parser.provider;

import com.selrivel.nmea_parser.nmea.io.SentenceReader;
import com.selrivel.nmea_parser.nmea.sentence.EFR0603Sentence;
import com.selrivel.nmea_parser.nmea.sentence.Sentence;
import com.selrivel.nmea_parser.nmea.sentence.SentenceId;
import com.selrivel.nmea_parser.provider.event.efr.DeviceImuEvent;

/**
 * Provider of {@link DeviceImuEvent}, one per EFR0603 sentence.
 */
public class DeviceImuProvider extends AbstractProvider<DeviceImuEvent> {

    public DeviceImuProvider(SentenceReader sentenceReader) {
        // Only EFR0603 is registered, so the collected list holds only sentences read under that
        // id.
        super(sentenceReader, SentenceId.EFR0603);
    }

    @Override
    protected DeviceImuEvent createProviderEvent() {
        for (Sentence sentence : getSentences()) {
            // If the collected sentence is not an EFR0603Sentence, this returns null and the base
            // class publishes nothing.
            if (sentence instanceof EFR0603Sentence) {
                EFR0603Sentence imu = (EFR0603Sentence) sentence;
                return new DeviceImuEvent(this, imu.getPitch(), imu.getRoll(), imu.getYaw(),
                        imu.getGyroPitch(), imu.getGyroRoll(), imu.getGyroYaw(),
                        imu.getAccPitch(), imu.getAccRoll(), imu.getAccYaw());
            }
        }
        return null;
    }

    @Override
    protected boolean isReady() {
        // Ready after every sentence. The base class then publishes and clears the list, so each
        // event comes from exactly one sentence.
        return true;
    }

    @Override
    protected boolean isValid() {
        // Always valid, so this provider never sends an InvalidProviderEvent.
        return true;
    }
}
