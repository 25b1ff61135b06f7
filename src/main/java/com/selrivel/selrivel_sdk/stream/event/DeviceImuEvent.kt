/*
 * Holds nine IMU readings as a public data class: one pitch, roll and yaw triple each for the
 * plain, gyro and acc values. toExternalModel fills it one to one from the parser's efr event.
 */
package com.selrivel.selrivel_sdk.stream.event

import com.selrivel.nmea_parser.provider.event.efr.DeviceImuEvent as EfrDeviceImuEvent

data class DeviceImuEvent(
    val pitch: Double,
    val roll: Double,
    val yaw: Double,
    val gyroPitch: Double,
    val gyroRoll: Double,
    val gyroYaw: Double,
    val accPitch: Double,
    val accRoll: Double,
    val accYaw: Double
){
    /**
     * Replaces the data class default text with a brace-wrapped list of all nine fields. equals,
     * hashCode and copy still come from the data class.
     */
    override fun toString(): String {
        return "DeviceImuEvent{pitch=$pitch, roll=$roll, yaw=$yaw, gyroPitch=$gyroPitch, gyroRoll=$gyroRoll, gyroYaw=$gyroYaw, accPitch=$accPitch, accRoll=$accRoll, accYaw=$accYaw}"
    }
}

/**
 * Copies each field without conversion or range checks, so values pass through unchanged. Being
 * internal keeps the parser's event type out of the public API.
 */
internal fun EfrDeviceImuEvent.toExternalModel(): DeviceImuEvent {
    return DeviceImuEvent(
        pitch = this.pitch,
        roll = this.roll,
        yaw = this.yaw,
        gyroPitch = this.gyroPitch,
        gyroRoll = this.gyroRoll,
        gyroYaw = this.gyroYaw,
        accPitch = this.accPitch,
        accRoll = this.accRoll,
        accYaw = this.accYaw
    )
}
