package com.selrivel.data.model

/**
 * Position of a caster stream in decimal degrees, as listed in its source-table record.
 */
data class NtripPosition(
    val latitude: Float,
    val longitude: Float
)
