/*
 * Reads the device status values from fifteen decimal fields that follow the EFR header, each
 * through the inherited getIntValue. The five status fields hold numeric codes, which are turned
 * into enums with each enum's int lookup; the other ten values are returned as raw ints. Nothing
 * is cached, so each getter parses its field again on every call.
 */
package com.selrivel.nmea_parser.nmea.parser;

import com.selrivel.nmea_parser.nmea.model.efr.BluetoothStatus;
import com.selrivel.nmea_parser.nmea.model.efr.ChargerStatus;
import com.selrivel.nmea_parser.nmea.model.efr.GnssStatus;
import com.selrivel.nmea_parser.nmea.model.efr.PowerSource;
import com.selrivel.nmea_parser.nmea.model.efr.WifiStatus;
import com.selrivel.nmea_parser.nmea.sentence.EFR0000Sentence;

/**
 * Device status. After the four header fields come fifteen decimal fields, in the order of
 * DeviceStatusEvent's constructor: power source, power level, state of charge, charger status,
 * GNSS status, Bluetooth status, LoRa RSSI, LoRa SNR, Wi-Fi status, Wi-Fi RSSI, then the GNSS,
 * radio, Wi-Fi, MCU and power health values. Status fields hold the enum codes.
 */
public class EFR0000Parser extends EFRParser implements EFR0000Sentence {

  /**
   * Each index is a fixed offset from FIRST_FIELD, so the fifteen values must arrive in exactly
   * this order, from POWER_SOURCE at offset 0 to POWER_HEALTH at offset 14; inserting a field
   * means shifting every later constant.
   */
  private static final int POWER_SOURCE = FIRST_FIELD;
  private static final int POWER_LEVEL = FIRST_FIELD + 1;
  private static final int STATE_OF_CHARGE = FIRST_FIELD + 2;
  private static final int CHARGER_STATUS = FIRST_FIELD + 3;
  private static final int GNSS_STATUS = FIRST_FIELD + 4;
  private static final int BLUETOOTH_STATUS = FIRST_FIELD + 5;
  private static final int LORA_RSSI = FIRST_FIELD + 6;
  private static final int LORA_SNR = FIRST_FIELD + 7;
  private static final int WIFI_STATUS = FIRST_FIELD + 8;
  private static final int WIFI_RSSI = FIRST_FIELD + 9;
  private static final int GNSS_HEALTH = FIRST_FIELD + 10;
  private static final int RADIO_HEALTH = FIRST_FIELD + 11;
  private static final int WIFI_HEALTH = FIRST_FIELD + 12;
  private static final int MCU_HEALTH = FIRST_FIELD + 13;
  private static final int POWER_HEALTH = FIRST_FIELD + 14;

  public EFR0000Parser(String sentence) {
    super(sentence);
  }

  @Override
  public PowerSource getPowerSource() {
    // The code is parsed as an int before the enum lookup, so an empty or non-integer field throws
    // ParseException from getIntValue and the lookup never runs.
    return PowerSource.valueOf(getIntValue(POWER_SOURCE));
  }

  @Override
  public int getPowerLevel() {
    return getIntValue(POWER_LEVEL);
  }

  @Override
  public int getStateOfCharge() {
    return getIntValue(STATE_OF_CHARGE);
  }

  @Override
  public ChargerStatus getChargerStatus() {
    return ChargerStatus.valueOf(getIntValue(CHARGER_STATUS));
  }

  @Override
  public GnssStatus getGnssStatus() {
    return GnssStatus.valueOf(getIntValue(GNSS_STATUS));
  }

  @Override
  public BluetoothStatus getBluetoothStatus() {
    return BluetoothStatus.valueOf(getIntValue(BLUETOOTH_STATUS));
  }

  /**
   * Integer.parseInt accepts a leading minus sign, so a signal value written as "-87" reads as
   * -87.
   */
  @Override
  public int getLoraRssi() {
    return getIntValue(LORA_RSSI);
  }

  @Override
  public int getLoraSnr() {
    return getIntValue(LORA_SNR);
  }

  @Override
  public WifiStatus getWifiStatus() {
    return WifiStatus.valueOf(getIntValue(WIFI_STATUS));
  }

  @Override
  public int getWifiRssi() {
    return getIntValue(WIFI_RSSI);
  }

  /**
   * The health values are returned as written, with no range check or scaling.
   */
  @Override
  public int getGnssHealth() {
    return getIntValue(GNSS_HEALTH);
  }

  @Override
  public int getRadioHealth() {
    return getIntValue(RADIO_HEALTH);
  }

  @Override
  public int getWifiHealth() {
    return getIntValue(WIFI_HEALTH);
  }

  @Override
  public int getMcuHealth() {
    return getIntValue(MCU_HEALTH);
  }

  @Override
  public int getPowerHealth() {
    return getIntValue(POWER_HEALTH);
  }

}
