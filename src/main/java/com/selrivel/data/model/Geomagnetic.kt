package com.selrivel.data.model

/**
 * Magnetic field values at a place and date, in the units the web service gives.
 */
data class Geomagnetic(
    val declination: Double,
    val gridVariation: Double,
    val inclination: Double,
    val totalIntensity: Double
)
