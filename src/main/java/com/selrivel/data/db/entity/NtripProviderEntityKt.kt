/*
 * Converts a stored NTRIP provider row into the NtripProvider model; JvmName sets the Java class
 * name that holds this function.
 */
@file:JvmName("NtripProviderEntityKt")

package com.selrivel.data.db.entity

import com.selrivel.data.model.NtripProvider
import com.selrivel.model.AddressType
import com.selrivel.model.NtripAddress
import com.selrivel.model.NtripAuth
import java.util.Date

/**
 * createDate is read as epoch milliseconds, the stored Int becomes an AddressType, and login and
 * password go into NtripAuth.
 */
fun NtripProviderEntity.asExternalModel() = NtripProvider(
    id = id,
    name = name,
    createDate = Date(createDate),
    address = NtripAddress(ipAddress, urlAddress, AddressType.valueOf(addressType)),
    port = port,
    mountpoint = mountpoint,
    ntripAuth = NtripAuth(
        login = login,
        password = password
    )
)
