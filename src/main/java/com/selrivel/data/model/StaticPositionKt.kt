/*
 * Maps a StaticPosition to its database entity, copying every field unchanged except the date,
 * which is stored as epoch milliseconds.
 */
@file:JvmName("StaticPositionKt")

package com.selrivel.data.model

import com.selrivel.data.db.entity.StaticPositionEntity

fun StaticPosition.asEntity() =
    StaticPositionEntity(
        id = id,
        name = name,
        createDate = date.time,
        latitude = latitude,
        longitude = longitude,
        altitude = altitude
    )
