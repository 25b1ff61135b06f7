package com.selrivel.selrivel_sdk

import com.selrivel.Constants
import com.selrivel.model.DeviceType
import com.selrivel.model.SelrivelDevice
import com.selrivel.selrivel_sdk.data.scanner.Scanner
import com.selrivel.selrivel_sdk.data.scanner.http.HttpScanner
import com.selrivel.selrivel_sdk.data.scanner.udp.UdpBroadcastScanner
import com.selrivel.selrivel_sdk.data.scanner.udp.UdpMulticastScanner
import java.util.logging.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

/**
 * Finds the devices of the given types: the UDP broadcast and multicast scanners run together for
 * SCAN_TIME (or until stopScan), and each emission is the whole list found so far. When the phone
 * is on a Wi-Fi network (ssid not empty) the device's own access-point address is probed too, so a
 * device in service mode is found as well.
 *
 * Setting: the system property BROADCAST_IP_PROPERTY sends the broadcast to another address, e.g.
 * 127.255.255.255 for a device stand-in on this machine. The multicast group and the service-mode
 * address are fixed, so with the property set those two stay off.
 */
class SelrivelScanner(
    vararg deviceType: DeviceType,
    private val isDebug: Boolean = true,
) {
    private val deviceTypes = deviceType.toSet()

    private var scanners: List<Scanner> = emptyList()

    private var timeoutJob: Job? = null

    fun startScanFlow(ssid: String): Flow<List<SelrivelDevice>> = channelFlow {
        stopScan()
        val broadcastIp = System.getProperty(BROADCAST_IP_PROPERTY)
        val current = if (broadcastIp == null) {
            listOf(UdpBroadcastScanner(), UdpMulticastScanner())
        } else {
            listOf(UdpBroadcastScanner(broadcastIp))
        }
        scanners = current
        val found = LinkedHashSet<SelrivelDevice>()
        val onFound: suspend (SelrivelDevice) -> Unit = { device ->
            val devices = synchronized(found) {
                if (device.type in deviceTypes && found.add(device)) found.toList() else null
            }
            if (devices != null) {
                if (isDebug) LOGGER.info("found ${devices.size}: ${device.deviceId} ${device.deviceIp}")
                send(devices)
            }
        }
        current.forEach { scanner -> launch { scanner.startScan().collect { onFound(it) } } }
        if (ssid.isNotEmpty() && broadcastIp == null) {
            launch { HttpScanner.checkIsSelrivel(Constants.SERVICE_MODE_DEVICE_IP).onSuccess { onFound(it) } }
        }
        timeoutJob = launch {
            delay(SCAN_TIME)
            stopScan()
        }
    }

    /**
     * Ends the current scan; its flow completes once the scanners have closed.
     */
    fun stopScan() {
        scanners.forEach { it.stopScan() }
        scanners = emptyList()
        timeoutJob?.cancel()
        timeoutJob = null
    }

    /**
     * Asks the address directly over HTTP; a device of another type counts as not found.
     */
    suspend fun scanDeviceByIp(deviceIp: String): Result<SelrivelDevice> =
        HttpScanner.checkIsSelrivel(deviceIp).mapCatching { device ->
            check(device.type in deviceTypes) { "${device.type.typeName} at $deviceIp is not searched for" }
            device
        }

    companion object {
        const val BROADCAST_IP_PROPERTY = "selrivel.scan.broadcast.ip"
        private const val SCAN_TIME = 15_000L
        private val LOGGER = Logger.getLogger("SelrivelScanner")
    }
}
