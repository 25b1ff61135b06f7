/*
 * Gson payload of eight Double parameters under fuzzy_o_, fuzzy_d_ and fuzzy_t_ keys.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

/**
 * Its fields match the first eight of AsbFuzzyAndSpeedDto, without the fuzzy_s_ entries.
 */
class AsbFuzzyDto(
    @SerializedName("fuzzy_o_low") val fuzzyOLow: Double,
    @SerializedName("fuzzy_o_high") val fuzzyOHigh: Double,
    @SerializedName("fuzzy_d_zero") val fuzzyDZero: Double,
    @SerializedName("fuzzy_d_near") val fuzzyDNear: Double,
    @SerializedName("fuzzy_d_far") val fuzzyDFar: Double,
    @SerializedName("fuzzy_t_zero") val fuzzyTZero: Double,
    @SerializedName("fuzzy_t_near") val fuzzyTNear: Double,
    @SerializedName("fuzzy_t_far") val fuzzyTFar: Double
)
