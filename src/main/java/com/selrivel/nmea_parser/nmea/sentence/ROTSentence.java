package com.selrivel.nmea_parser.nmea.sentence;

import com.selrivel.nmea_parser.nmea.model.DataStatus;

/**
 * Rate of turn.
 */
public interface ROTSentence extends Sentence {

    /**
     * Degrees per minute; negative turns to port.
     */
    double getRateOfTurn();

    DataStatus getStatus();

    void setRateOfTurn(double rateOfTurn);

    void setStatus(DataStatus status);
}
