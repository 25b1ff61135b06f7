/*
 * Builds plain-HTTP web OTA URIs from a device IP; the IMU URI always uses port 8888.
 */
package com.selrivel.selrivel_sdk.utils

import com.selrivel.model.DeviceType
import java.net.URI

object SelrivelUtils {

    fun getWebOtaUri(ip: String, type: DeviceType): URI = URI.create("http://$ip:${getPort(type)}")

    fun getWebOtaImuUri(ip: String): URI = URI.create("http://$ip:8888/IMU")

    /**
     * ROVER and BASE use port 80; the three other listed types use 8888.
     */
    private fun getPort(type: DeviceType): Int = when (type) {
        DeviceType.ROVER, DeviceType.BASE -> 80
        DeviceType.POWERSTEER, DeviceType.MOVING_ROVER, DeviceType.MOVING_BASE -> 8888
    }

}
