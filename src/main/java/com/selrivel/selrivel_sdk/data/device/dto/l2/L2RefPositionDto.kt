/*
 * Serializes a fixed reference position request for Gson: rtk_mode defaults to the FIXED code, and
 * coordinates travel as strings that asExternalModel later parses and scales.
 */
package com.selrivel.selrivel_sdk.data.device.dto.l2

import com.selrivel.selrivel_sdk.model.RtkMode
import com.google.gson.annotations.SerializedName

class L2RefPositionDto(
    @SerializedName("rtk_mode")
    val rtkMode: String = RtkMode.FIXED.code,
    @SerializedName("fix_pos_lat")
    val fixedLatitude: String,
    @SerializedName("fix_pos_lon")
    val fixedLongitude: String,
    @SerializedName("fix_pos_height")
    val fixedHeight: String
)
