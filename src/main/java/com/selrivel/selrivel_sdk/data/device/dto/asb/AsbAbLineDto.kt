/*
 * Gson model of an AB line as two points stored under pt_A and pt_B.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

class AsbAbLineDto(
    @SerializedName("pt_A")
    val pointA: AsbPointDto,
    @SerializedName("pt_B")
    val pointB: AsbPointDto
)
