/*
 * Holds eleven Double parameters that Gson reads or writes, each bound by SerializedName to a
 * snake_case JSON key beginning with fuzzy_.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

/**
 * Uses the same eight fuzzy_ keys as AsbFuzzyDto, plus three fuzzy_s_ keys for min, max and ratio.
 */
class AsbFuzzyAndSpeedDto(
    @SerializedName("fuzzy_o_low") val fuzzyOLow: Double,
    @SerializedName("fuzzy_o_high") val fuzzyOHigh: Double,
    @SerializedName("fuzzy_d_zero") val fuzzyDZero: Double,
    @SerializedName("fuzzy_d_near") val fuzzyDNear: Double,
    @SerializedName("fuzzy_d_far") val fuzzyDFar: Double,
    @SerializedName("fuzzy_t_zero") val fuzzyTZero: Double,
    @SerializedName("fuzzy_t_near") val fuzzyTNear: Double,
    @SerializedName("fuzzy_t_far") val fuzzyTFar: Double,
    @SerializedName("fuzzy_s_min") val fuzzySMin: Double,
    @SerializedName("fuzzy_s_max") val fuzzySMax: Double,
    @SerializedName("fuzzy_s_ratio") val fuzzySRatio: Double
)
