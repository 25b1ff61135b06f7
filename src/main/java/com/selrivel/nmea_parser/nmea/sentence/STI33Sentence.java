/*
 * The PSTI sub-sentence 33, identified through STISentence's getId. It reports version, receiver
 * type, interference value, designated signal type, cycle-slip counts and date and time; only date
 * and time have setters.
 */
package com.selrivel.nmea_parser.nmea.sentence;

import com.selrivel.nmea_parser.nmea.model.Date;
import com.selrivel.nmea_parser.nmea.model.DesignateSignalType;
import com.selrivel.nmea_parser.nmea.model.ReceiverType;
import com.selrivel.nmea_parser.nmea.model.Time;

/**
 * PSTI,033: RTK raw measurement monitoring.
 */
public interface STI33Sentence extends STISentence {

    int getVersion();

    ReceiverType getReceiverType();

    int getInterferenceValue();

    DesignateSignalType getDesignateSignalType();

    int getCycleSlipped();

    int getCycleSlippedGeo();

    Date getDate();

    void setDate(Date date);

    Time getTime();

    void setTime(Time time);
}
