/*
 * Converts a collected FB0 sentence into a SteeringHealthStateEvent holding the device id, state,
 * radio RSSI and two reserved values. Only the first FB0Sentence is used, and null comes back when
 * none was collected. Readiness and validity are both unconditional.
 */
package com.selrivel.nmea_parser.provider;

import com.selrivel.nmea_parser.nmea.io.SentenceReader;
import com.selrivel.nmea_parser.nmea.sentence.FB0Sentence;
import com.selrivel.nmea_parser.nmea.sentence.Sentence;
import com.selrivel.nmea_parser.nmea.sentence.SentenceId;
import com.selrivel.nmea_parser.provider.event.efr.SteeringHealthStateEvent;

/**
 * Steering health state provider.
 */
public class SteeringHealthStateProvider extends AbstractProvider<SteeringHealthStateEvent> {

    public SteeringHealthStateProvider(SentenceReader sentenceReader) {
        super(sentenceReader, SentenceId.FB0);
    }

    @Override
    protected SteeringHealthStateEvent createProviderEvent() {
        for (Sentence sentence : getSentences()) {
            if (sentence instanceof FB0Sentence) {
                FB0Sentence fb0Sentence = (FB0Sentence) sentence;
                String deviceId = fb0Sentence.getDeviceId();
                int state = fb0Sentence.getState();
                int radioRSSI = fb0Sentence.getRadioRSSI();
                int reserved2 = fb0Sentence.getReserved2();
                int reserved1 = fb0Sentence.getReserved1();
                // The constructor order differs from the read order: device id, RSSI, reserved2,
                // reserved1, and state last. Keep this order when changing either the reads or the
                // event.
                return new SteeringHealthStateEvent(this, deviceId, radioRSSI, reserved2, reserved1, state);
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
