/*
 * Immutable event that records a survey status together with two accuracy values and two time
 * values, all stored unchanged in long fields with no validation or unit conversion.
 */
package com.selrivel.nmea_parser.provider.event.efr;

import com.selrivel.nmea_parser.nmea.model.efr.SurveyStatus;
import com.selrivel.nmea_parser.provider.event.ProviderEvent;

public class SurveyStateEvent extends ProviderEvent {

    final private SurveyStatus surveyStatus;
    final private long actuallyAccuracy;
    final private long observationTime;
    final private long referenceAccuracy;
    final private long referenceTime;


    /**
     * All four numbers are plain longs taken by position (actual accuracy, observation time,
     * reference accuracy, reference time), so passing two of them in the wrong order still
     * compiles.
     */
    public SurveyStateEvent(Object source,SurveyStatus surveyStatus,long actuallyAccuracy,long observationTime,long referenceAccuracy,long referenceTime) {
        super(source);

        this.surveyStatus = surveyStatus;
        this.actuallyAccuracy = actuallyAccuracy;
        this.observationTime = observationTime;
        this.referenceAccuracy = referenceAccuracy;
        this.referenceTime = referenceTime;
    }

    /**
     * Calls name() on surveyStatus, so unlike the plainly concatenated fields it needs a non-null
     * status; a null status makes toString throw NullPointerException.
     */
    @Override
    public String toString() {
        return "SurveyStateEvent{" +
                "surveyStatus=" + surveyStatus.name() +
                ", actuallyAccuracy=" + actuallyAccuracy +
                ", observationTime=" + observationTime +
                ", referenceAccuracy=" + referenceAccuracy +
                ", referenceTime=" + referenceTime +
                '}';
    }

    public long getActuallyAccuracy() {
        return actuallyAccuracy;
    }

    public long getObservationTime() {
        return observationTime;
    }

    public long getReferenceAccuracy() {
        return referenceAccuracy;
    }

    public long getReferenceTime() {
        return referenceTime;
    }

    public SurveyStatus getSurveyStatus() {
        return surveyStatus;
    }
}
