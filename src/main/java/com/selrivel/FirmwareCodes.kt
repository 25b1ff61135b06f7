/*
 * Parses firmware version strings for two components, ESP32 and IMU, into FirmwareVersion
 * constants. Each nested object builds all of its values together the first time any of them is
 * read.
 */
package com.selrivel

import com.selrivel.model.FirmwareVersion

object FirmwareCodes {
    object ESP32 {
        val V_1_3_8 = FirmwareVersion.parse("1.3.8")
        val V_1_4_9 = FirmwareVersion.parse("1.4.9")
        val V_1_4_10 = FirmwareVersion.parse("1.4.10")
        val V_1_4_11 = FirmwareVersion.parse("1.4.11")
        val V_1_4_13 = FirmwareVersion.parse("1.4.13")
        val V_1_4_14 = FirmwareVersion.parse("1.4.14")
        val V_1_5_4 = FirmwareVersion.parse("1.5.4")
        val V_1_6_9 = FirmwareVersion.parse("1.6.9")
        val V_1_6_11 = FirmwareVersion.parse("1.6.11")
        val V_1_6_12 = FirmwareVersion.parse("1.6.12")
        val V_1_7_2 = FirmwareVersion.parse("1.7.2")
        val V_1_7_3 = FirmwareVersion.parse("1.7.3")
        val V_1_7_4 = FirmwareVersion.parse("1.7.4")
        val V_1_8_0 = FirmwareVersion.parse("1.8.0")
    }

    /**
     * These IMU values are separate from the ESP32 ones even where the text matches, as with 1.7.4
     * and 1.8.0, so code must pick the table for the component it checks.
     */
    object IMU {
        val V_1_6_2 = FirmwareVersion.parse("1.6.2")
        val V_1_7_4 = FirmwareVersion.parse("1.7.4")
        val V_1_8_0 = FirmwareVersion.parse("1.8.0")
    }
}
