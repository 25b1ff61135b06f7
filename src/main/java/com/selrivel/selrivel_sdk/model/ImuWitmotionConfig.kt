package com.selrivel.selrivel_sdk.model

/**
 * Represents the configuration for the WitMotion IMU.
 *
 * @property kFilter Filter coefficient.
 * @property band Band setting for the IMU.
 * @property dataFrequency Frequency at which the IMU produces data output.
 * @property accelerometerFilter Filter value applied to accelerometer readings.
 */
data class ImuWitmotionConfig(
    val kFilter: Int,
    val band: WitmotionBand,
    val dataFrequency: WitmotionFrequency,
    val accelerometerFilter: Int,
)
