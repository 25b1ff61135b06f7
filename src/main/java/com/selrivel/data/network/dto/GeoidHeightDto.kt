/*
 * Response body of the geoid height call, holding one value-with-units item.
 */
package com.selrivel.data.network.dto

import com.google.gson.annotations.SerializedName

data class GeoidHeightDto(

    @SerializedName("height")
    val height: AmentumItemDto
)
