/*
 * Copies a stored position into the other database's entity, keeping its id and fields but not its
 * deviceId.
 */
package com.selrivel.data.db_addled.entity

import com.selrivel.data.db.entity.StaticPositionEntity

fun StaticPosition.asNewEntity(): StaticPositionEntity {
    return StaticPositionEntity(
        id = this.id,
        name = this.name,
        createDate = this.createDate,
        latitude = this.latitude,
        longitude = this.longitude,
        altitude = this.altitude
    )
}
