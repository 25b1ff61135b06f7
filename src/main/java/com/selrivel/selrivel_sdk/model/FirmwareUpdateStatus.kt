/*
 * Maps integer status codes to firmware update outcomes, and treats any code it does not know as
 * DEFAULT.
 */
package com.selrivel.selrivel_sdk.model

enum class FirmwareUpdateStatus(private val value: Int) {
    DEFAULT(0),
    SUCCESS(1),
    FAILED(-1);

    companion object {
        /**
         * Scans the entries for a matching code; any other value, such as 5, returns DEFAULT
         * rather than throwing.
         */
        fun valueOf(value: Int): FirmwareUpdateStatus {
            return FirmwareUpdateStatus.values().firstOrNull { it.value == value } ?: DEFAULT
        }
    }
}
