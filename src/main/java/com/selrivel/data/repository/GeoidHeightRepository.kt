/*
 * Declares a suspend lookup of geoid height at a latitude and longitude, wrapped in Result.
 */
package com.selrivel.data.repository

interface GeoidHeightRepository : NetworkRepository {
    suspend fun getGeoidHeight(latitude: Double, longitude: Double): Result<Double>
}
