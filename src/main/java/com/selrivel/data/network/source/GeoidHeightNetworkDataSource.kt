/*
 * Returns the geoid height for a latitude and longitude as a suspend call. It switches to
 * ioDispatcher so that the gravity service request runs off the caller's dispatcher.
 */
package com.selrivel.data.network.source

import com.selrivel.data.network.GlobalMagnetClient
import com.selrivel.data.network.dto.GeoidHeightDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Asks the gravity web service for the EGM2008 geoid height at a point.
 */
class GeoidHeightNetworkDataSource(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    suspend fun getGeoidHeight(latitude: Double, longitude: Double): GeoidHeightDto =
        withContext(ioDispatcher) {
            GlobalMagnetClient.buildService(GlobalMagnetClient.AmentumType.GRAVITY)
                .getGeoidHeight(latitude, longitude)
        }
}
