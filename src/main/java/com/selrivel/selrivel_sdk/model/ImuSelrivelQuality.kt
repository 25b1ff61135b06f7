package com.selrivel.selrivel_sdk.model

/**
 * Represents the calibration quality information for the SelriVel IMU.
 *
 * @property accelerometerQuality The quality level of the accelerometer calibration.
 * @property gyroscopeQuality The quality level of the gyroscope calibration.
 */
data class ImuSelrivelQuality(
    val accelerometerQuality: CalibrationQuality,
    val gyroscopeQuality: CalibrationQuality,
)
