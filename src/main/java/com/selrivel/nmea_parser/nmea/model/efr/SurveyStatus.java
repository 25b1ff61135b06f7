/*
 * Maps survey status numbers 0 to 3 to constants, with UNKNOWN as the fallback.
 */
package com.selrivel.nmea_parser.nmea.model.efr;

@SuppressWarnings("unused")
public enum SurveyStatus {
    UNKNOWN(0),
    FAIL(1),
    ONGOING(2),
    SUCCESS(3);

    private final int value;

    SurveyStatus(int value) {
        this.value = value;
    }

    /**
     * An unlisted value such as 7 gives UNKNOWN, the same as 0, so toInt on the result returns 0,
     * not 7.
     */
    public static SurveyStatus valueOf(int intValue) {
        for (SurveyStatus surveyStatus : SurveyStatus.values()) {
            if (surveyStatus.toInt() == intValue) {
                return surveyStatus;
            }
        }
        return SurveyStatus.UNKNOWN;
    }

    public int toInt() {
        return value;
    }
}
