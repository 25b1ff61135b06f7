/*
 * Turns NTRIP connection settings into a mountpoint check on the data source and returns its
 * status flow unchanged. The config overload unpacks host, port, mountpoint and credentials, then
 * calls the explicit-argument overload, which forwards them to the data source.
 */
package com.selrivel.data.repository.impl

import com.selrivel.data.model.MountpointStatus
import com.selrivel.data.ntrip_client.MountpointNtripDataSource
import com.selrivel.data.repository.NtripMountpointRepository
import com.selrivel.model.NtripConfig
import kotlinx.coroutines.flow.Flow

class NtripMountpointRepositoryImpl(
    private val dataSource: MountpointNtripDataSource
) : NtripMountpointRepository {

    override fun checkCorrectionStream(ntrip: NtripConfig): Flow<MountpointStatus> {
        // The host comes from getAddressByType on the configured address, so which address form is
        // checked depends on that call.
        return checkCorrectionStream(
            host = ntrip.address.getAddressByType(),
            port = ntrip.port,
            mountpoint = ntrip.mountpoint,
            login = ntrip.auth.login,
            password = ntrip.auth.password
        )
    }

    override fun checkCorrectionStream(
        host: String,
        port: Int,
        mountpoint: String,
        login: String,
        password: String
    ): Flow<MountpointStatus> {
        return dataSource.checkCorrectionStream(host, port, mountpoint, login, password)
    }
}
