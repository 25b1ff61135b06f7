/*
 * Listens on a UDP multicast group for device announcements and emits each packet that parses as a
 * SelrivelDevice through a Flow. startScan sets isScanning, stores the channelFlow's producer and
 * launches a receive loop in the class's own IO scope. stopScan clears the flag, cancels that job,
 * leaves the group and closes the stored producer so the flow completes. The socket, packet buffer
 * and producer are shared state between the two methods.
 */
package com.selrivel.selrivel_sdk.data.scanner.udp

import com.selrivel.selrivel_sdk.data.scanner.Scanner
import com.selrivel.selrivel_sdk.data.scanner.dto.ScanDeviceDto
import com.selrivel.selrivel_sdk.data.scanner.dto.asExternalModel
import com.selrivel.selrivel_sdk.data.scanner.dto.parseJson
import com.selrivel.model.SelrivelDevice

import java.io.IOException
import java.net.DatagramPacket
import java.net.InetAddress
import java.net.MulticastSocket
import java.util.concurrent.CancellationException
import java.util.logging.Logger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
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

class UdpMulticastScanner: Scanner {

    /**
     * Holds the socket most recently opened by the loop so stopScan can leave the group; it is
     * replaced after every reconnect.
     */
    var multicastSocket: MulticastSocket? = null
    var isScanning = false

    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Shared by every receive; a longer datagram is cut to 64 bytes before parsing.
     */
    private val buffer = ByteArray(BUFFER_SIZE)
    private val multicastAddress = InetAddress.getByName(MULTICAST_IP)
    private val packet = DatagramPacket(buffer, buffer.size, multicastAddress, MULTICAST_PORT)
    private var producerScope: ProducerScope<SelrivelDevice>? = null
    private var scanJob: Job? = null

    companion object{
        /**
         * Read timeout in milliseconds: 5 s with no packet makes receive throw
         * SocketTimeoutException, an IOException, so the socket is reopened.
         */
        private const val MULTICAST_TIMEOUT = 5000
        private const val BUFFER_SIZE = 64
        private const val MULTICAST_IP = "232.10.11.12"
        private const val MULTICAST_PORT = 3333
        private const val TAG = "Scanner_UDP_Multicast"
        private val LOGGER: Logger = Logger.getLogger(TAG)
    }

    override fun startScan(): Flow<SelrivelDevice> {
        return channelFlow {
            if (!isScanning) {
                LOGGER.info("Start Broadcast scanner")

                isScanning = true
                producerScope = this
                // The loop runs in the class scope, not the channelFlow, so cancelling the
                // collector does not stop it; only stopScan does.
                scanJob = coroutineScope.launch {
                    var socket: MulticastSocket? = null
                    // Each pass opens a fresh socket; the inner loop runs until receive throws.
                    while (isScanning && isActive) {
                        try {
                            socket = MulticastSocket(MULTICAST_PORT).apply {
                                joinGroup(multicastAddress)
                                soTimeout = MULTICAST_TIMEOUT
                            }
                            multicastSocket = socket

                            while (isScanning && isActive) {
                                // A blocking receive does not react to coroutine cancellation, so
                                // after stopScan the loop exits only when a packet arrives or the
                                // timeout fires.
                                socket?.receive(packet)
                                // Decodes only the bytes received, e.g. a 40-byte datagram gives
                                // length 40, not the whole buffer.
                                val rowData = String(packet.data, packet.offset, packet.length, charset = Charsets.UTF_8)
                                LOGGER.info("received data: $rowData ip:${packet.address.hostAddress}")

                                // A parse failure becomes Result.failure, so a bad packet is
                                // logged and skipped without ending the loop; cancellation is
                                // rethrown so it is not swallowed.
                                val scanDeviceDto: Result<ScanDeviceDto> = try {
                                    Result.success(rowData.parseJson())
                                } catch (e: CancellationException) {
                                    throw e
                                } catch (e: Exception) {
                                    Result.failure(e)
                                }
                                if (scanDeviceDto.isSuccess) {
                                    packet.address.hostAddress?.let {
                                        // trySend does not suspend; the sender's IP is attached to
                                        // the device.
                                        trySend(element = scanDeviceDto.getOrThrow().asExternalModel(it))
                                    }
                                }
                                scanDeviceDto.exceptionOrNull()?.let {
                                    LOGGER.warning("error received data: $rowData\n${it.message}")
                                }
                            }
                        } catch (e: IOException) {
                            LOGGER.warning("Multicast IOException: ${e.message}")
                            // A new socket is opened on the next pass, so release the current one
                            socket?.close()
                            // Once the job is cancelled, delay throws and ends the loop; otherwise
                            // it spaces out reconnect attempts.
                            delay(100)
                        }
                    }
                    socket?.close()
                }
            }
            // Keeps the flow open until the producer is closed by stopScan or the collector
            // cancels.
            awaitClose()
        }
            .takeWhile { isScanning }
            .onEach { LOGGER.info("device:${it.deviceId}, ip:${it.deviceIp}, type:${it.type.typeName}")}
            .onCompletion { LOGGER.info("result: Multicast search is over") }
    }

    override fun stopScan() {
        isScanning = false
        scanJob?.cancel()
        scanJob = null
        multicastSocket?.apply {
            // Only leaves the group here; the loop closes the socket when it exits.
            if (!isClosed) leaveGroup(multicastAddress)
        }
        // Closing the stored producer completes the flow, which triggers onCompletion.
        producerScope?.close()
        producerScope = null
    }
}
