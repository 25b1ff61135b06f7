/*
 * Builds the NTRIP client repositories, one for sourcetables and one for mountpoints, by wrapping
 * a dispatcher-only data source in its repository implementation.
 */
package com.selrivel.data.repository.factory

import com.selrivel.data.ntrip_client.MountpointNtripDataSource
import com.selrivel.data.ntrip_client.SourcetableNtripDataSource
import com.selrivel.data.repository.SelrivelDataFactory
import com.selrivel.data.repository.NtripMountpointRepository
import com.selrivel.data.repository.NtripSourcetableRepository
import com.selrivel.data.repository.impl.NtripMountpointRepositoryImpl
import com.selrivel.data.repository.impl.NtripSourcetableRepositoryImpl

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

// Ntrip networking
fun SelrivelDataFactory.createNtripSourcetableRepository(
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO
): NtripSourcetableRepository {
    val ds = SourcetableNtripDataSource(ioDispatcher)
    return NtripSourcetableRepositoryImpl(ds)
}

fun SelrivelDataFactory.createNtripMountpointRepository(
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO
): NtripMountpointRepository {
    // As with the sourcetable factory, each call returns a fresh data source and repository, and
    // nothing built here is reused between calls.
    val ds = MountpointNtripDataSource(ioDispatcher)
    return NtripMountpointRepositoryImpl(ds)
}
