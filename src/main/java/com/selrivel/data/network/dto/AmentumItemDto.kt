/*
 * A single numeric value and its unit string, read from JSON.
 */
package com.selrivel.data.network.dto

import com.google.gson.annotations.SerializedName

data class AmentumItemDto(

    @SerializedName("units")
    val units: String,

    @SerializedName("value")
    val value: Double
)
