@file:JvmName("NtripProviderKt")

package com.selrivel.data.model

import com.selrivel.data.db.entity.NtripProviderEntity

/**
 * Date.time gives epoch milliseconds; the address type is stored as its Int code.
 */
fun NtripProvider.asEntity() =
    NtripProviderEntity(
        id = id,
        name = name,
        createDate = createDate.time,
        urlAddress = address.url,
        ipAddress = address.ip,
        addressType = address.type.value,
        port = port,
        mountpoint = mountpoint,
        login = ntripAuth.login,
        password = ntripAuth.password
    )
