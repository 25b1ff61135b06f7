/*
 * Response body of the magnetic field call: four value-with-units items, each bound to a
 * snake_case JSON key through SerializedName.
 */
package com.selrivel.data.network.dto

import com.google.gson.annotations.SerializedName

data class GeomagneticDto(

    @SerializedName("declination")
    val declination: AmentumItemDto,

    @SerializedName("grid_variation")
    val gridVariation: AmentumItemDto,

    @SerializedName("inclination")
    val inclination: AmentumItemDto,

    @SerializedName("total_intensity")
    val totalIntensity: AmentumItemDto
)
