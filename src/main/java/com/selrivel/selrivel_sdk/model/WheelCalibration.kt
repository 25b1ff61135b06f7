package com.selrivel.selrivel_sdk.model

class WheelCalibration(
    val maxSteerAngle: Double,
    val steerScale: Double,
) {
    // Average wheel angle derived from the maximum steer angle.
    fun getAverageWheelAngle(): Double {
        // Dividing by 0.75 scales the angle up, so a max steer angle of 30 gives 40.
        return maxSteerAngle / MAX_STEER_ANGLE_COEF
    }

    companion object {
        const val MAX_COEF_VALUE = -0.025
        const val MIN_COEF_VALUE = -0.125
        const val MAX_STEER_ANGLE_COEF = 0.75
    }
}
