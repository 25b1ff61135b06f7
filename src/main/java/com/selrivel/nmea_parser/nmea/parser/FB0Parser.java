/*
 * Maps an FB0 sentence onto typed accessors. Each getter and setter pairs a fixed field index with
 * the base SentenceParser's string or int read/write helper, so the class keeps no state of its
 * own beyond the sentence fields. One constructor parses existing text, and the other builds a new
 * sentence for a talker with six data fields, indices 0 to 5.
 */
package com.selrivel.nmea_parser.nmea.parser;

import com.selrivel.nmea_parser.nmea.sentence.FB0Sentence;
import com.selrivel.nmea_parser.nmea.sentence.SentenceId;
import com.selrivel.nmea_parser.nmea.sentence.TalkerId;

public class FB0Parser extends SentenceParser implements FB0Sentence {

    // index for each field
    private static final int DEVICE_ID = 1;
    /**
     * The indices used here run from 1 to 5, so field 0 of the six is not reached by any accessor
     * in this class.
     */
    private static final int RADIO_RSSI = 2;
    private static final int RESERVED_2 = 3;
    private static final int RESERVED_1 = 4;
    private static final int STATE = 5;
    private static final double TIME = 0.0;

    public FB0Parser(String sentence) {
        super(sentence);
    }

    public FB0Parser(TalkerId talkerId) {
        // The count of six must stay at least STATE + 1, or setState would have no field to write
        // to.
        super(talkerId, SentenceId.FB0, 6);
    }

    @Override
    public String getDeviceId() {
        return getStringValue(DEVICE_ID);
    }

    @Override
    public void setDeviceId(String deviceId) {
        setStringValue(DEVICE_ID, deviceId);
    }

    @Override
    public int getRadioRSSI() {
        return getIntValue(RADIO_RSSI);
    }

    @Override
    public void setRadioRSSI(int rssi) {
        setIntValue(RADIO_RSSI, rssi);
    }

    @Override
    public int getReserved2() {
        return getIntValue(RESERVED_2);
    }

    @Override
    public void setReserved2(int a) {
        setIntValue(RESERVED_2, a);
    }

    @Override
    public int getReserved1() {
        return getIntValue(RESERVED_1);
    }

    @Override
    public void setReserved1(int a) {
        setIntValue(RESERVED_1, a);
    }

    @Override
    public int getState() {
        return getIntValue(STATE);
    }

    @Override
    public void setState(int state) {
        setIntValue(STATE, state);
    }
}
