/*
 * Extension functions on SelrivelDataFactory that build the two database-backed repositories. Each
 * call gets a DAO from SelrivelDatabase through the given Context and wraps it, together with the
 * dispatcher, in a local data source. That data source is then handed to the matching repository
 * implementation.
 */
package com.selrivel.data.repository.factory

import android.content.Context

import com.selrivel.data.db.SelrivelDatabase
import com.selrivel.data.db.source.NtripProviderLocalDataSource
import com.selrivel.data.db.source.StaticPositionLocalDataSource
import com.selrivel.data.repository.SelrivelDataFactory
import com.selrivel.data.repository.NtripProviderRepository
import com.selrivel.data.repository.StaticPositionRepository
import com.selrivel.data.repository.impl.NtripProviderRepositoryImpl
import com.selrivel.data.repository.impl.StaticPositionRepositoryImpl

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

fun SelrivelDataFactory.createNtripProviderRepository(
    context: Context,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO
): NtripProviderRepository {
    // Each call builds a new data source and repository, so a caller that wants one shared
    // repository must keep the returned object itself.
    val dataSource = NtripProviderLocalDataSource(SelrivelDatabase.getInstance(context).ntripProviderDao(), ioDispatcher)
    return NtripProviderRepositoryImpl(dataSource)
}

fun SelrivelDataFactory.createStaticPositionRepository(
    context: Context,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO
): StaticPositionRepository {
    val dataSource = StaticPositionLocalDataSource(SelrivelDatabase.getInstance(context).staticPositionDao(), ioDispatcher)
    return StaticPositionRepositoryImpl(dataSource)
}
