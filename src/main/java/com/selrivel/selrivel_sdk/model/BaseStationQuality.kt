/*
 * Reduces a GPS fix quality to a two-state base station status.
 */
package com.selrivel.selrivel_sdk.model

import com.selrivel.nmea_parser.nmea.model.GpsFixQuality

enum class BaseStationQuality {
    ACTIVE,
    INACTIVE;

    companion object {
        /**
         * Only GPS and DGPS fixes count as ACTIVE, and every other fix quality falls to INACTIVE.
         */
        fun getFromGpsFixQuality(gpsFixQuality: GpsFixQuality): BaseStationQuality =
            when (gpsFixQuality) {
                GpsFixQuality.GPS -> ACTIVE
                GpsFixQuality.DGPS -> ACTIVE
                else -> INACTIVE
            }
    }
}
