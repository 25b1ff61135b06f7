/*
 * Asks the network data source for the geoid height at a latitude and longitude, maps the response
 * to a Double and wraps the outcome in a Result.
 */
package com.selrivel.data.repository.impl

import com.selrivel.data.network.dto.asExternalModel
import com.selrivel.data.network.source.GeoidHeightNetworkDataSource
import com.selrivel.data.repository.GeoidHeightRepository
import java.util.concurrent.CancellationException

class GeoidHeightRepositoryImpl(
    private val dataSource: GeoidHeightNetworkDataSource,
) : GeoidHeightRepository {
    override suspend fun getGeoidHeight(
        latitude: Double,
        longitude: Double
    ): Result<Double> {
        return try {
            Result.success(
                dataSource.getGeoidHeight(latitude, longitude)
                    .asExternalModel()
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other exception, from the request or the mapping, becomes Result.failure.
            Result.failure(e)
        }
    }
}
