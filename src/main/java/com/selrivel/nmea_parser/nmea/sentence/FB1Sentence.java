package com.selrivel.nmea_parser.nmea.sentence;

import com.selrivel.nmea_parser.nmea.model.efr.SteeringMode;
import com.selrivel.nmea_parser.nmea.model.efr.SteeringState;

/**
 * Steering state: engagement, mode, pass, cross-track error and reason/error masks.
 */
public interface FB1Sentence extends Sentence {

    SteeringState getSteeringState();

    SteeringMode getSteeringMode();

    /**
     * Null when the field is empty.
     */
    Integer getPassToken();

    /**
     * Null when the field is empty.
     */
    Double getCrossTrackError();

    int getDisengagingReasons();

    int getGenericErrorFlags();

    int getPositioningErrorFlags();
}
