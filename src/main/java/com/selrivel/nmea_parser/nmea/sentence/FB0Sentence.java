package com.selrivel.nmea_parser.nmea.sentence;

/**
 * Steering controller health: device id, radio RSSI and state word.
 */
public interface FB0Sentence extends Sentence {

    String getDeviceId();

    void setDeviceId(String deviceId);

    int getRadioRSSI();

    void setRadioRSSI(int rssi);

    int getReserved2();

    void setReserved2(int a);

    int getReserved1();

    void setReserved1(int a);

    int getState();

    void setState(int state);
}
