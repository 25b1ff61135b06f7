/*
 * Finds devices on the local network by repeatedly broadcasting a fixed handshake datagram over
 * UDP and turning each parseable reply into a SelrivelDevice on the returned flow. startScan
 * launches a background loop that sends the packet, drains replies through receiveAnswerFlow until
 * a read times out, waits, and repeats while isScanning holds. The loop and stopScan share
 * isScanning, producerScope and socket; stopScan clears the flag and closes the channel to end the
 * flow. A collection started while already scanning launches nothing and only waits to be closed.
 */
package com.selrivel.selrivel_sdk.data.scanner.udp

import com.selrivel.selrivel_sdk.data.scanner.Scanner
import com.selrivel.selrivel_sdk.data.scanner.dto.ScanDeviceDto
import com.selrivel.selrivel_sdk.data.scanner.dto.asExternalModel
import com.selrivel.selrivel_sdk.data.scanner.dto.parseJson
import com.selrivel.model.SelrivelDevice
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.takeWhile

class UdpBroadcastScanner(
    broadcastIp: String = BROADCAST_IP,
) : Scanner {
    /**
     * Channel of the collector that started the scan; replies are sent into it, and stopScan
     * closes it.
     */
    private var producerScope: ProducerScope<SelrivelDevice>? = null

    private var isScanning = false

    private var socket: DatagramSocket? = null

    override fun startScan(): Flow<SelrivelDevice> {
        return channelFlow {
            if (!isScanning) {
                LOGGER.info("Start Broadcast scanner")
                isScanning = true
                producerScope = this

                // Runs on the class's own scope, not the flow's, so cancelling the collector does
                // not stop this loop; it ends only once isScanning is false.
                coroutineScope.launch {
                    while (true) {
                        try {
                            if (isScanning.not()) {
                                break
                            }

                            if (socket == null || socket?.isClosed == true) {
                                socket = DatagramSocket().apply {
                                    broadcast = true
                                    soTimeout = BROADCAST_TIMEOUT
                                }
                            }

                            while (isScanning) {
                                socket?.send(sendPacket)
                                LOGGER.info("Broadcast packet sent to: ${broadcastAddress.hostAddress}")

                                // Returns only after 5000 ms pass with no reply, so each round
                                // takes at least 5 s plus the 1 s delay.
                                receiveAnswerFlow(producerScope = this@channelFlow)
                                delay(SCANNER_INTERVAL)
                            }
                        } catch (e: Exception) {
                            // Any send or receive error is logged and retried after 100 ms instead
                            // of ending the loop.
                            LOGGER.warning("Broadcast exception: ${e.message}")
                            delay(100)
                        }
                    }
                    socket?.close()
                }
            }
            awaitClose {}
        }
            .takeWhile { isScanning }
            .onEach { device ->
                LOGGER.info("device:${device.deviceId}, ip:${device.deviceIp}, type:${device.type.typeName}")
            }
            .onCompletion {
                LOGGER.info("result: Broadcast search is over")
            }
    }

    override fun stopScan() {
        // Clearing the flag first stops the loop after its current round and makes takeWhile end
        // the flow.
        isScanning = false
        // Closing the channel releases awaitClose in startScan.
        producerScope?.close()
        producerScope = null
    }

    // Reads replies until the socket times out, then returns.
    private fun receiveAnswerFlow(producerScope: ProducerScope<SelrivelDevice>) {
        val buffer = ByteArray(BUFFER_SIZE)
        // Replies longer than 128 bytes are cut to the buffer size and may then fail to parse.
        val packet = DatagramPacket(buffer, BUFFER_SIZE)

        while (true) {
            try {
                socket?.receive(packet)
            } catch (e: SocketTimeoutException) {
                return
            }
            val message = String(packet.data, 0, packet.length).trim()
            LOGGER.info("received data: $message ip:${packet.address.hostAddress}")
            val result: Result<ScanDeviceDto> = try {
                Result.success(message.parseJson())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
            result.onSuccess { deviceDto ->
                packet.address.hostAddress?.let { ip ->
                    producerScope.trySend(deviceDto.asExternalModel(ip))
                }
            }.onFailure { t ->
                LOGGER.warning("error received data: $message\n${t.message}")
            }
        }
    }

    companion object {
        private const val TAG = "Scanner_UDP_Broadcast"
        private val LOGGER = Logger.getLogger(TAG)
        private const val BROADCAST_IP = "255.255.255.255"
        private const val BROADCAST_PORT = 3334
        private const val HANDSHAKE = "May the SelriVel be with you!"
        private const val BUFFER_SIZE = 128

        private const val SCANNER_INTERVAL = 1000L

        private const val BROADCAST_TIMEOUT = 5000
    }

    /**
     * SupervisorJob keeps a failure in one launched loop from cancelling the scope.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private val broadcastAddress = InetAddress.getByName(broadcastIp)

    /**
     * Length is the character count, which matches the byte count because the handshake text is
     * ASCII.
     */
    private val sendPacket = DatagramPacket(
        HANDSHAKE.toByteArray(),
        HANDSHAKE.length,
        broadcastAddress,
        BROADCAST_PORT
    )

}
