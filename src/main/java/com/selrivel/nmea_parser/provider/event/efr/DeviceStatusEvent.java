/*
 * Status snapshot event for a device. The header fields come from the EFR0000Sentence through
 * DeviceEvent, while the power, charger, GNSS, Bluetooth, LoRa, Wi-Fi and health values are passed
 * in separately and stored as given. The sentence is read only for the header, so whoever decodes
 * the status values must keep them consistent with it. All fields are final and the getters return
 * them unchanged.
 */
package com.selrivel.nmea_parser.provider.event.efr;

import com.selrivel.nmea_parser.nmea.model.efr.BluetoothStatus;
import com.selrivel.nmea_parser.nmea.model.efr.ChargerStatus;
import com.selrivel.nmea_parser.nmea.model.efr.GnssStatus;
import com.selrivel.nmea_parser.nmea.model.efr.PowerSource;
import com.selrivel.nmea_parser.nmea.model.efr.WifiStatus;
import com.selrivel.nmea_parser.nmea.sentence.EFR0000Sentence;

public class DeviceStatusEvent extends DeviceEvent {
    private final PowerSource powerSource;
    private final int powerLevel;
    private final int stateOfCharge;
    private final ChargerStatus chargerStatus;
    private final GnssStatus gnssStatus;
    private final BluetoothStatus bluetoothStatus;
    /**
     * Signal and health values are kept as raw ints, with no range check or unit conversion here.
     */
    private final int loraRssi;
    private final int loraSnr;
    private final WifiStatus wifiStatus;
    private final int wifiRssi;
    private final int gnssHealth;
    private final int radioHealth;
    private final int wifiHealth;
    private final int mcuHealth;
    private final int powerHealth;

    /**
     * Takes fifteen status values after the sentence. The int parameters are positional, so
     * loraRssi and loraSnr, or any of the five health values, can be swapped without a compile
     * error.
     */
    public DeviceStatusEvent(Object source,
                    EFR0000Sentence sentence,
                         PowerSource powerSource,
                         int powerLevel,
                         int stateOfCharge,
                         ChargerStatus chargerStatus,
                         GnssStatus gnssStatus,
                         BluetoothStatus bluetoothStatus,
                         int loraRssi,
                         int loraSnr,
                         WifiStatus wifiStatus,
                         int wifiRssi,
                         int gnssHealth,
                         int radioHealth,
                         int wifiHealth,
                         int mcuHealth,
                         int powerHealth
    ) {
        // Must run first: DeviceEvent reads the operation id, time, protocol version, device id
        // and sequence id from the sentence here.
        super(source, sentence);
        this.powerSource = powerSource;
        this.powerLevel = powerLevel;
        this.stateOfCharge = stateOfCharge;
        this.chargerStatus = chargerStatus;
        this.gnssStatus = gnssStatus;
        this.bluetoothStatus = bluetoothStatus;
        this.loraRssi = loraRssi;
        this.loraSnr = loraSnr;
        this.wifiStatus = wifiStatus;
        this.wifiRssi = wifiRssi;
        this.gnssHealth = gnssHealth;
        this.radioHealth = radioHealth;
        this.wifiHealth = wifiHealth;
        this.mcuHealth = mcuHealth;
        this.powerHealth = powerHealth;
    }

    /**
     * Leaves out the inherited header (operation id, device id, sequence id and time), so two
     * events from different devices with equal status values print identically.
     */
    @Override
    public String toString() {
        return "DeviceStatusEvent{" +
                "powerSource=" + powerSource +
                ", powerLevel=" + powerLevel +
                ", stateOfCharge=" + stateOfCharge +
                ", chargerStatus=" + chargerStatus +
                ", gnssStatus=" + gnssStatus +
                ", bluetoothStatus=" + bluetoothStatus +
                ", loraRssi=" + loraRssi +
                ", loraSnr=" + loraSnr +
                ", wifiStatus=" + wifiStatus +
                ", wifiRssi=" + wifiRssi +
                ", gnssHealth=" + gnssHealth +
                ", radioHealth=" + radioHealth +
                ", wifiHealth=" + wifiHealth +
                ", mcuHealth=" + mcuHealth +
                ", powerHealth=" + powerHealth +
                '}';
    }

    public BluetoothStatus getBluetoothStatus() {
        return bluetoothStatus;
    }

    public ChargerStatus getChargerStatus() {
        return chargerStatus;
    }

    public int getGnssHealth() {
        return gnssHealth;
    }

    public GnssStatus getGnssStatus() {
        return gnssStatus;
    }

    public int getLoraRssi() {
        return loraRssi;
    }

    public int getLoraSnr() {
        return loraSnr;
    }

    public int getMcuHealth() {
        return mcuHealth;
    }

    public int getPowerHealth() {
        return powerHealth;
    }

    public int getPowerLevel() {
        return powerLevel;
    }

    public PowerSource getPowerSource() {
        return powerSource;
    }

    public int getRadioHealth() {
        return radioHealth;
    }

    public int getStateOfCharge() {
        return stateOfCharge;
    }

    public int getWifiHealth() {
        return wifiHealth;
    }

    public int getWifiRssi() {
        return wifiRssi;
    }

    public WifiStatus getWifiStatus() {
        return wifiStatus;
    }
}
