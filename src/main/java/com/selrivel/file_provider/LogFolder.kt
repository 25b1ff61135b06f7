/*
 * Resolves log directories laid out as logs, then an optional device id, then an optional log type
 * such as nmea or http. The public getters call the two private builders, which append each
 * non-blank part with the platform separator and pass the path to the inherited internal or
 * external resolver, which creates the directory. A blank deviceId drops that level, so
 * getHttpFolder("") gives logs/http.
 */
package com.selrivel.file_provider

import java.io.File

object LogFolder : FolderProvider() {
    private const val LOG_DIR = "logs"

    private const val LOG_DIR_NMEA = "nmea"
    private const val LOG_DIR_HTTP = "http"
    private const val LOG_DIR_TEST_LAB = "test_lab"
    private const val LOG_DIR_SOCKET_DATA = "socket_data"

    fun getFolder(): File {
        return getLogInternalFolder()
    }

    fun getAllLogsFolder(deviceId: String): File {
        return getLogInternalFolder(deviceId)
    }

    fun getHttpFolder(deviceId: String): File {
        return getLogInternalFolder(deviceId, LOG_DIR_HTTP)
    }

    fun getNmeaFolder(deviceId: String): File {
        return getLogInternalFolder(deviceId, LOG_DIR_NMEA)
    }

    fun getTestLabFolder(deviceId: String): File {
        return getLogInternalFolder(deviceId, LOG_DIR_TEST_LAB)
    }

    fun getSocketDataFolder(deviceId: String): File {
        return getLogInternalFolder(deviceId, LOG_DIR_SOCKET_DATA)
    }

    /**
     * Not an override: this public method with no arguments sits beside the inherited protected
     * getExternalFolder(String), which getLogExternalFolder calls.
     */
    fun getExternalFolder(): File {
        return getLogExternalFolder()
    }

    fun getDeviceLogExternalFolder(deviceId: String): File {
        return getLogExternalFolder(deviceId)
    }

    private fun getLogInternalFolder(
        deviceId: String = "",
        logType: String = ""
    ): File {
        var subDir = LOG_DIR
        if (deviceId.isNotBlank()) {
            subDir += "${SEPARATOR}$deviceId"
        }

        if (logType.isNotBlank()) {
            subDir += "$SEPARATOR$logType"
        }

        return getInternalFolder(subDir)
    }

    private fun getLogExternalFolder(
        deviceId: String = "",
        logType: String = ""
    ): File {
        // The leading separator gives the same doubled separator after SelriVel as the firmware
        // external path.
        var subDir = "${SEPARATOR}$LOG_DIR"
        if (deviceId.isNotBlank()) {
            subDir += "$SEPARATOR$deviceId"
        }

        if (logType.isNotBlank()) {
            subDir += "$SEPARATOR$logType"
        }

        return getExternalFolder(subDir)
    }
}
