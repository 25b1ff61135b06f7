/*
 * Builds repositories on request: callers name an interface by type argument or Class, and create
 * compares it against eight known interfaces, then calls the matching factory function with the
 * chosen dispatcher. NtripProviderRepository and StaticPositionRepository also need the Android
 * Context stored by initContext, so initContext must run before either is requested; the other six
 * branches never read it.
 */
package com.selrivel.data.repository

import android.content.Context

import com.selrivel.data.repository.factory.createNtripProviderRepository
import com.selrivel.data.repository.factory.createStaticPositionRepository
import com.selrivel.data.repository.factory.createFirmwarePackRepository
import com.selrivel.data.repository.factory.createFirmwareFileRepository
import com.selrivel.data.repository.factory.createGeomagneticRepository
import com.selrivel.data.repository.factory.createGeoidHeightRepository
import com.selrivel.data.repository.factory.createNtripMountpointRepository
import com.selrivel.data.repository.factory.createNtripSourcetableRepository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object SelrivelDataFactory {

    /**
     * Set only by initContext; reading it earlier throws UninitializedPropertyAccessException,
     * which only the two context-based branches do.
     */
    private lateinit var context: Context

    /**
     * Reified overload: create<GeomagneticRepository>() passes GeomagneticRepository::class.java
     * to the Class-based create, using Dispatchers.IO unless another dispatcher is given.
     */
    inline fun <reified T : SelrivelDataRepository> create(
        ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    ): T {
        return create(T::class.java, ioDispatcher)
    }

    fun <T : SelrivelDataRepository> create(
        modelClass: Class<T>,
        ioDispatcher: CoroutineDispatcher,
    ): T {
        // Matching uses class equality, so a subinterface or an implementation class falls to the
        // else branch even if it extends a listed interface.
        val repo: SelrivelDataRepository = when (modelClass) {
            GeomagneticRepository::class.java -> {
                createGeomagneticRepository(ioDispatcher = ioDispatcher)
            }

            GeoidHeightRepository::class.java -> {
                createGeoidHeightRepository(ioDispatcher = ioDispatcher)
            }

            FirmwarePackRepository::class.java -> {
                createFirmwarePackRepository(ioDispatcher = ioDispatcher)
            }

            FirmwareFileRepository::class.java -> {
                createFirmwareFileRepository(ioDispatcher = ioDispatcher)
            }

            NtripProviderRepository::class.java -> {
                createNtripProviderRepository(context = context, ioDispatcher = ioDispatcher)
            }

            StaticPositionRepository::class.java -> {
                createStaticPositionRepository(context = context, ioDispatcher = ioDispatcher)
            }

            NtripMountpointRepository::class.java -> {
                createNtripMountpointRepository(ioDispatcher = ioDispatcher)
            }

            NtripSourcetableRepository::class.java -> {
                createNtripSourcetableRepository(ioDispatcher = ioDispatcher)
            }

            else -> {
                // Throws IllegalStateException naming the class, for example when
                // DatabaseRepository or FirmwareRepository is requested.
                error("Unknown repository class: $modelClass")
            }
        }

        // Unchecked cast back to T; each when branch pairs a class with its own factory.
        return repo as T
    }

    fun initContext(context: Context) {
        this.context = context
    }
}
