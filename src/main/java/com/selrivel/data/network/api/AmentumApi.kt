/*
 * Declares two suspending GET calls: one for geoid height at a coordinate, and one for magnetic
 * field values at a coordinate, altitude and year. The paths are relative, so each call goes to
 * the base URL the service was built with.
 */
package com.selrivel.data.network.api

import com.selrivel.data.network.dto.GeoidHeightDto
import com.selrivel.data.network.dto.GeomagneticDto
import retrofit2.http.GET
import retrofit2.http.Query

interface AmentumApi {

    @GET("egm2008/geoid_height")
    suspend fun getGeoidHeight(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): GeoidHeightDto

    @GET("wmm/magnetic_field")
    suspend fun getMagnetometerConfig(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("altitude") altitude: Double,
        @Query("year") year: String,
    ): GeomagneticDto
}
