/*
 * Maps GNSS status numbers to constants and back. The codes skip 3, so a constant's code is not
 * its ordinal from RTK onward.
 */
package com.selrivel.nmea_parser.nmea.model.efr;

@SuppressWarnings("unused")
public enum GnssStatus {
    INVALID(0),
    GPS(1),
    DGPS(2),
    RTK(4),
    FRTK(5);

    private final int status;

    GnssStatus(int status) {
        this.status = status;
    }

    /**
     * A status of 3, or anything else unlisted, throws IllegalArgumentException from the name
     * lookup.
     */
    public static GnssStatus valueOf(int IntValue) {
        for (GnssStatus gnssStatus : GnssStatus.values()) {
            if (gnssStatus.toInt() == IntValue) {
                return gnssStatus;
            }
        }
        return GnssStatus.valueOf(String.valueOf(IntValue));
    }

    public int toInt() {
        return status;
    }
}
