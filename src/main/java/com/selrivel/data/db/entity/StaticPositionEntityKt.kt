/*
 * Maps a stored position row to the StaticPosition model, copying the coordinates and turning
 * createDate milliseconds into a Date.
 */
@file:JvmName("StaticPositionEntityKt")

package com.selrivel.data.db.entity

import com.selrivel.data.model.StaticPosition
import java.util.Date

fun StaticPositionEntity.asExternalModel() = StaticPosition(
    id = id,
    name = name,
    latitude = latitude,
    longitude = longitude,
    altitude = altitude,
    date = Date(createDate))
