package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

/**
 * ASB PID Data
 * @property distKh - Distance KH
 * @property distPidKd - PID KD
 * @property distPidKi - PID KI
 * @property distPidKp - PID KP
 * @property distPidMin - PID min
 * @property distPidMax - PID max
 */
class AsbPidDto(
    @SerializedName("dist_kh")
    val distKh: Double,

    @SerializedName("dist_pid_kd")
    val distPidKd: Double,

    @SerializedName("dist_pid_ki")
    val distPidKi: Double,

    @SerializedName("dist_pid_kp")
    val distPidKp: Double,

    @SerializedName("dist_pid_min")
    val distPidMin: Double,

    @SerializedName("dist_pid_max")
    val distPidMax: Double
)
