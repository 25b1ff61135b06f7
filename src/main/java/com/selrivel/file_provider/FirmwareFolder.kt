/*
 * Resolves firmware directories, creating them when missing: the three properties build paths
 * under a firmware folder in app-private storage through getInternalFolder, and
 * getFirmwareExternalFolder builds the same layout through getExternalFolder. Each property read
 * rebuilds the path and checks the directory again.
 */
package com.selrivel.file_provider

import java.io.File

object FirmwareFolder : FolderProvider() {
    private const val FIRMWARE_DIR = "firmware"
    private const val FIRMWARE_DIR_L2 = "l2"
    /**
     * Uses the platform separator, so "asb/esp32" gives two directory levels below firmware.
     */
    private val FIRMWARE_DIR_ASB_ESP32 = "asb${SEPARATOR}esp32"
    private val FIRMWARE_DIR_ASB_IMU = "asb${SEPARATOR}imu"

    val firmwareL2Folder: File
        get() = getFirmwareFolder(FIRMWARE_DIR_L2)

    val firmwareAsbEsp32Folder: File
        get() = getFirmwareFolder(FIRMWARE_DIR_ASB_ESP32)

    val firmwareAsbImuFolder: File
        get() = getFirmwareFolder(FIRMWARE_DIR_ASB_IMU)

    private fun getFirmwareFolder(firmwareType: String = ""): File {
        val subDir = if (firmwareType.isNotBlank()) {
            "$FIRMWARE_DIR$SEPARATOR$firmwareType"
        } else {
            FIRMWARE_DIR
        }

        return getInternalFolder(subDir)
    }

    fun getFirmwareExternalFolder(firmwareType: String = ""): File {
        // The leading separator is joined after the root folder name, as in
        // "SelriVel//firmware/l2".
        var subDir = "${SEPARATOR}$FIRMWARE_DIR"

        if (firmwareType.isNotBlank()) {
            subDir += "$SEPARATOR$firmwareType"
        }

        return getExternalFolder(subDir)
    }
}
