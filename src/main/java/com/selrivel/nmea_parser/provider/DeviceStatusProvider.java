/*
 * Turns each EFR0000 sentence from the reader into a DeviceStatusEvent. The event covers power,
 * charging, GNSS, Bluetooth, LoRa and Wi-Fi status, plus health values.
 */
package com.selrivel.nmea_parser.provider;

import com.selrivel.nmea_parser.nmea.io.SentenceReader;
import com.selrivel.nmea_parser.nmea.sentence.EFR0000Sentence;
import com.selrivel.nmea_parser.nmea.sentence.Sentence;
import com.selrivel.nmea_parser.nmea.sentence.SentenceId;
import com.selrivel.nmea_parser.provider.event.efr.DeviceStatusEvent;

/**
 * Provider of {@link DeviceStatusEvent}, one per EFR0000 sentence.
 */
public class DeviceStatusProvider extends AbstractProvider<DeviceStatusEvent> {

    public DeviceStatusProvider(SentenceReader sentenceReader) {
        // Registers for EFR0000 only, so no other sentence id reaches this provider's list.
        super(sentenceReader, SentenceId.EFR0000);
    }

    @Override
    protected DeviceStatusEvent createProviderEvent() {
        // The list holds at most one sentence: isReady is true after each add, and the base class
        // clears the list once the event is handled.
        for (Sentence sentence : getSentences()) {
            if (sentence instanceof EFR0000Sentence) {
                EFR0000Sentence status = (EFR0000Sentence) sentence;
                // The event receives the sentence itself and fifteen values read from it.
                return new DeviceStatusEvent(this, status, status.getPowerSource(),
                        status.getPowerLevel(), status.getStateOfCharge(),
                        status.getChargerStatus(), status.getGnssStatus(),
                        status.getBluetoothStatus(), status.getLoraRssi(), status.getLoraSnr(),
                        status.getWifiStatus(), status.getWifiRssi(), status.getGnssHealth(),
                        status.getRadioHealth(), status.getWifiHealth(), status.getMcuHealth(),
                        status.getPowerHealth());
            }
        }
        // Returning null makes the base class publish nothing for a sentence of another type.
        return null;
    }

    @Override
    protected boolean isReady() {
        return true;
    }

    @Override
    protected boolean isValid() {
        // Always valid, so no InvalidProviderEvent is ever sent from here.
        return true;
    }
}
