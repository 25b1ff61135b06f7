package com.selrivel.data.network.source

import com.selrivel.data.network.GlobalMagnetClient
import com.selrivel.data.network.dto.GeomagneticDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Asks the geomagnetic web service for the magnetic field model values at a point and year.
 */
class GeomagneticNetworkDataSource(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    suspend fun getGeomagnetic(
        latitude: Double,
        longitude: Double,
        altitude: Double,
        year: String
    ): GeomagneticDto = withContext(ioDispatcher) {
        GlobalMagnetClient.buildService(GlobalMagnetClient.AmentumType.GEOMAG)
            .getMagnetometerConfig(latitude, longitude, altitude, year)
    }
}
