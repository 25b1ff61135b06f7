/*
 * Wraps a device status report from the parser's efr event in a public data class. It carries the
 * power source, charge level, charger state, radio link values and per-subsystem health numbers.
 * toExternalModel builds it by copying each field by name. The status types come straight from the
 * parser's model package, so callers of this class also compile against those types.
 */
package com.selrivel.selrivel_sdk.stream.event

import com.selrivel.nmea_parser.nmea.model.efr.BluetoothStatus
import com.selrivel.nmea_parser.nmea.model.efr.ChargerStatus
import com.selrivel.nmea_parser.nmea.model.efr.GnssStatus
import com.selrivel.nmea_parser.nmea.model.efr.PowerSource
import com.selrivel.nmea_parser.nmea.model.efr.WifiStatus
import com.selrivel.nmea_parser.provider.event.efr.DeviceStatusEvent as EfrDeviceStatusEvent

/**
 * Data class equality and hashCode cover all fifteen fields, so two reports compare equal only
 * when every reading matches.
 */
data class DeviceStatusEvent(
    val powerSource: PowerSource,
    val powerLevel: Int,
    val stateOfCharge: Int,
    val chargerStatus: ChargerStatus,
    val gnssStatus: GnssStatus,
    val bluetoothStatus: BluetoothStatus,
    val loraRssi: Int,
    val loraSnr: Int,
    val wifiStatus: WifiStatus,
    val wifiRssi: Int,
    val gnssHealth: Int,
    val radioHealth: Int,
    val wifiHealth: Int,
    val mcuHealth: Int,
    val powerHealth: Int
){
    /**
     * Prints every field in declaration order inside braces, in place of the data class's default
     * format.
     */
    override fun toString(): String {
        return "DeviceStatusEvent{powerSource=$powerSource, powerLevel=$powerLevel, stateOfCharge=$stateOfCharge, chargerStatus=$chargerStatus, gnssStatus=$gnssStatus, bluetoothStatus=$bluetoothStatus, loraRssi=$loraRssi, loraSnr=$loraSnr, wifiStatus=$wifiStatus, wifiRssi=$wifiRssi, gnssHealth=$gnssHealth, radioHealth=$radioHealth, wifiHealth=$wifiHealth, mcuHealth=$mcuHealth, powerHealth=$powerHealth}"
    }
}

/**
 * Performs a straight field-for-field copy. Integer values such as RSSI, SNR and the health
 * numbers are not clamped or validated, so out-of-range input reaches callers unchanged.
 */
internal fun EfrDeviceStatusEvent.toExternalModel(): DeviceStatusEvent {
    return DeviceStatusEvent(
        powerSource = this.powerSource,
        powerLevel = this.powerLevel,
        stateOfCharge = this.stateOfCharge,
        chargerStatus = this.chargerStatus,
        gnssStatus = this.gnssStatus,
        bluetoothStatus = this.bluetoothStatus,
        loraRssi = this.loraRssi,
        loraSnr = this.loraSnr,
        wifiStatus = this.wifiStatus,
        wifiRssi = this.wifiRssi,
        gnssHealth = this.gnssHealth,
        radioHealth = this.radioHealth,
        wifiHealth = this.wifiHealth,
        mcuHealth = this.mcuHealth,
        powerHealth = this.powerHealth
    )
}
