package com.selrivel.nmea_parser.nmea.sentence;

import com.selrivel.nmea_parser.nmea.model.efr.SurveyStatus;

/**
 * Base survey state: status with the current and the reference accuracy and time.
 */
public interface EFR0611Sentence extends Sentence {

    SurveyStatus getSurveyStatus();

    long getActuallyAccuracy();

    long getObservationTime();

    long getReferenceAccuracy();

    long getReferenceTime();
}
