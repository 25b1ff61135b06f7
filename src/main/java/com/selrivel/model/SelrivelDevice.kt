/*
 * Serializable record of a device's IP, id, type, service mode and API version.
 */
package com.selrivel.model

import java.io.Serializable

class SelrivelDevice(
    val deviceIp: String,
    val deviceId: String,
    val type: DeviceType,
    val isServiceMode: Boolean,
    val apiVersion: ApiVersion
) : Serializable {

    /**
     * apiVersion is ignored, so devices that differ only in REST version are equal.
     */
    override fun equals(other: Any?): Boolean {
        return (other is SelrivelDevice) &&
                deviceIp == other.deviceIp &&
                this.deviceId == other.deviceId &&
                this.type == other.type &&
                this.isServiceMode == other.isServiceMode
    }

    /**
     * Hashing on deviceId alone stays consistent with equals, because equal devices share an id.
     */
    override fun hashCode(): Int = deviceId.hashCode()
}
