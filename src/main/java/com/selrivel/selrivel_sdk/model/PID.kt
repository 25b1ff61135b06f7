package com.selrivel.selrivel_sdk.model

/**
 * Represents PID (Proportional-Integral-Derivative) controller configuration parameters
 * for distance regulation.
 *
 * @property distKh Distance coefficient.
 * @property distPidKd Derivative gain (D component).
 * @property distPidKi Integral gain (I component).
 * @property distPidKp Proportional gain (P component).
 * @property distPidMin Lower limit of the distance PID.
 * @property distPidMax Upper limit of the distance PID.
 */
data class PID(
    val distKh: Double,
    val distPidKd: Double,
    val distPidKi: Double,
    val distPidKp: Double,
    val distPidMin: Double,
    val distPidMax: Double,
)
