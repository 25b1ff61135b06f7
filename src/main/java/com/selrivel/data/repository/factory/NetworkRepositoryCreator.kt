/*
 * Builds the geomagnetic and geoid-height repositories, each over a network data source that takes
 * only a dispatcher, so no Context or client object is needed.
 */
package com.selrivel.data.repository.factory

import com.selrivel.data.network.source.GeoidHeightNetworkDataSource
import com.selrivel.data.network.source.GeomagneticNetworkDataSource
import com.selrivel.data.repository.SelrivelDataFactory
import com.selrivel.data.repository.GeoidHeightRepository
import com.selrivel.data.repository.GeomagneticRepository
import com.selrivel.data.repository.impl.GeoidHeightRepositoryImpl
import com.selrivel.data.repository.impl.GeomagneticRepositoryImpl

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

fun SelrivelDataFactory.createGeomagneticRepository(
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO
): GeomagneticRepository {
    // The dispatcher defaults to Dispatchers.IO, and a test can pass a different dispatcher here.
    val ds = GeomagneticNetworkDataSource(ioDispatcher)
    return GeomagneticRepositoryImpl(ds)
}

fun SelrivelDataFactory.createGeoidHeightRepository(
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO
): GeoidHeightRepository {
    val ds = GeoidHeightNetworkDataSource(ioDispatcher)
    return GeoidHeightRepositoryImpl(ds)
}
