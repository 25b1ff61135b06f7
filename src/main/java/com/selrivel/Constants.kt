package com.selrivel

object Constants {
    const val SERVICE_MODE_DEVICE_IP = "192.168.0.1"

    const val SERVER_LOGIN = "42C2"
    const val SERVER_PASSWORD = "<ntrip-password>"

    /**
     * Same value as SELRIVEL_NTRIP_BASE_ID_1; change both together if they must stay in step.
     */
    const val MOUNT_POINT = "42C20000"

    const val CASTER_IP = "203.0.113.10"
    const val CASTER_URL = "ntrip.caster.example"
    const val CASTER_PORT = 60008

    /**
     * Caster and feeder share one host and differ only by port.
     */
    const val FEEDER_IP = "203.0.113.10"
    const val FEEDER_URL = "ntrip.caster.example"
    const val FEEDER_PORT = 60001

    /**
     * Setting: "host:port" that connections to CASTER_IP:FEEDER_PORT go to. Unset, it is that
     * address itself; the system property points it at another caster, e.g. a local stand-in.
     */
    const val FEEDER_ADDRESS_PROPERTY = "selrivel.feeder.address"
    val FEEDER_ADDRESS: String
        get() = System.getProperty(FEEDER_ADDRESS_PROPERTY) ?: "$CASTER_IP:$FEEDER_PORT"

    const val SELRIVEL_LOG_SERVER_IP = "203.0.113.10"
    const val SELRIVEL_LOG_SERVER_PORT = 64004

    const val DEVICE_PORT_LEGACY = 80
    const val DEVICE_PORT = 8888

    //ESP32 Partitions
    const val PARTITION_NAME_OTA_0 = "ota_0"
    const val PARTITION_NAME_OTA_1 = "ota_1"
    const val PARTITION_NAME_FACTORY = "factory"

    private const val SELRIVEL_NTRIP_BASE_ID_1 = "42C20000"
    private const val SELRIVEL_NTRIP_BASE_ID_2 = "42D1B6F0"

    val SELRIVEL_NTRIP_BASE_LIST = listOf(SELRIVEL_NTRIP_BASE_ID_1, SELRIVEL_NTRIP_BASE_ID_2)
    /**
     * Kept in written order, so anything walking this list tries 115200 first.
     */
    val BAUD_RATE_LIST = listOf(115200, 38400, 57600)

    const val SELRIVEL_DEVICE_L2_BASE = "L2 Base Station"
    const val SELRIVEL_DEVICE_L2_ROVER = "L2 RTK Receiver"
    const val SELRIVEL_DEVICE_POWERSTEER = "PowerSteer"
    const val SELRIVEL_DEVICE_MOVING_BASE = "Secondary (PowerSteer Dual)"
    const val SELRIVEL_DEVICE_MOVING_ROVER = "Main (PowerSteer Dual)"
}
