/*
 * Converts a stream specification record into a Sourcetable and turns its latitude and longitude
 * into Float values.
 */
@file:JvmName("SourcetableKt")

package com.selrivel.data.model

import com.selrivel.ntrip_client.record.StreamSpecificationRecord

/**
 * If any of the five record fields used here is null, the !! operator throws NullPointerException.
 */
fun StreamSpecificationRecord.asExternalModel() = Sourcetable(
    mountpoint = mountpoint!!,
    format = format!!,
    identifier = identifier!!,
    position = NtripPosition(latitude = latitude!!.toFloat(), longitude = longitude!!.toFloat())
)
