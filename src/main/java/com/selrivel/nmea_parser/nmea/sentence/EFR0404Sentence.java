/*
 * Network configuration as paired getters and setters, so one implementation can both read a
 * received line and fill a line to send. Each of the three servers is split into a string address
 * and an int port. The Wi-Fi, mountpoint and authorization values are plain strings.
 */
package com.selrivel.nmea_parser.nmea.sentence;

/**
 * Device network configuration: servers, Wi-Fi credentials, NTRIP mountpoints and a CRC.
 */
public interface EFR0404Sentence extends EFRSentence {

    String getCasterIp();

    void setCasterIp(String value);

    int getCasterPort();

    void setCasterPort(int value);

    String getFeederIp();

    void setFeederIp(String value);

    int getFeederPort();

    void setFeederPort(int value);

    String getSettingsServerIp();

    void setSettingsServerIp(String value);

    int getSettingsServerPort();

    void setSettingsServerPort(int value);

    String getWifiSsid();

    void setWifiSsid(String value);

    String getWifiPassword();

    void setWifiPassword(String value);

    String getCasterMountpoint();

    void setCasterMountpoint(String value);

    String getFeederMountpoint();

    void setFeederMountpoint(String value);

    String getCasterAuthorization();

    void setCasterAuthorization(String value);

    String getFeederAuthorization();

    void setFeederAuthorization(String value);

    /**
     * Java bytes are signed, so a CRC above 127 reads back negative: 0xC8 comes out as -56.
     */
    byte getConfigurationCrc();

    void setConfigurationCrc(byte value);
}
