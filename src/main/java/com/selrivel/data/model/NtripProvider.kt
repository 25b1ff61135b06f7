package com.selrivel.data.model

import com.selrivel.model.NtripAddress
import com.selrivel.model.NtripAuth
import java.util.Date

/**
 * A saved NTRIP caster connection. An id of 0 lets the database assign the key on save.
 */
data class NtripProvider(
    val id: Int = 0,
    val name: String,
    val createDate: Date,
    val address: NtripAddress,
    val port: Int,
    val mountpoint: String,
    val ntripAuth: NtripAuth
)
