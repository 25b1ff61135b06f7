package com.selrivel.selrivel_sdk.model

/**
 * Represents the configuration for SelriVel IMU settings.
 *
 * These parameters define the filtering behavior for the inertial measurement unit.
 *
 * @property filterRoll Filter coefficient for roll angle.
 * @property filterPitch Filter coefficient for pitch angle.
 * @property filterYaw Filter coefficient for yaw angle / heading.
 */
data class ImuSelrivelConfig(
    val filterRoll: Float,
    val filterPitch: Float,
    val filterYaw: Float,
)
