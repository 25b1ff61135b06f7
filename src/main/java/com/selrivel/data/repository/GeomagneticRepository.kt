/*
 * Declares a suspend lookup of Geomagnetic data for a position, altitude and year string,
 * returning Result.
 */
package com.selrivel.data.repository

import com.selrivel.data.model.Geomagnetic

interface GeomagneticRepository : NetworkRepository {
    suspend fun getGeomagnetic(
        latitude: Double,
        longitude: Double,
        altitude: Double,
        year: String
    ): Result<Geomagnetic>
}
