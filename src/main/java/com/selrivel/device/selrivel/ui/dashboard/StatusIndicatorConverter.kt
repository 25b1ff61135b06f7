/*
 * Maps raw device readings to IndicatorTypes levels: satellite count, GPS fix quality for a given
 * device type, charger state with charge level, and radio signal value. Each function is stateless
 * and reads only its arguments. The returned level is what DashboardItemUiState turns into an icon
 * tint. Readings that no branch covers fall through to UNKNOWN, except a discharging charge level,
 * where anything under 20 counts as ERROR.
 */
package com.selrivel.device.selrivel.ui.dashboard

import com.selrivel.model.DeviceType
import com.selrivel.nmea_parser.nmea.model.GpsFixQuality
import com.selrivel.nmea_parser.nmea.model.efr.ChargerStatus

object StatusIndicatorConverter {

    fun getSatelliteStatus(satelliteCount: Int): IndicatorTypes {
        return when {
            // Example: 10 satellites gives OK, 7 gives NORMAL, 3 gives ERROR; only a negative
            // count reaches UNKNOWN.
            satelliteCount > 9 -> IndicatorTypes.OK
            satelliteCount in 6..9 -> IndicatorTypes.NORMAL
            satelliteCount in 0..5 -> IndicatorTypes.ERROR
            else -> IndicatorTypes.UNKNOWN
        }
    }

    fun getAccuracyStatus(
        fixQuality: GpsFixQuality,
        deviceType: DeviceType,
    ): IndicatorTypes {
        // There is no else branch, so any new DeviceType value needs a branch here before this
        // compiles.
        return when (deviceType) {
            DeviceType.BASE -> {
                // A base grades only DGPS and GPS; RTK, FRTK, INVALID and any other quality give
                // UNKNOWN here.
                when (fixQuality) {
                    GpsFixQuality.DGPS -> IndicatorTypes.OK
                    GpsFixQuality.GPS -> IndicatorTypes.NORMAL
                    else -> IndicatorTypes.UNKNOWN
                }
            }
            DeviceType.ROVER,
            DeviceType.POWERSTEER,
            DeviceType.MOVING_ROVER,
            DeviceType.MOVING_BASE -> {
                when(fixQuality) {
                    GpsFixQuality.DGPS -> IndicatorTypes.NORMAL
                    GpsFixQuality.GPS -> IndicatorTypes.NORMAL
                    GpsFixQuality.RTK -> IndicatorTypes.OK
                    GpsFixQuality.FRTK -> IndicatorTypes.HIGH
                    GpsFixQuality.INVALID -> IndicatorTypes.ERROR
                    else -> IndicatorTypes.UNKNOWN
                }
            }
        }
    }

    fun getBatteryStatus(
        chargerStatus: ChargerStatus,
        stateOfCharge: Int
    ): IndicatorTypes {
        return when(chargerStatus) {
            ChargerStatus.BATTERY_LOW,
            ChargerStatus.BATTERY_ERROR -> IndicatorTypes.ERROR
            // Discharging is graded by charge: 85 gives OK, 45 gives NORMAL, and anything under
            // 20, negatives included, gives ERROR.
            ChargerStatus.DISCHARGING -> {
                when {
                    stateOfCharge >= 70 -> IndicatorTypes.OK
                    stateOfCharge in 20..69 -> IndicatorTypes.NORMAL
                    else -> IndicatorTypes.ERROR
                }
            }
            ChargerStatus.CHARGING,
            ChargerStatus.CHARGED -> IndicatorTypes.OK
            else -> IndicatorTypes.UNKNOWN
        }
    }

    fun getRadioSignalQuality(loraRssi: Int): IndicatorTypes {
        return when {
            // Values outside 0 to 100, such as -5 or 120, give UNKNOWN.
            loraRssi in 0..20 -> IndicatorTypes.ERROR
            loraRssi in 21..60 -> IndicatorTypes.NORMAL
            loraRssi in 61..100 -> IndicatorTypes.OK
            else -> IndicatorTypes.UNKNOWN
        }
    }
}
