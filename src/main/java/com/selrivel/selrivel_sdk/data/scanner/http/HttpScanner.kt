/*
 * Base for scanners that report devices as a Flow over HTTP; subclasses implement startScan and
 * stopScan and can launch work in the shared IO scope. The companion probes one IP address and
 * returns the device lookup as a Result.
 */
package com.selrivel.selrivel_sdk.data.scanner.http

import com.selrivel.selrivel_sdk.data.scanner.Scanner
import com.selrivel.selrivel_sdk.data.scanner.http.source.ScanDeviceDataSource
import com.selrivel.model.SelrivelDevice
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow

abstract class HttpScanner : Scanner {
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope or its siblings.
     */
    internal val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    abstract override fun startScan(): Flow<SelrivelDevice>

    abstract override fun stopScan()

    companion object {
        private const val TAG = "Scanner_HTTP"
        private val LOGGER: Logger = Logger.getLogger(TAG)

        suspend fun checkIsSelrivel(deviceIp: String): Result<SelrivelDevice> {
            val provider = DeviceProvider(deviceIp, ScanDeviceDataSource(deviceIp))
            // onFailure only logs; the same Result passes through unchanged, so callers decide how
            // to treat a non-matching IP.
            return provider.getDeviceL2().onFailure {
                LOGGER.info("it's not selrivel, ip:${deviceIp}")
            }
        }
    }
}
