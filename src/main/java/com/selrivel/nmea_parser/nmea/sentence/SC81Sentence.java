package com.selrivel.nmea_parser.nmea.sentence;

import com.selrivel.nmea_parser.nmea.model.efr.SectionControlMode;

/**
 * Section control mode and state.
 */
public interface SC81Sentence extends Sentence {

    SectionControlMode getMode();

    void setMode(SectionControlMode mode);

    /**
     * Section state as hex text with a "0x" prefix.
     */
    String getState();

    void setState(String state);
}
