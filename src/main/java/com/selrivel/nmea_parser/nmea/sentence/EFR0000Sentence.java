/*
 * Read-only view of a device status line: five enum statuses and ten int values. It has no
 * setters, so an instance can only describe a line that has already been parsed.
 */
package com.selrivel.nmea_parser.nmea.sentence;

import com.selrivel.nmea_parser.nmea.model.efr.BluetoothStatus;
import com.selrivel.nmea_parser.nmea.model.efr.ChargerStatus;
import com.selrivel.nmea_parser.nmea.model.efr.GnssStatus;
import com.selrivel.nmea_parser.nmea.model.efr.PowerSource;
import com.selrivel.nmea_parser.nmea.model.efr.WifiStatus;

/**
 * Device status: power, charger, radio links and health values.
 */
public interface EFR0000Sentence extends EFRSentence {

    PowerSource getPowerSource();

    int getPowerLevel();

    /**
     * Battery state of charge in percent.
     */
    int getStateOfCharge();

    ChargerStatus getChargerStatus();

    GnssStatus getGnssStatus();

    BluetoothStatus getBluetoothStatus();

    int getLoraRssi();

    int getLoraSnr();

    WifiStatus getWifiStatus();

    int getWifiRssi();

    /**
     * The five health getters return plain ints; no range or scale is set by this interface.
     */
    int getGnssHealth();

    int getRadioHealth();

    int getWifiHealth();

    int getMcuHealth();

    int getPowerHealth();
}
