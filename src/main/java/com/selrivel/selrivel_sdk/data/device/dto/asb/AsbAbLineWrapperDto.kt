/*
 * Gson wrapper for the "ab_line" JSON object that holds the line DTO.
 */
package com.selrivel.selrivel_sdk.data.device.dto.asb

import com.google.gson.annotations.SerializedName

class AsbAbLineWrapperDto(
    @SerializedName("ab_line")
    val abLine: AsbAbLineDto
)
