/*
 * Reads and writes a device configuration sentence. Three server endpoints are each stored as an
 * IPv4 address packed into one hex field, plus a decimal port field. Six text settings are stored
 * as Base64 of their UTF-8 bytes, and a final field holds an 8-bit CRC. Every getter and setter
 * delegates by the field's encoding: to the hex IP pair, the Base64 pair, or the inherited integer
 * and hex accessors. Setters only format values, and nothing here recomputes the CRC when other
 * fields change.
 */
package com.selrivel.nmea_parser.nmea.parser;

import com.selrivel.nmea_parser.nmea.sentence.EFR0404Sentence;
import com.selrivel.nmea_parser.nmea.sentence.SentenceId;
import com.selrivel.nmea_parser.nmea.sentence.TalkerId;
import com.selrivel.nmea_parser.nmea.util.Base64;

import java.io.UnsupportedEncodingException;

public class EFR0404Parser extends EFR0402Parser implements EFR0404Sentence {

  /**
   * Absolute field positions 5 to 17, one per setting. The accessor that uses each index decides
   * how that field's text is encoded.
   */
  protected static final int CASTER_IP = 5;
  protected static final int CASTER_PORT = 6;
  protected static final int FEEDER_IP = 7;
  protected static final int FEEDER_PORT = 8;
  protected static final int SETTINGS_SERVER_IP = 9;
  protected static final int SETTINGS_SERVER_PORT = 10;
  protected static final int WIFI_SSID = 11;
  protected static final int WIFI_PASSWORD = 12;
  protected static final int CASTER_MOUNTPOINT = 13;
  protected static final int FEEDER_MOUNTPOINT = 14;
  protected static final int CASTER_AUTHORIZATION = 15;
  protected static final int FEEDER_AUTHORIZATION = 16;
  protected static final int CONFIGURATION_CRC = 17;

  public EFR0404Parser(String sentence) {
    super(sentence);
  }

  public EFR0404Parser(TalkerId talkerId) {
    // 13 is the count of configuration fields declared above, indices 5 to 17.
    super(talkerId, SentenceId.EFR0404, 13);
  }

  /**
   * Parses the field as hex and unpacks its low 32 bits big-endian into dotted form. For example,
   * C0A80001 gives 0xC0A80001, which becomes 192.168.0.1. The masks ignore any bits above 32.
   */
  protected final String getHexIpStringValue(int index) {
    long ip = getHexValue(index);
    return String.format("%d.%d.%d.%d", (ip >> 24) & 0xFF, (ip >> 16) & 0xFF, (ip >> 8) & 0xFF,
        ip & 0xFF);
  }

  protected final void setHexIpStringValue(int index, String value) {
    String[] octets = value.split("\\.");
    if (octets.length != 4) {
      throw new IllegalArgumentException(value + " is not IP string");
    }
    long ip = 0;
    try {
      // Octets are packed big-endian into a 32-bit value
      int shift = 24;
      for (String octet : octets) {
        long octetValue = Integer.valueOf(octet);
        if (octetValue < 0 || octetValue > 255) {
          throw new IllegalArgumentException(octet + " is not valid octet");
        }
        ip |= octetValue << shift;
        shift -= 8;
      }
    } catch (NumberFormatException e) {
      throw new IllegalArgumentException(value + " is not IP string", e);
    }
    setHexValue(index, ip);
  }

  /**
   * Decodes the text field from Base64 and reads the bytes as UTF-8. The Java platform guarantees
   * UTF-8, so the catch exists only to satisfy the checked exception.
   */
  protected final String getBase64String(int index) {
    try {
      return new String(Base64.decode(getTextValue(index)), "UTF-8");
    } catch (UnsupportedEncodingException e) {
      throw new ParseException("Unable to parse Base64 string", e);
    }
  }

  /**
   * Stores the UTF-8 bytes Base64-encoded, so the field holds only Base64 characters even when an
   * SSID or password contains commas or non-ASCII text. A null value fails at getBytes with
   * NullPointerException.
   */
  protected final void setBase64String(int index, String value) {
    try {
      setStringValue(index, Base64.encode(value.getBytes("UTF-8")));
    } catch (UnsupportedEncodingException e) {
      throw new ParseException("Unable to set Base64 string", e);
    }
  }

  @Override
  public String getCasterIp() {
    return getHexIpStringValue(CASTER_IP);
  }

  @Override
  public int getCasterPort() {
    return getIntValue(CASTER_PORT);
  }

  @Override
  public String getFeederIp() {
    return getHexIpStringValue(FEEDER_IP);
  }

  @Override
  public int getFeederPort() {
    return getIntValue(FEEDER_PORT);
  }

  @Override
  public String getSettingsServerIp() {
    return getHexIpStringValue(SETTINGS_SERVER_IP);
  }

  @Override
  public int getSettingsServerPort() {
    return getIntValue(SETTINGS_SERVER_PORT);
  }

  @Override
  public String getWifiSsid() {
    return getBase64String(WIFI_SSID);
  }

  @Override
  public String getWifiPassword() {
    return getBase64String(WIFI_PASSWORD);
  }

  @Override
  public String getCasterMountpoint() {
    return getBase64String(CASTER_MOUNTPOINT);
  }

  @Override
  public String getFeederMountpoint() {
    return getBase64String(FEEDER_MOUNTPOINT);
  }

  @Override
  public String getCasterAuthorization() {
    return getBase64String(CASTER_AUTHORIZATION);
  }

  @Override
  public String getFeederAuthorization() {
    return getBase64String(FEEDER_AUTHORIZATION);
  }

  @Override
  public byte getConfigurationCrc() {
    // Keeps only the low 8 bits before narrowing, so hex 1A3 reads as 0xA3, which as a signed byte
    // is -93.
    return (byte) (getHexValue(CONFIGURATION_CRC) & 0xFF);
  }

  @Override
  public void setCasterIp(String value) {
    setHexIpStringValue(CASTER_IP, value);
  }

  @Override
  public void setCasterPort(int value) {
    setIntValue(CASTER_PORT, value);
  }

  @Override
  public void setFeederIp(String value) {
    setHexIpStringValue(FEEDER_IP, value);
  }

  @Override
  public void setFeederPort(int value) {
    setIntValue(FEEDER_PORT, value);
  }

  @Override
  public void setSettingsServerIp(String value) {
    setHexIpStringValue(SETTINGS_SERVER_IP, value);
  }

  @Override
  public void setSettingsServerPort(int value) {
    setIntValue(SETTINGS_SERVER_PORT, value);
  }

  @Override
  public void setWifiSsid(String value) {
    setBase64String(WIFI_SSID, value);
  }

  @Override
  public void setWifiPassword(String value) {
    setBase64String(WIFI_PASSWORD, value);
  }

  @Override
  public void setCasterMountpoint(String value) {
    setBase64String(CASTER_MOUNTPOINT, value);
  }

  @Override
  public void setFeederMountpoint(String value) {
    setBase64String(FEEDER_MOUNTPOINT, value);
  }

  @Override
  public void setCasterAuthorization(String value) {
    setBase64String(CASTER_AUTHORIZATION, value);
  }

  @Override
  public void setFeederAuthorization(String value) {
    setBase64String(FEEDER_AUTHORIZATION, value);
  }

  @Override
  public void setConfigurationCrc(byte value) {
    // Widens the signed byte to 0..255 before writing, so -93 is stored as 163 (hex A3) rather
    // than as a negative number.
    setHexValue(CONFIGURATION_CRC, value & 0xFF);
  }

}
