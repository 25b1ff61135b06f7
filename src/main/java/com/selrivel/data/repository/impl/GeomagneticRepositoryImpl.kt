/*
 * Asks the network data source for geomagnetic values at a position, altitude and year string,
 * then maps the response to a Geomagnetic model wrapped in a Result.
 */
package com.selrivel.data.repository.impl

import com.selrivel.data.model.Geomagnetic
import com.selrivel.data.network.dto.asExternalModel
import com.selrivel.data.network.source.GeomagneticNetworkDataSource
import com.selrivel.data.repository.GeomagneticRepository
import java.util.concurrent.CancellationException

class GeomagneticRepositoryImpl(
    private val dataSource: GeomagneticNetworkDataSource,
) : GeomagneticRepository {
    override suspend fun getGeomagnetic(
        latitude: Double,
        longitude: Double,
        altitude: Double,
        year: String
    ): Result<Geomagnetic> {
        return try {
            Result.success(
                dataSource.getGeomagnetic(latitude, longitude, altitude, year)
                    .asExternalModel()
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other exception, including one thrown while mapping, is returned as
            // Result.failure.
            Result.failure(e)
        }
    }
}
