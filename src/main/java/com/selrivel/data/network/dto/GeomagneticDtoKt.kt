/*
 * Flattens a magnetic field response into the Geomagnetic model, keeping each item's value and
 * discarding its units.
 */
@file:JvmName("GeomagneticDtoKt")

package com.selrivel.data.network.dto

import com.selrivel.data.model.Geomagnetic

fun GeomagneticDto.asExternalModel() = Geomagnetic(
    declination = declination.value,
    gridVariation = gridVariation.value,
    inclination = inclination.value,
    totalIntensity = totalIntensity.value
)
